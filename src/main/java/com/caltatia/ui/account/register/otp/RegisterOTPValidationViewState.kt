/*
 * States for the registration code step. Loading, refresh, success and the check-success state
 * carry no data, and only the error message is non-null.
 */
package com.caltatia.ui.account.register.otp

sealed class RegisterOTPValidationViewState {
    data object LoadingState : RegisterOTPValidationViewState()
    data object CheckCloudFlareSuccessState : RegisterOTPValidationViewState()
    data object RefreshState : RegisterOTPValidationViewState()
    data object SuccessState : RegisterOTPValidationViewState()
    data class WarningState(val message: String?) : RegisterOTPValidationViewState()
    data class ErrorState(val message: String) : RegisterOTPValidationViewState()
}
