/*
 * Loads and deletes the current person's surgeries, loads their reports, and sends call-center and
 * person-for-report requests for the surgeries screen. Each request method builds its request from
 * SessionManager and subscribes through applyThreads. It then turns the LOADING, SUCCESS and ERROR
 * statuses it receives into SurgeriesViewState values posted to one LiveData. A successful load
 * stores its data in a privately set property before posting the success state, so observers can
 * read surgeries, reports or reportsWithType when that state arrives. loadData picks the request
 * from selectedSurgeryListType, so that type must be set first. Every subscription is added to
 * compositeDisposable from BaseViewModel.
 */
package com.caltatia.ui.healthcard.surgeries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.ReportViewType
import com.caltatia.data.enums.Status
import com.caltatia.data.enums.SurgeryListType
import com.caltatia.data.models.Report
import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.requests.guestrequests.GetPersonForReportRequest
import com.caltatia.network.requests.healthinformationrequests.DeletePatientOperationRequest
import com.caltatia.network.requests.healthinformationrequests.GetPatientOperationsRequest
import com.caltatia.network.requests.reportrequests.GetReportRefOperationRequest
import com.caltatia.network.responses.callcenterresponses.CallCenterWorkRequestResponse
import com.caltatia.network.responses.guestresponses.GetPersonForReportResponse
import com.caltatia.network.responses.healthinformationresponses.DeletePatientOperationResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientOperationsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientOperationsResultObject
import com.caltatia.network.responses.reportresponses.GetReportsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.minusYear
import com.caltatia.utils.toString

import java.util.Date

/**
 * Holds no request results of its own beyond the last successful lists, so a failed request leaves
 * the previously loaded data in place.
 */
class SurgeriesViewModel : BaseViewModel() {

    /**
     * Written only with postValue, so the subscribe callbacks can update it from any thread;
     * LiveData delivers just the latest of several values posted before the main thread runs, so a
     * LOADING state can be skipped when SUCCESS follows quickly.
     */
    private val viewState = MutableLiveData<SurgeriesViewState>()

    /**
     * Read-only view of the state stream for observers; only this class can post to it.
     */
    val getViewState: LiveData<SurgeriesViewState>
        get() = viewState

    /**
     * Drives loadData: SURGERIES calls requestGetSurgeries, REPORTS calls requestGetReports. It
     * starts as SURGERIES.
     */
    var selectedSurgeryListType: SurgeryListType = SurgeryListType.SURGERIES
        private set
    /**
     * Only stored and exposed here for the screen to read; no method in this class branches on it.
     */
    var selectedReportViewType: ReportViewType = ReportViewType.LIST
        private set
    /**
     * Replaced as a whole on each successful surgeries load and empty until the first one.
     */
    var surgeries: List<GetPatientOperationsResultObject> = listOf()
        private set
    /**
     * Replaced on each successful reports load; a null result is stored as an empty list.
     */
    var reports: List<Report> = listOf()
        private set
    /**
     * The same reports grouped by reportType. orEmpty turns a null type into an empty string, so
     * reports with no type share one key.
     */
    var reportsWithType: Map<String, List<Report>> = mapOf()
        private set

    /**
     * Only records the choice and loads nothing; call loadData afterwards to fetch the matching
     * list.
     */
    fun updateSelectedSurgeryListType(value: SurgeryListType) {
        selectedSurgeryListType = value
    }

    fun updateSelectedReportViewType(value: ReportViewType) {
        selectedReportViewType = value
    }

    private fun updateSurgeries(list: List<GetPatientOperationsResultObject>) {
        surgeries = list
    }

    private fun updateReports(list: List<Report>) {
        reports = list
    }

    private fun updateReportsWithType(map: Map<String, List<Report>>) {
        reportsWithType = map
    }

    /**
     * The when covers both SurgeryListType values, so each call starts exactly one request.
     */
    fun loadData() {
        when (selectedSurgeryListType) {
            SurgeryListType.SURGERIES ->
                requestGetSurgeries()
            SurgeryListType.REPORTS ->
                requestGetReports()
        }
    }

    /**
     * Passing false suppresses the LoadingState post, which requestDeleteSurgery relies on when it
     * reloads after a delete it has already shown loading for.
     */
    fun requestGetSurgeries(isLoadingWillShow: Boolean = true) {
        compositeDisposable.addAll(
            remoteDataSource
                .getSurgeries(
                    GetPatientOperationsRequest(
                        SessionManager.currentPerson?.patientNumber,
                        SessionManager.currentPerson?.personId
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow)
                                viewState.postValue(SurgeriesViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetPatientOperationsResponse
                            when {
                                // The two branches test hasResult and its negation, so exactly one
                                // runs for every response.
                                response.hasResult -> {
                                    updateSurgeries(response.resultObject)
                                    viewState.postValue(SurgeriesViewState.SurgeriesSuccessState)
                                }
                                // On a negative result the stored surgeries are left untouched and
                                // only the server's messageDetail is shown.
                                response.hasResult.not() -> {
                                    viewState.postValue(
                                        SurgeriesViewState.WarningState(response.messageDetail)
                                    )
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                SurgeriesViewState.ErrorState(
                                    errorMessage = it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * Deletes one operation by its id. On success it posts no state itself; the refreshed list and
     * SurgeriesSuccessState come from the chained reload.
     */
    fun requestDeleteSurgery(personOperationId: Int) {
        compositeDisposable.addAll(
            remoteDataSource
                .deleteSurgery(DeletePatientOperationRequest(personOperationId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(SurgeriesViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data as DeletePatientOperationResponse
                            when {
                                response.hasResult -> {
                                    // Reloads without a second loading post, so the screen goes
                                    // straight from the delete's LoadingState to the result of the
                                    // reload.
                                    requestGetSurgeries(false)
                                }
                                response.hasResult.not() -> {
                                    viewState.postValue(
                                        SurgeriesViewState.WarningState(response.messageDetail)
                                    )
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                SurgeriesViewState.ErrorState(
                                    errorMessage = it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * Requests every report from 100 years before now up to now, both dates formatted as
     * DATE_WITH_DOT. The current person's id and the session's master person id are both sent, and
     * doctorCode, page and pageSize are sent as empty strings.
     */
    fun requestGetReports() {
        compositeDisposable.addAll(
            remoteDataSource
                .getReportRefOperation(
                    GetReportRefOperationRequest(
                        doctorCode = "",
                        reportStartDate = Date().minusYear(100).toString(
                            DateFormatType.DATE_WITH_DOT
                        ),
                        reportEndDate = Date().toString(DateFormatType.DATE_WITH_DOT),
                        personId = SessionManager.currentPerson?.personId,
                        masterPersonId = SessionManager.personId,
                        page = "",
                        pageSize = ""
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(SurgeriesViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetReportsResponse
                            when {
                                response.hasResult -> {
                                    // The flat list is stored first, then the same list is grouped
                                    // for reportsWithType.
                                    updateReports(response.resultObject ?: listOf())
                                    val list = response.resultObject ?: listOf()
                                    // mutableMapOf keeps insertion order, so groups appear in the
                                    // order their first report arrived. For reports typed A, B, A
                                    // this builds A to [first, third] and B to [second].
                                    val map = mutableMapOf<String, MutableList<Report>>()
                                    list.forEach { report ->
                                        val mapValue = map[report.reportType.orEmpty()]
                                        // The first report of a type creates its list; later
                                        // reports of that type are appended in response order.
                                        if (mapValue == null) {
                                            map[report.reportType.orEmpty()] = mutableListOf(report)
                                        } else {
                                            mapValue.add(report)
                                        }
                                    }
                                    updateReportsWithType(map)
                                    // Posted only after both reports and reportsWithType are
                                    // updated, so observers see consistent data.
                                    viewState.postValue(SurgeriesViewState.ReportsSuccessState)
                                }
                                response.hasResult.not() -> {
                                    // 0: plain warning, 6: activation needed, anything else: call center
                                    when (response.errorType) {
                                        0 -> {
                                            viewState.postValue(
                                                SurgeriesViewState.WarningState(response.messageDetail)
                                            )
                                        }
                                        // Unlike the other branches, this state carries no server
                                        // message.
                                        6 -> {
                                            viewState.postValue(SurgeriesViewState.ActivationState)
                                        }
                                        else -> {
                                            // Forwards both the errorType and the message so the
                                            // screen can decide what to show.
                                            viewState.postValue(
                                                SurgeriesViewState.CallCenterState(
                                                    response.errorType, response.messageDetail
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                SurgeriesViewState.ErrorState(
                                    errorMessage = it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * Files a call-center work request for the session's own personId rather than the selected
     * current person; the appointment, facility, service and doctor fields are all sent as null.
     */
    fun requestCallCenterWorkRequest(errorType: Int) {
        compositeDisposable.addAll(
            remoteDataSource
                .callCenterWorkRequest(
                    CallCenterWorkRequestRequest(
                        appointmentId = null,
                        personId = SessionManager.personId,
                        facilityName = null,
                        medicalServiceName = null,
                        doctorName = null,
                        errorType = 2//2 sabit gönderilecek . int WS_servicetype
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING ->
                            viewState.postValue(SurgeriesViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as CallCenterWorkRequestResponse
                            // Success is posted from messageDetail without checking hasResult, so
                            // a negative response also reaches the screen as
                            // CallCenterWorkSuccessState.
                            viewState.postValue(SurgeriesViewState.CallCenterWorkSuccessState(response.messageDetail))
                        }
                        Status.ERROR ->
                            viewState.postValue(SurgeriesViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Fetches person details for report access for the currently selected person and hands the
     * whole resultObject to the screen through ActivationGetPersonState.
     */
    fun requestGetPersonForReport() {
        compositeDisposable.addAll(
            remoteDataSource
                .getPersonForReport(
                    GetPersonForReportRequest(
                        personId = SessionManager.currentPerson?.personId
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING ->
                            viewState.postValue(SurgeriesViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as GetPersonForReportResponse
                            when {
                                response.hasResult -> {
                                    viewState.postValue(
                                        SurgeriesViewState.ActivationGetPersonState(response.resultObject)
                                    )
                                }
                                // A negative result shows the server's messageDetail as a warning,
                                // the same handling the surgery requests use.
                                response.hasResult.not() -> {
                                    viewState.postValue(
                                        SurgeriesViewState.WarningState(response.messageDetail)
                                    )
                                }
                            }
                        }
                        // Errors post ErrorState with the subscription's message, as every other
                        // request here does.
                        Status.ERROR ->
                            viewState.postValue(SurgeriesViewState.ErrorState(it.message!!))
                    }
                }
        )
    }
}
