/*
 * Defines the fixed set of states the add-surgery screen can render. Validation errors are carried
 * as string resource ids, and WarningState is the only state whose message may be null.
 */
package com.caltatia.ui.healthcard.surgeries.addsurgery

sealed class AddSurgeryViewState {
    data class ValidationState(val validationErrorList: List<Int>) : AddSurgeryViewState()
    data object SuccessState : AddSurgeryViewState()
    data class ErrorState(val message: String) : AddSurgeryViewState()
    data class WarningState(val message: String?) : AddSurgeryViewState()
    data object LoadingState : AddSurgeryViewState()
}
