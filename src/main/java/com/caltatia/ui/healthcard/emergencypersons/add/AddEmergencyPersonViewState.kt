/*
 * Closed set of outcomes the add-emergency-person view model posts to its screen. LoadingState
 * carries nothing; the others carry a message, a finish flag, error resource ids or the next form
 * item number.
 */
package com.caltatia.ui.healthcard.emergencypersons.add

/**
 * Health card add emergency person view state
 */
sealed class AddEmergencyPersonViewState {
    object LoadingState: AddEmergencyPersonViewState()
    data class SuccessState(val isWillFinish: Boolean): AddEmergencyPersonViewState()
    data class ErrorState(val message: String): AddEmergencyPersonViewState()
    data class WarningState(val message: String?): AddEmergencyPersonViewState()
    data class ValidationState(val validationErrorList: List<Int>): AddEmergencyPersonViewState()
    data class MaxFormItemState(val maxFormItemId: Int): AddEmergencyPersonViewState()
}
