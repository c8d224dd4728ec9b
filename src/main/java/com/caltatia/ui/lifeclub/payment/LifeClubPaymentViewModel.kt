/*
 * Holds the chosen package, prices, transaction id and installment for a life club purchase. It
 * also checks the card form and sends either a plain or a 3-D Secure payment request, reporting
 * each outcome through one LiveData of view states. The caller is expected to set the prices and
 * the transaction id first. It then calls requestSearchInstallments with the card's BIN and stores
 * the returned option with updateSelectedInstallment before calling createPayment. Validation
 * errors go into the base class's shared errorList, which createPayment reads right after filling
 * it.
 */
package com.caltatia.ui.lifeclub.payment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.lifeclubrequests.CardInfo
import com.caltatia.network.requests.lifeclubrequests.CreatePaymentRequest
import com.caltatia.network.requests.lifeclubrequests.CreateThreeDSecurePaymentRequest
import com.caltatia.network.requests.lifeclubrequests.PriceItem
import com.caltatia.network.requests.lifeclubrequests.SearchInstallmentsRequest
import com.caltatia.network.responses.lifeclubresponses.PackageSummary
import com.caltatia.network.responses.lifeclubresponses.PaymentOption
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class LifeClubPaymentViewModel : BaseViewModel() {
    /**
     * Posted with postValue rather than setValue, so the subscribe callbacks can update it from
     * whichever thread they run on; observers see only the read-only getViewState.
     */
    private val viewState: MutableLiveData<LifeClubPaymentViewState> = MutableLiveData()
    val getViewState: LiveData<LifeClubPaymentViewState> = viewState

    var lifeClubPackage: PackageSummary? = null
        private set
    /**
     * Used only as the fallback amount for the installment search when discountedPrice is null.
     */
    var price: Double? = null
        private set
    var discountedPrice: Double? = null
        private set
    /**
     * Source of every amount and the installment count in both payment requests; createPayment's
     * validation rejects the form while this is null.
     */
    var selectedInstallment: PaymentOption? = null
        private set
    /**
     * Sent as both conversationId and transactionId in each payment request, so one value ties the
     * two fields together.
     */
    private var transactionId: String? = null

    fun updateLifeClubPackage(value: PackageSummary?) {
        lifeClubPackage = value
    }

    fun updatePrice(value: Double?) {
        price = value
    }

    fun updateDiscountedPrice(value: Double?) {
        discountedPrice = value
    }

    fun updateTransactionId(value: String?) {
        transactionId = value
    }

    fun updateSelectedInstallment(value: PaymentOption?) {
        selectedInstallment = value
    }

    fun createPayment(
        cardHolderName: String,
        cardNumber: String,
        expireMonth: String,
        expireYear: String,
        cvc: String,
        isThreeD: Boolean
    ) {
        // Validation clears errorList before filling it, so the emptiness check below reflects
        // only this call's input.
        createPaymentValidation(cardHolderName, cardNumber, expireMonth, expireYear, cvc)

        if (errorList.isEmpty()) {
            // The card number loses its spaces, so "4111 1111 1111 1111" is sent as
            // "4111111111111111"; the other fields are sent exactly as typed.
            when (isThreeD) {
                true -> requestCreateThreeDSecurePayment(
                    CardInfo(
                        cardHolderName = cardHolderName,
                        cardNumber = cardNumber.replace(" ", ""),
                        expireYear = expireYear,
                        expireMonth = expireMonth,
                        cvc = cvc
                    )
                )
                false -> requestCreatePayment(
                    CardInfo(
                        cardHolderName = cardHolderName,
                        cardNumber = cardNumber.replace(" ", ""),
                        expireYear = expireYear,
                        expireMonth = expireMonth,
                        cvc = cvc
                    )
                )
            }
        } else {
            // All errors go to the view in one ValidationState, and no payment request is sent.
            viewState.postValue(LifeClubPaymentViewState.ValidationState(errorList))
        }
    }

    /**
     * The amount searched is discountedPrice when set, otherwise price, so price 500.0 with
     * discountedPrice 400.0 sends 400.0; the currency is always "TRY".
     */
    fun requestSearchInstallments(binNumber: String) {
        compositeDisposable.addAll(
            remoteDataSource
                .searchInstallments(
                    SearchInstallmentsRequest(
                        binNumber = binNumber,
                        price = discountedPrice ?: price,
                        currency = "TRY",
                        personId = SessionManager.currentPerson?.personId
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        // Unlike the payment calls, a loading event here posts nothing, so the
                        // view shows no loading state for this search.
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            // Only the first item of resultObject.items is passed on, and it is
                            // null when the list is missing or empty.
                            it.data!!.let { response ->
                                viewState.postValue(
                                    LifeClubPaymentViewState.SuccessState(
                                        response.resultObject?.items?.firstOrNull()
                                    )
                                )
                            }
                        }
                        // The error message is passed through unchanged for the view to show.
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubPaymentViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * The price, paidPrice and the single PriceItem all use selectedInstallment's totalPrice, so
     * the charge is the installment total rather than price or discountedPrice.
     */
    private fun requestCreatePayment(cardInfo: CardInfo) {
        compositeDisposable.addAll(
            remoteDataSource
                .createPayment(
                    CreatePaymentRequest(
                        token = SessionManager.lifeClubToken,
                        price = selectedInstallment?.totalPrice,
                        paidPrice = selectedInstallment?.totalPrice,
                        installment = selectedInstallment?.installmentNumber,
                        conversationId = transactionId,
                        currency = "TRY",
                        card = cardInfo,
                        items = listOf(PriceItem(price = selectedInstallment?.totalPrice)),
                        transactionId = transactionId,
                        lifeClubMemberId = SessionManager.currentPerson?.lifeClubMemberId,
                        patientNumber = SessionManager.currentPerson?.patientNumber,
                        personId = SessionManager.currentPerson?.personId
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            // Posted for every loading event the source emits, before the success
                            // or error state that follows.
                            viewState.postValue(LifeClubPaymentViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            it.data!!.let { response ->
                                if (response.hasResult)
                                    // A successful call with hasResult false is not treated as an
                                    // error; it becomes a WarningState carrying the server's
                                    // messageDetail.
                                    viewState.postValue(LifeClubPaymentViewState.PaymentSuccessState)
                                else
                                    viewState.postValue(LifeClubPaymentViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubPaymentViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )

    }

    /**
     * Builds the same request body as requestCreatePayment; only the endpoint and the success
     * state differ.
     */
    private fun requestCreateThreeDSecurePayment(cardInfo: CardInfo) {
        compositeDisposable.addAll(
            remoteDataSource
                .createThreeDSecurePayment(
                    CreateThreeDSecurePaymentRequest(
                        token = SessionManager.lifeClubToken,
                        price = selectedInstallment?.totalPrice,
                        paidPrice = selectedInstallment?.totalPrice,
                        installment = selectedInstallment?.installmentNumber,
                        conversationId = transactionId,
                        currency = "TRY",
                        card = cardInfo,
                        items = listOf(PriceItem(price = selectedInstallment?.totalPrice)),
                        transactionId = transactionId,
                        lifeClubMemberId = SessionManager.currentPerson?.lifeClubMemberId,
                        patientNumber = SessionManager.currentPerson?.patientNumber,
                        personId = SessionManager.currentPerson?.personId
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LifeClubPaymentViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            it.data!!.let { response ->
                                if (response.hasResult)
                                    // Rather than a finished-payment state, the whole response is
                                    // handed to the view inside Payment3DState.
                                    viewState.postValue(LifeClubPaymentViewState.Payment3DState(response))
                                else
                                    viewState.postValue(LifeClubPaymentViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                LifeClubPaymentViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * Every check runs, so one submit can report several errors at once instead of stopping at the
     * first.
     */
    private fun createPaymentValidation(
        cardHolderName: String,
        cardNumber: String,
        expireMonth: String,
        expireYear: String,
        cvc: String
    ) {
        clearErrorList()

        if (TextUtils.isEmpty(cardHolderName)) addError(R.string.cardholder_empty_warning)
        // The number is checked with ValidationHelper only when it is not empty, and it is checked
        // with its spaces removed, matching what gets sent.
        if (TextUtils.isEmpty(cardNumber)) addError(R.string.card_number_empty_warning)
        else if (ValidationHelper.isCreditCardNumberInvalid(cardNumber.replace(" ", ""))) addError(R.string.card_number_error_warning)
        // A single error covers a missing month, a missing year or both; the values themselves are
        // not range-checked here.
        if (TextUtils.isEmpty(expireMonth) || TextUtils.isEmpty(expireYear)) addError(R.string.expire_date_empty_warning)
        if (TextUtils.isEmpty(cvc)) addError(R.string.cvv_empty_warning)
        else if (cvc.length < 3) addError(R.string.cvv_invalid_warning)
        // This is checked together with the card fields because the payment amounts and the
        // installment count are read from selectedInstallment.
        if (selectedInstallment == null) addError(R.string.payment_option_empty_warning)
    }
}
