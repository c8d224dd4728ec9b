/*
 * Runs an online card payment for an appointment. The screen first sets the facility, appointment
 * and transaction ids, then calls send3dPayment, which checks the card fields and either posts the
 * validation errors or sends a 3D payment request. Each remote call posts a loading state, then a
 * state chosen from the response: open the bank's 3D page, a warning or an error.
 * requestUpdateAppPayment then reports the payment for the appointment and posts a success state
 * when the server returns a result. Every outcome goes through one LiveData, and postValue keeps
 * only the latest value, so observers see the most recent state.
 */
package com.caltatia.ui.appointments.onlinepayment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.paymentrequests.Send3dPaymentRequest
import com.caltatia.network.requests.paymentrequests.UpdateAppPaymentRequest
import com.caltatia.network.responses.paymentresponses.Send3dPaymentResponse
import com.caltatia.network.responses.paymentresponses.UpdateAppPaymentResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class OnlinePaymentViewModel : BaseViewModel() {

    /**
     * Kept private and mutable so only this view model posts states, while observers get the
     * read-only view below.
     */
    private val viewState = MutableLiveData<OnlinePaymentViewState>()
    val getViewState: LiveData<OnlinePaymentViewState> = viewState

    /**
     * These ids can change only through the update methods below, and both requests read them as
     * they are, so a null id is sent as null.
     */
    var facilityId: String? = null
        private set
    var appointmentId: String? = null
        private set
    var transactionId: String? = null
        private set

    fun updateFacilityId(value: String?) {
        facilityId = value
    }

    fun updateAppointmentId(value: String?) {
        appointmentId = value
    }

    fun updateTransactionId(value: String?) {
        transactionId = value
    }

    fun send3dPayment(
        cardNumber: String,
        cardHolderName: String,
        expMonth: String,
        expYear: String,
        cvvNumber: String,
        isPaymentAgreementChecked: Boolean
    ) {

        send3dPaymentValidation(
            cardNumber,
            cardHolderName,
            expMonth,
            expYear,
            cvvNumber,
            isPaymentAgreementChecked
        )

        // Any failed check stops the request, and the posted state carries every collected error
        // at once.
        if (errorList.isNotEmpty()) {
            viewState.postValue(OnlinePaymentViewState.ValidationState(errorList))
        } else {
            // Runs only after validation, so the month and year strings reach toInt only when both
            // are non-empty.
            requestSend3dPayment(cardNumber, cardHolderName, expMonth, expYear, cvvNumber)
        }
    }

    private fun requestSend3dPayment(
        cardNumber: String,
        cardHolderName: String,
        expMonth: String,
        expYear: String,
        cvcNumber: String
    ) {

        // Read once so that email, phone and personId come from the same person, and all three are
        // null when there is no current person.
        val currentPerson = SessionManager.currentPerson

        // transactionId is sent as clientReferenceCode, and card numbers are stripped of spaces as
        // in validation. The subscription is kept in compositeDisposable.
        compositeDisposable.addAll(
            remoteDataSource.send3dPayment(
                Send3dPaymentRequest(
                    expMonth = expMonth.toInt(),
                    cvcNumber = cvcNumber,
                    facilityId = facilityId,
                    clientReferenceCode = transactionId,
                    email = currentPerson?.email,
                    appointmentId = appointmentId,
                    cardNumber = cardNumber.replace(" ", ""),
                    phone = currentPerson?.phone,
                    cardHolderName = cardHolderName,
                    expYear = expYear.toInt(),
                    personId = currentPerson?.personId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(OnlinePaymentViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // The cast assumes that a SUCCESS result carries a
                            // Send3dPaymentResponse.
                            val response = it.data as Send3dPaymentResponse
                            if (response.hasResult) {
                                // When resultObject is null, nothing is posted, so the loading
                                // state stays the last value.
                                response.resultObject?.let { wsResult3dPaymentResponse ->
                                    if (wsResult3dPaymentResponse.isSuccess) {
                                        // A successful 3D result is handed on whole so that the
                                        // screen can open the bank's payment page from it.
                                        viewState.postValue(
                                            OnlinePaymentViewState.OpenPaymentState(
                                                wsResult3dPaymentResponse
                                            )
                                        )
                                    } else {
                                        // A declined 3D attempt shows the bank's own message.
                                        viewState.postValue(
                                            OnlinePaymentViewState.WarningState(
                                                wsResult3dPaymentResponse.bankMessage
                                            )
                                        )
                                    }
                                }
                            } else {
                                // When there is no result, the server's messageDetail is shown as
                                // a warning.
                                viewState.postValue(
                                    OnlinePaymentViewState.WarningState(
                                        response.messageDetail
                                    )
                                )
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                OnlinePaymentViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                })
    }

    /**
     * Sends no card data and does no validation; it reuses the stored ids and a fixed call type.
     */
    fun requestUpdateAppPayment() {
        compositeDisposable.addAll(
            remoteDataSource.updateAppPayment(
                UpdateAppPaymentRequest(
                    appointmentId = appointmentId,
                    callType = "Dorlerel Online",
                    personId = SessionManager.currentPerson?.personId,
                    facilityId = facilityId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(OnlinePaymentViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // Only hasResult is checked here; the response's other contents are
                            // not read.
                            val response = it.data as UpdateAppPaymentResponse
                            if (response.hasResult) {
                                viewState.postValue(OnlinePaymentViewState.PaymentSuccessState)
                            } else {
                                viewState.postValue(
                                    OnlinePaymentViewState.WarningState(
                                        response.messageDetail
                                    )
                                )
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                OnlinePaymentViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                })
    }

    private fun send3dPaymentValidation(
        cardNumber: String,
        cardHolderName: String,
        expMonth: String,
        expYear: String,
        cvvNumber: String,
        isPaymentAgreementChecked: Boolean
    ) {
        // Clears the errors from the previous attempt first. No check returns early, so an empty
        // card number plus an unchecked agreement gives two errors in one pass.
        clearErrorList()

        if (TextUtils.isEmpty(cardNumber))
            addError(R.string.card_number_empty_warning)
        else if (ValidationHelper.isCreditCardNumberInvalid(cardNumber.replace(" ", "")))
            addError(R.string.card_number_error_warning)

        if (TextUtils.isEmpty(cardHolderName))
            addError(R.string.cardholder_empty_warning)

        // A missing month, a missing year or both give the same single error.
        if (TextUtils.isEmpty(expMonth) || TextUtils.isEmpty(expYear))
            addError(R.string.expire_date_empty_warning)

        if (TextUtils.isEmpty(cvvNumber))
            addError(R.string.cvv_empty_warning)
        else if (cvvNumber.length < 3)
            addError(R.string.cvv_invalid_warning)

        if (!isPaymentAgreementChecked)
            addError(R.string.payment_agreement_confirm_warning)
    }
}
