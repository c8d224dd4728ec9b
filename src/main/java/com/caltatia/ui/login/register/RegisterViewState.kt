/*
 * Defines each state the registration screen can receive: loading, success carrying the temporary
 * person id, error, warning, or validation error ids.
 */
package com.caltatia.ui.login.register

sealed class RegisterViewState {
    data object LoadingState : RegisterViewState()
    data class SuccessState(val tempPersonId: String) : RegisterViewState()
    data class ErrorState(val message: String) : RegisterViewState()
    data class WarningState(val message: String?) : RegisterViewState()
    data class ValidationState(val validationErrorList: List<Int>) : RegisterViewState()
}
