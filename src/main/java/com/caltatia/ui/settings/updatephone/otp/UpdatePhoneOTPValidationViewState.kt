/*
 * The closed set of states the phone-change code screen observes; only WarningState allows a null
 * message, because it carries the server's message detail as is.
 */
package com.caltatia.ui.settings.updatephone.otp

sealed class UpdatePhoneOTPValidationViewState {
    data class WarningState(val message: String?) : UpdatePhoneOTPValidationViewState()
    data class ErrorState(val message: String) : UpdatePhoneOTPValidationViewState()
    object LoadingState : UpdatePhoneOTPValidationViewState()
    object CheckCloudFlareSuccessState : UpdatePhoneOTPValidationViewState()
    object SuccessState : UpdatePhoneOTPValidationViewState()
    object RefreshState : UpdatePhoneOTPValidationViewState()
}
