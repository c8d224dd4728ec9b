/*
 * Closed set of view states: four singletons without data, plus two message-carrying classes, so a
 * when over them needs no else branch.
 */
package com.caltatia.ui.managefamily.addnewprofile.otp

sealed class AddNewProfileOTPValidationViewState {
    object LoadingState : AddNewProfileOTPValidationViewState()
    object SuccessState : AddNewProfileOTPValidationViewState()
    object RefreshState : AddNewProfileOTPValidationViewState()
    object CheckCloudFlareSuccessState : AddNewProfileOTPValidationViewState()
    /**
     * Unlike ErrorState, a warning's message may be null.
     */
    data class WarningState(val message: String?) : AddNewProfileOTPValidationViewState()
    data class ErrorState(val message: String) : AddNewProfileOTPValidationViewState()
}
