/*
 * Lists every state the code-validation view model posts. Only the success, warning and error
 * states carry a value, and only ErrorState requires it to be non-null.
 */
package com.caltatia.ui.account.forgotpassword.otp

sealed class ForgotOTPValidationViewState {
    data object LoadingState : ForgotOTPValidationViewState()
    data object CheckCloudFlareSuccessState : ForgotOTPValidationViewState()
    data object RefreshState : ForgotOTPValidationViewState()
    data class SuccessState(val passwordResetToken: String?) : ForgotOTPValidationViewState()
    data class WarningState(val message: String?) : ForgotOTPValidationViewState()
    data class ErrorState(val message: String) : ForgotOTPValidationViewState()
}
