/*
 * Models the states a screen moves through: loading, success, an error message, an optional
 * warning message, or a list of integer validation codes.
 */
package com.caltatia.ui.home.agreements

sealed class AgreementsViewState {

    object LoadingState : AgreementsViewState()
    object SuccessState : AgreementsViewState()
    data class ErrorState(val message: String) : AgreementsViewState()
    data class WarningState(val message: String?) : AgreementsViewState()
    data class ValidationState(val validationErrorList: List<Int>) : AgreementsViewState()
}
