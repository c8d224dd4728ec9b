/*
 * Closed set of phone-update screen states; being sealed, a when over them can cover every case
 * without an else.
 */
package com.caltatia.ui.settings.updatephone

sealed class UpdatePhoneViewState {

    data object LoadingState : UpdatePhoneViewState()

    data class ErrorState(
        val message: String
    ) : UpdatePhoneViewState()

    data class WarningState(
        val message: String?
    ) : UpdatePhoneViewState()

    /**
     * Both fields are nullable, so observers must handle a missing message or token.
     */
    data class OTPValidationState(
        val message: String?,
        val confirmationToken: String?
    ) : UpdatePhoneViewState()

    data object CheckCloudFlareSuccessState : UpdatePhoneViewState()
}
