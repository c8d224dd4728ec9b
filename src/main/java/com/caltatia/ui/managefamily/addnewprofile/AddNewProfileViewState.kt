/*
 * The states of the add-profile screen: loading, success states for each step, an OTP prompt, an
 * error and a warning.
 */
package com.caltatia.ui.managefamily.addnewprofile

sealed class AddNewProfileViewState {
    data object LoadingState : AddNewProfileViewState()
    data object AddNewProfileSuccessState : AddNewProfileViewState()
    data object AddProfileViewRequestSuccessState : AddNewProfileViewState()
    data object CheckCloudFlareSuccessState : AddNewProfileViewState()
    /**
     * Both the prompt text and the confirmation token may be null.
     */
    data class OTPValidationState(val message: String?, val confirmationToken: String?) : AddNewProfileViewState()
    data class ErrorState(val message: String) : AddNewProfileViewState()
    data class WarningState(val message: String?) : AddNewProfileViewState()
}
