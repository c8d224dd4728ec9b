/*
 * Sealed set of states a payment screen can render: loading, success, opening a payment page with
 * its result, error and warning messages, and validation errors.
 */
package com.caltatia.ui.appointments.onlinepayment

import com.caltatia.network.responses.paymentresponses.Send3dPaymentResultObject

sealed class OnlinePaymentViewState {
    data object LoadingState : OnlinePaymentViewState()
    data object PaymentSuccessState : OnlinePaymentViewState()
    data class OpenPaymentState(val result: Send3dPaymentResultObject) : OnlinePaymentViewState()
    data class ErrorState(val message: String) : OnlinePaymentViewState()
    /**
     * The message may be null, so the screen must supply its own fallback text.
     */
    data class WarningState(val message: String?) : OnlinePaymentViewState()
    data class ValidationState(val validationErrorList: List<Int>) : OnlinePaymentViewState()
}
