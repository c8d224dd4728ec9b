/*
 * States the reset screen observes: loading and success carry no data, a warning's message may be
 * null, and an error's message never is.
 */
package com.caltatia.ui.account.forgotpassword.resetpassword

sealed class ResetPasswordViewState {
    data object LoadingState : ResetPasswordViewState()
    data object SuccessState : ResetPasswordViewState()
    data class WarningState(val message: String?) : ResetPasswordViewState()
    data class ErrorState(val message: String) : ResetPasswordViewState()
}
