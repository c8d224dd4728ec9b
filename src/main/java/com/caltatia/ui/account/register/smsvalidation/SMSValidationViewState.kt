/*
 * Screen states for SMS validation, one object or data class per outcome, two of them carrying a
 * message.
 */
package com.caltatia.ui.account.register.smsvalidation

sealed class SMSValidationViewState {
    data object LoadingState : SMSValidationViewState()
    data object SuccessState : SMSValidationViewState()
    data object RefreshState : SMSValidationViewState()
    data class ErrorState(val message: String) : SMSValidationViewState()
    /**
     * Unlike ErrorState, the warning message may be null.
     */
    data class WarningState(val message: String?) : SMSValidationViewState()
    data object CheckCloudFlareSuccessState : SMSValidationViewState()
}
