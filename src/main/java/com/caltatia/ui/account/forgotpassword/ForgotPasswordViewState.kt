/*
 * Defines the states the forgot-password ViewModel posts to its screen. ErrorState always carries
 * a message, while warning and success messages and the confirmation token may be null.
 */
package com.caltatia.ui.account.forgotpassword

sealed class ForgotPasswordViewState {
    data object LoadingState : ForgotPasswordViewState()
    data class ErrorState(val message: String) : ForgotPasswordViewState()
    data class WarningState(val message: String?) : ForgotPasswordViewState()
    data class SuccessState(val message: String?, val confirmationToken: String?) :
        ForgotPasswordViewState()

    data object CheckCloudFlareSuccessState : ForgotPasswordViewState()
}
