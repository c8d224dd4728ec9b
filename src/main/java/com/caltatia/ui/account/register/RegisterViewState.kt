/*
 * States for the registration screen. Success carries an optional temporary person id and the OTP
 * step an optional confirmation token, and only the error message is guaranteed non-null.
 */
package com.caltatia.ui.account.register

sealed class RegisterViewState {
    data object LoadingState : RegisterViewState()
    data object CheckCloudFlareSuccessState : RegisterViewState()
    data class SuccessState(val message: String?, val tempPersonId: String?) : RegisterViewState()
    data class OTPValidationState(val message: String?, val confirmationToken: String?) : RegisterViewState()
    data class WarningState(val message: String?) : RegisterViewState()
    data class ErrorState(val message: String) : RegisterViewState()
}
