/*
 * Drives an online payment screen: the caller stores facility, appointment and transaction ids,
 * then sendIyziPay checks the payment-agreement box and, if no error is found, sends a payment
 * request built from those ids and the current session person. Each remote call's LOADING, SUCCESS
 * and ERROR statuses become OtherPaymentOptionsViewState values posted to one LiveData, which the
 * screen observes. requestUpdateAppPayment then records the payment for the same appointment and
 * facility. The ids are read only when a request is built, so they must be set before either call.
 */
package com.caltatia.ui.appointments.onlinepayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.paymentrequests.SendIyziPayRequest
import com.caltatia.network.requests.paymentrequests.UpdateAppPaymentRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class OtherPaymentOptionsViewModel : BaseViewModel() {
  /**
   * These stay null until their update methods run, and a request built before then sends null
   * fields.
   */
  private var facilityId: String? = null
  private var appointmentId: String? = null
  private var transactionId: String? = null

  private val _viewState = MutableLiveData<OtherPaymentOptionsViewState>()
  val getViewState: LiveData<OtherPaymentOptionsViewState> = _viewState

  fun updateFacilityId(value: String?) {
    facilityId = value
  }

  fun getAppointmentId() = appointmentId

  fun updateAppointmentId(value: String?) {
    appointmentId = value
  }

  fun updateTransactionId(value: String?) {
    transactionId = value
  }

  /**
   * Validation leaves its messages in the shared errorList, and only a null or empty list lets the
   * request start. For example, an unchecked agreement adds one error, so ValidationState is
   * posted and no request is made.
   */
  fun sendIyziPay(isPaymentAgreementChecked: Boolean) {
    sendIyziPayValidation(isPaymentAgreementChecked)
    if (errorList.isNullOrEmpty().not()) {
      _viewState.postValue(OtherPaymentOptionsViewState.ValidationState(validationErrorList = errorList))
      return
    }
    requestSendIyziPay()
  }

  /**
   * Email, personId and phone are read from SessionManager at call time and go as null when there
   * is no current person. The transaction id is sent as clientReferenceCode.
   */
  private fun requestSendIyziPay() {
    compositeDisposable.addAll(
      remoteDataSource.sendIyziPay(SendIyziPayRequest(facilityId = facilityId, appointmentId = appointmentId, email = SessionManager.currentPerson?.email, personId = SessionManager.currentPerson?.personId, phone = SessionManager.currentPerson?.phone, clientReferenceCode = transactionId))
          .applyThreads()
          .subscribe { resource ->
            when (resource.status) {
              Status.LOADING -> _viewState.postValue(OtherPaymentOptionsViewState.LoadingState)
              Status.SUCCESS -> {
                val data = resource.data!!
                val hasResult = data.hasResult
                if (hasResult) {
                  // If hasResult is true but resultObject is null, nothing is posted and the
                  // screen keeps the last LoadingState.
                  data.resultObject?.let { resultObject ->
                    when {
                      // The whole result object is passed on so the view can open the payment from
                      // it.
                      resultObject.isSuccess -> _viewState.postValue(OtherPaymentOptionsViewState.OpenPaymentState(result = resultObject))
                      resultObject.isSuccess.not() -> {
                        _viewState.postValue(OtherPaymentOptionsViewState.WarningState(message = resultObject.internalMessage))
                      }
                    }
                  }
                } else {
                  // Without a result, the server's messageDetail is shown as a warning instead.
                  _viewState.postValue(OtherPaymentOptionsViewState.WarningState(message = data.messageDetail))
                }
              }
              Status.ERROR -> _viewState.postValue(OtherPaymentOptionsViewState.ErrorState(message = resource.message!!))
            }
          }
    )
  }

  /**
   * Unlike sendIyziPay, this runs no validation before calling the server.
   */
  fun requestUpdateAppPayment() {
    compositeDisposable.addAll(
        remoteDataSource.updateAppPayment(UpdateAppPaymentRequest(appointmentId = appointmentId,
            personId = SessionManager.currentPerson?.personId, facilityId = facilityId,
            callType = "Dorlerel Online"))
            .applyThreads()
            .subscribe { resource ->
              when (resource.status) {
                Status.LOADING -> _viewState.postValue(OtherPaymentOptionsViewState.LoadingState)
                Status.SUCCESS -> {
                  val data = resource.data!!
                  val hasResult = data.hasResult
                  if (hasResult) {
                    _viewState.postValue(OtherPaymentOptionsViewState.PaymentSuccessState)
                  } else {
                    _viewState.postValue(OtherPaymentOptionsViewState.WarningState(message = data.messageDetail))
                  }
                }
                Status.ERROR -> _viewState.postValue(OtherPaymentOptionsViewState.ErrorState(message = resource.message!!))
              }
            }
    )
  }

  private fun sendIyziPayValidation(isPaymentAgreementChecked: Boolean) {
    // Clearing first keeps errors from an earlier attempt out of this check.
    clearErrorList()
    when {
      isPaymentAgreementChecked.not() -> addError(R.string.payment_agreement_confirm_warning)
    }
  }
}
