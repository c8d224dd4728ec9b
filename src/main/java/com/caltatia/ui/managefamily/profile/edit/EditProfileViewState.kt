/*
 * The states of the edit-profile screen: loading, two successes, an error, a warning and a list of
 * validation failures.
 */
package com.caltatia.ui.managefamily.profile.edit

sealed class EditProfileViewState {
    data object LoadingState : EditProfileViewState()
    data object SuccessState : EditProfileViewState()
    data object GetPersonSuccessState : EditProfileViewState()
    data class ErrorState(val message: String) : EditProfileViewState()
    data class WarningState(val message: String?) : EditProfileViewState()
    /**
     * The failures are given as Int values.
     */
    data class ValidationState(val validationErrorList: List<Int>) : EditProfileViewState()
}
