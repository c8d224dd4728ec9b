/*
 * Every state the change-email screen can receive, with message fields carrying server text and
 * OTP entry carrying a confirmation token.
 */
package com.caltatia.ui.settings.updateemail

sealed class UpdateEmailViewState {
    data object LoadingState : UpdateEmailViewState()
    data class ErrorState(val message: String) : UpdateEmailViewState()
    data class WarningState(val message: String?) : UpdateEmailViewState()
    data object CheckCloudFlareSuccessState : UpdateEmailViewState()
    data class OTPValidationState(val message: String?, val confirmationToken: String?) : UpdateEmailViewState()
}
