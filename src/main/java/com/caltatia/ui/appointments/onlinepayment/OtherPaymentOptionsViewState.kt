/*
 * Lists every state the payment screen can receive: objects for loading and finished payment, and
 * data classes for errors, warnings, validation codes or a payment result.
 */
package com.caltatia.ui.appointments.onlinepayment

import com.caltatia.network.responses.paymentresponses.SendIyziPayResultObject

sealed class OtherPaymentOptionsViewState {

  /**
   * The list holds string resource ids, not display text.
   */
  data class ValidationState(val validationErrorList: List<Int>) : OtherPaymentOptionsViewState()

  data class ErrorState(val message: String) : OtherPaymentOptionsViewState()

  /**
   * Unlike ErrorState, this message may be null.
   */
  data class WarningState(val message: String?) : OtherPaymentOptionsViewState()

  data class OpenPaymentState(val result: SendIyziPayResultObject) : OtherPaymentOptionsViewState()

  object PaymentSuccessState : OtherPaymentOptionsViewState()

  object LoadingState : OtherPaymentOptionsViewState()
}
