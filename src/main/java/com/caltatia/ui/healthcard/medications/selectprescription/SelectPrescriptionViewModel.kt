/*
 * Fetches the current person's prescription reports and turns each network result into a
 * SelectPrescriptionViewState posted on one shared LiveData. Each of the three request methods
 * subscribes to a remoteDataSource call, maps the LOADING, SUCCESS and ERROR statuses to states,
 * and registers its subscription in compositeDisposable. A successful report fetch stores the list
 * in prescriptions before posting SuccessState, so an observer reacting to that state reads the
 * new list. The other two requests post their own states on the same LiveData.
 */
package com.caltatia.ui.healthcard.medications.selectprescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Report
import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.requests.guestrequests.GetPersonForReportRequest
import com.caltatia.network.requests.reportrequests.GetReportsRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.minusYear
import com.caltatia.utils.toString

import java.util.Date

class SelectPrescriptionViewModel : BaseViewModel() {

    /**
     * Backing source for getViewState; every update uses postValue, so states can be set from
     * whichever thread the subscription callbacks run on.
     */
    private val viewState = MutableLiveData<SelectPrescriptionViewState>()
    val getViewState: LiveData<SelectPrescriptionViewState> = viewState

    /**
     * Only updatePrescriptions replaces this list; it stays empty until a report fetch succeeds
     * with a result.
     */
    var prescriptions: List<Report> = emptyList()
        private set

    private fun updatePrescriptions(list: List<Report>) {
        this.prescriptions = list
    }

    fun requestGetPrescriptions() {
        // The date range covers a century back to today, both ends formatted as DATE_WITH_DOT;
        // personId comes from the selected person and may be null, while masterPersonId is the
        // session person.
        var disposable = remoteDataSource.getReports(
            GetReportsRequest(
                reportType = "0",
                doctorCode = "",
                reportStartDate = Date().minusYear(100).toString(DateFormatType.DATE_WITH_DOT),
                reportEndDate = Date().toString(DateFormatType.DATE_WITH_DOT),
                personId = SessionManager.currentPerson?.personId,
                masterPersonId = SessionManager.personId,
                page = "",
                pageSize = ""
            )
        ).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> viewState.postValue(SelectPrescriptionViewState.LoadingState)
                Status.SUCCESS -> {
                    // On SUCCESS, data is asserted non-null, so a success without data throws
                    // inside the subscriber.
                    val response = it.data!!
                    if (response.hasResult) {
                        // A null resultObject is stored as an empty list, so prescriptions never
                        // becomes null.
                        updatePrescriptions(response.resultObject ?: emptyList())
                        viewState.postValue(SelectPrescriptionViewState.SuccessState)
                    } else {
                        // 0 is a plain warning, 6 needs activation, anything else goes to the call center
                        when (response.errorType) {
                            0 -> {
                                viewState.postValue(SelectPrescriptionViewState.WarningState(response.messageDetail))
                            }
                            6 -> {
                                viewState.postValue(SelectPrescriptionViewState.ActivationState)
                            }
                            else -> {
                                // Both the error type and the message detail are handed to the
                                // observer in this state.
                                viewState.postValue(
                                    SelectPrescriptionViewState.CallCenterState(
                                        errorType = response.errorType,
                                        message = response.messageDetail
                                    )
                                )
                            }
                        }
                    }
                }
                // The error message is asserted non-null, just as data is on success.
                Status.ERROR -> viewState.postValue(SelectPrescriptionViewState.ErrorState(it.message!!))
            }
        }
        // The subscription joins the others held by BaseViewModel's compositeDisposable.
        compositeDisposable.addAll(disposable)
    }

    fun requestCallCenterWorkRequest(errorType: Int) {
        val disposable = remoteDataSource.callCenterWorkRequest(
            CallCenterWorkRequestRequest(
                appointmentId = null,
                personId = SessionManager.personId,
                facilityName = null,
                medicalServiceName = null,
                doctorName = null,
                errorType = 2
            )
        ).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> viewState.postValue(SelectPrescriptionViewState.LoadingState)
                Status.SUCCESS -> {
                    val response = it.data!!
                    // Unlike the other two requests, no hasResult check is made; the message
                    // detail is always forwarded as a success.
                    viewState.postValue(SelectPrescriptionViewState.CallCenterWorkSuccessState(message = response.messageDetail))
                }
                Status.ERROR -> viewState.postValue(SelectPrescriptionViewState.ErrorState(it.message!!))
            }
        }
        compositeDisposable.addAll(disposable)
    }

    fun requestGetPersonForReport() {
        val disposable = remoteDataSource.getPersonForReport(
            GetPersonForReportRequest(
                SessionManager.currentPerson?.personId
            )
        ).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> viewState.postValue(SelectPrescriptionViewState.LoadingState)
                Status.SUCCESS -> {
                    val response = it.data!!
                    if (response.hasResult) {
                        // resultObject is passed on as returned, without a null check.
                        viewState.postValue(SelectPrescriptionViewState.ActivationGetPersonState(person = response.resultObject))
                    } else {
                        viewState.postValue(SelectPrescriptionViewState.WarningState(response.messageDetail))
                    }
                }
                Status.ERROR -> viewState.postValue(SelectPrescriptionViewState.ErrorState(it.message!!))
            }
        }
        // Each call adds a new subscription, so repeated calls keep earlier ones registered
        // alongside it.
        compositeDisposable.addAll(disposable)
    }
}
