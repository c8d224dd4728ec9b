/*
 * Lists the states the password screen can show. A warning's message may be null, but an error's
 * message cannot.
 */
package com.caltatia.ui.managefamily.profile.changepassword

sealed class ChangePasswordViewState {
    data class WarningState(val message: String?) : ChangePasswordViewState()
    data object LoadingState : ChangePasswordViewState()
    data object SuccessState : ChangePasswordViewState()
    data class ErrorState(val message: String) : ChangePasswordViewState()
}
