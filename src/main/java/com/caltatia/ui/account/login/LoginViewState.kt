/*
 * Closed set of login screen states, so a when over LoginViewState can cover every case without an
 * else.
 */
package com.caltatia.ui.account.login

sealed class LoginViewState {
    data object LoadingState : LoginViewState()
    data object CheckCloudFlareSuccessState : LoginViewState()
    data object SuccessState : LoginViewState()
    /**
     * Message and token are nullable here, unlike the message in ErrorState.
     */
    data class OTPValidationState(val message: String?, val confirmationToken: String?) : LoginViewState()
    data class WarningState(val message: String?) : LoginViewState()
    data class ErrorState(val message: String) : LoginViewState()
}
