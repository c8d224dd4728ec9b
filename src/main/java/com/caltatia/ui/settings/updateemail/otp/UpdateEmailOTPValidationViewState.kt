/*
 * Lists every outcome the email-code screen can be given. The two message states carry text to
 * show; the warning text can be null, but the error text cannot.
 */
package com.caltatia.ui.settings.updateemail.otp

sealed class UpdateEmailOTPValidationViewState {
    data object SuccessState : UpdateEmailOTPValidationViewState()
    data object LoadingState : UpdateEmailOTPValidationViewState()
    data object RefreshState : UpdateEmailOTPValidationViewState()
    data object CheckCloudFlareSuccessState : UpdateEmailOTPValidationViewState()
    data class WarningState(
        val message: String?,
    ) : UpdateEmailOTPValidationViewState()

    data class ErrorState(
        val message: String,
    ) : UpdateEmailOTPValidationViewState()
}
