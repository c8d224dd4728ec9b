/*
 * Closed set of states for the LifeClub payment summary screen. Objects carry no data, while the
 * data classes carry an error message, a nullable warning message, or a list of Int validation
 * codes.
 */
package com.caltatia.ui.lifeclub.paymentsummary

sealed class LifeClubPaymentSummaryViewState {
    data object LoadingState : LifeClubPaymentSummaryViewState()
    data object GoToPaymentState : LifeClubPaymentSummaryViewState()
    data object SuccessState : LifeClubPaymentSummaryViewState()
    data object SpendCouponSuccessState : LifeClubPaymentSummaryViewState()
    data object CancelSpendCouponSuccessState : LifeClubPaymentSummaryViewState()
    data class ErrorState(val message: String) : LifeClubPaymentSummaryViewState()
    data class WarningState(val message: String?) : LifeClubPaymentSummaryViewState()
    data class ValidationState(val validationErrorList: List<Int>) : LifeClubPaymentSummaryViewState()
}
