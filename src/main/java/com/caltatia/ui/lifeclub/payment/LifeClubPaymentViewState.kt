/*
 * Lists every state the payment flow can be in as a sealed hierarchy, so a when over it can cover
 * each case without an else branch.
 */
package com.caltatia.ui.lifeclub.payment

import com.caltatia.network.responses.lifeclubresponses.CardDetail
import com.caltatia.network.responses.lifeclubresponses.CreateThreeDPaymentResponse

sealed class LifeClubPaymentViewState {
    data object LoadingState : LifeClubPaymentViewState()
    data object PaymentSuccessState : LifeClubPaymentViewState()
    /**
     * The card detail may be null, so consumers must handle a success that carries no card.
     */
    data class SuccessState(val response: CardDetail?) : LifeClubPaymentViewState()
    data class Payment3DState(val response: CreateThreeDPaymentResponse) : LifeClubPaymentViewState()
    data class ErrorState(val message: String) : LifeClubPaymentViewState()
    /**
     * Holds one integer per validation error, and the list may be empty.
     */
    data class ValidationState(val validationErrorList: List<Int>) : LifeClubPaymentViewState()
    /**
     * Unlike ErrorState, this message may be null.
     */
    data class WarningState(val message: String?) : LifeClubPaymentViewState()
}
