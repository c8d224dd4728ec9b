/*
 * States the OTP screen observes; only WarningState and ErrorState carry a message, and only
 * WarningState's message may be null.
 */
package com.caltatia.ui.account.login.otp

sealed class OTPValidationViewState {
    data object LoadingState : OTPValidationViewState()
    data object CheckCloudFlareSuccessState : OTPValidationViewState()
    data class WarningState(val message: String?) : OTPValidationViewState()
    data class ErrorState(val message: String) : OTPValidationViewState()
    data object SuccessState : OTPValidationViewState()
    data object RefreshState : OTPValidationViewState()
}
