/*
 * Lists every screen state the view model can post: loading, success, error, warning and
 * validation. Validation carries string resource ids for the activity to resolve.
 */
package com.caltatia.ui.login.forgetpassword

sealed class ForgetPasswordViewState {
    data object LoadingState : ForgetPasswordViewState()
    data class SuccessState(val message: String?) : ForgetPasswordViewState()
    data class ErrorState(val message: String) : ForgetPasswordViewState()
    data class WarningState(val message: String?) : ForgetPasswordViewState()
    data class ValidationState(val validationErrorList: List<Int>) : ForgetPasswordViewState()
}
