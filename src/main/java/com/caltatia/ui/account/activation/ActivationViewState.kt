/*
 * Sealed set of states the activation view model posts, from loading and check success to
 * warnings, errors and the OTP step's token.
 */
package com.caltatia.ui.account.activation

sealed class ActivationViewState {

    data object LoadingState : ActivationViewState()

    data object CheckCloudFlareSuccessState : ActivationViewState()

    data class WarningState(val message: String?): ActivationViewState()

    data class ErrorState(val message: String): ActivationViewState()

    data class OTPValidationState(val message: String?, val confirmationToken: String?): ActivationViewState()

}
