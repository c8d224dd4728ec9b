/*
 * States the SMS validation screen renders: validation errors, loading, success, and server errors
 * or warnings with their messages.
 */
package com.caltatia.ui.login.register.smsvalidation

sealed class SMSValidationViewState {

    data class ValidationState(val validationErrorList: List<Int>) : SMSValidationViewState()

    object LoadingState : SMSValidationViewState()
    object SuccessState : SMSValidationViewState()
    data class ErrorState(val message: String) : SMSValidationViewState()
    data class WarningState(val message: String?) : SMSValidationViewState()
}
