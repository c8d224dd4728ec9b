/*
 * Every outcome the login screen can render, each posted by LoginViewModel. ValidationState
 * carries string resource ids from addError.
 */
package com.caltatia.ui.login

sealed class LoginViewState {
    data class ValidationState(
        val validationErrorList: List<Int>
    ) : LoginViewState()

    data object LoadingState : LoginViewState()
    data class OTPValidationState(
        val message: String?,
        val confirmationToken: String?
    ) : LoginViewState()

    data class WarningState(val message: String?) : LoginViewState()
    data class ErrorState(val message: String) : LoginViewState()
    data object SuccessState : LoginViewState()
}
