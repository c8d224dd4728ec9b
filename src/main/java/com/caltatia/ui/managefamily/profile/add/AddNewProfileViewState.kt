/*
 * Lists the states the add-profile screen can show; ErrorState carries a non-null message,
 * WarningState a nullable one, ValidationState the string resource ids of failed checks.
 */
package com.caltatia.ui.managefamily.profile.add

sealed class AddNewProfileViewState {
    data object LoadingState : AddNewProfileViewState()
    data object SuccessState : AddNewProfileViewState()
    data class ErrorState(
        val message: String
    ) : AddNewProfileViewState()

    data class WarningState(
        val message: String?
    ) : AddNewProfileViewState()

    data class ValidationState(
        val validationErrorList: List<Int>
    ) : AddNewProfileViewState()
}
