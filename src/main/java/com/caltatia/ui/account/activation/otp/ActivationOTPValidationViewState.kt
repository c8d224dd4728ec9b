/*
 * States the OTP activation screen renders, all posted by ActivationOTPValidationViewModel.
 * WarningState may carry a null message, while ErrorState always carries a non-null one.
 */
package com.caltatia.ui.account.activation.otp

sealed class ActivationOTPValidationViewState {
    object CheckCloudFlareSuccessState : ActivationOTPValidationViewState()
    object LoadingState : ActivationOTPValidationViewState()
    object RefreshState : ActivationOTPValidationViewState()
    object SuccessState : ActivationOTPValidationViewState()
    data class WarningState(val message: String?) : ActivationOTPValidationViewState()
    data class ErrorState(val message: String): ActivationOTPValidationViewState()
}
