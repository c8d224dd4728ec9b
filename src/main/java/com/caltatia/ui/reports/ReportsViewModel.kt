/*
 * Loads a person's reports, health indicators, ultrasound results and call-center requests through
 * remoteDataSource, and turns each response into a ReportsViewState posted on one LiveData. Each
 * request method wraps its call with applyThreads and adds the subscription to
 * compositeDisposable. The subscriber maps LOADING, SUCCESS and ERROR statuses to view states. The
 * reports and indicators calls first store their results in private fields, so the screen can read
 * them through the getters once the success state arrives. The filter fields (search keyword,
 * report type and time range) only shape the next reports request and feed the active-filter
 * count.
 */
package com.caltatia.ui.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.ReportFilterTimeRangeType
import com.caltatia.data.enums.ReportListType
import com.caltatia.data.enums.ReportViewType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Indicator
import com.caltatia.data.models.Report
import com.caltatia.network.requests.callcenterrequests.CallCenterWorkRequestRequest
import com.caltatia.network.requests.guestrequests.GetPersonForReportRequest
import com.caltatia.network.requests.healthinformationrequests.GetAllKpiListRequest
import com.caltatia.network.requests.reportrequests.GetReportsRequest
import com.caltatia.network.requests.reportrequests.GetUltrasoundReportByDateRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.minusMonth
import com.caltatia.utils.minusYear
import com.caltatia.utils.toString

import java.util.ArrayList
import java.util.Date

class ReportsViewModel : BaseViewModel() {

    /**
     * Only this class writes the state, and observers see it through getViewState. Every update
     * goes through postValue, so a subscriber may post from any thread.
     */
    private val viewState = MutableLiveData<ReportsViewState>()
    val getViewState: LiveData<ReportsViewState> get() = viewState

    /**
     * Both selections start at REPORTS and LIST. Changing them stores the value and nothing else;
     * loadData reads the list type each time it runs.
     */
    private var selectedReportListType = ReportListType.REPORTS
    private var selectedReportViewType = ReportViewType.LIST

    /**
     * The reports cache and the grouped map stay empty until a reports response arrives with
     * hasResult set, and both are replaced together on that response.
     */
    private var reports: List<Report> = emptyList()
    private var reportsWithType: Map<String, List<Report>> = emptyMap()

    private var indicators: List<Indicator> = emptyList()

    /**
     * These three filters can only be changed through the update methods below. requestGetReports
     * reads them when it builds the request, and calculateFilterCount reads them to count active
     * filters.
     */
    var searchKeyword: String? = null
        private set
    var reportType: String? = null
        private set
    var timeRange: Int = 0
        private set

    /**
     * The value is computed on each read from the current date, so it always reflects the moment
     * of the request. For example, when timeRange equals LAST_SIX_MONTH.id, the result is today
     * minus six months, formatted as DATE_WITH_DOT. An id that matches no range falls to else and
     * gets the same hundred-year window as ALL.
     */
    private val startDate: String
        get() {
            return when {
                timeRange == ReportFilterTimeRangeType.ALL.id -> {
                    Date().minusYear(100).toString(DateFormatType.DATE_WITH_DOT)
                }
                timeRange == ReportFilterTimeRangeType.LAST_ONE_MONTH.id -> {
                    Date().minusMonth(1).toString(DateFormatType.DATE_WITH_DOT)
                }
                timeRange == ReportFilterTimeRangeType.LAST_SIX_MONTH.id -> {
                    Date().minusMonth(6).toString(DateFormatType.DATE_WITH_DOT)
                }
                timeRange == ReportFilterTimeRangeType.LAST_ONE_YEAR.id -> {
                    Date().minusYear(1).toString(DateFormatType.DATE_WITH_DOT)
                }
                timeRange == ReportFilterTimeRangeType.LAST_TWO_YEAR.id -> {
                    Date().minusYear(2).toString(DateFormatType.DATE_WITH_DOT)
                }
                else -> {
                    Date().minusYear(100).toString(DateFormatType.DATE_WITH_DOT)
                }
            }
        }

    /**
     * Picks one request from the current list type. REPORTS refreshes the report list and groups,
     * while INDICATORS refreshes the indicator list, so call updateSelectedReportListType first
     * when switching tabs.
     */
    fun loadData() {
        when (selectedReportListType) {
            ReportListType.REPORTS -> {
                requestGetReports()
            }
            ReportListType.INDICATORS -> {
                requestGetAllKpiList()
            }
        }
    }

    /**
     * The request covers the window from startDate to today, both formatted as DATE_WITH_DOT. The
     * current filters, the selected person's id and the session's master person id go in with it.
     */
    fun requestGetReports() {
        compositeDisposable.add(
            remoteDataSource.getReports(
                GetReportsRequest(
                    reportType = reportType,
                    doctorCode = searchKeyword,
                    reportStartDate = startDate,
                    reportEndDate = Date().toString(DateFormatType.DATE_WITH_DOT),
                    personId = SessionManager.currentPerson?.personId,
                    masterPersonId = SessionManager.personId,
                    "",
                    ""
                )
            ).applyThreads()
                .subscribe {
                    // The same subscriber receives the LOADING, SUCCESS and ERROR emissions of
                    // this one request, and each of them replaces the view state.
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(ReportsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // On SUCCESS the data is treated as present. Both caches are written
                            // before ReportsSuccessState is posted, so an observer that reads
                            // getReports or getReportsWithType on that state gets the new rows.
                            val apiResponse = it.data!!
                            when {
                                apiResponse.hasResult -> {
                                    updateReports(apiResponse.resultObject ?: emptyList())
                                    // Rows are grouped by reportType in the order they arrive, and
                                    // orEmpty puts rows with a null type into the same group as
                                    // rows whose type is the empty string. For example, types A,
                                    // B, A give two keys, with A holding the first and third rows.
                                    val reportsByType = mutableMapOf<String, MutableList<Report>>()
                                    apiResponse.resultObject?.forEach { row ->
                                        val reportsOfType = reportsByType.getOrPut(row.reportType.orEmpty()) { mutableListOf() }
                                        reportsOfType.add(row)
                                    }
                                    updateReportsWithType(reportsByType)
                                    viewState.postValue(ReportsViewState.ReportsSuccessState)
                                }
                                !apiResponse.hasResult -> {
                                    // When there is no result, errorType chooses the state. A
                                    // value of 6 posts ActivationState, 0 posts a warning with the
                                    // server message, and any other value posts CallCenterState,
                                    // which carries both the error type and the message.
                                    when (apiResponse.errorType) {
                                        6 -> {
                                            viewState.postValue(ReportsViewState.ActivationState)
                                        }
                                        0 -> {
                                            viewState.postValue(ReportsViewState.WarningState(apiResponse.messageDetail))
                                        }
                                        else -> {
                                            viewState.postValue(
                                                ReportsViewState.CallCenterState(
                                                    errorType = apiResponse.errorType,
                                                    message = apiResponse.messageDetail
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> throw IllegalStateException()
                            }
                        }
                        Status.ERROR -> {
                            // The error message is treated as present whenever the status is
                            // ERROR.
                            viewState.postValue(ReportsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Indicators are requested only for SessionManager.currentPerson. A response with a result
     * replaces the indicator cache before IndicatorsSuccessState is posted. A response without one
     * leaves the old list in place and posts a warning.
     */
    fun requestGetAllKpiList() {
        compositeDisposable.add(
            remoteDataSource.getAllKpiList(
                GetAllKpiListRequest(
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(ReportsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val apiResponse = it.data!!
                            when {
                                apiResponse.hasResult -> {
                                    updateIndicators(apiResponse.resultObject ?: emptyList())
                                    viewState.postValue(ReportsViewState.IndicatorsSuccessState)
                                }
                                !apiResponse.hasResult -> {
                                    viewState.postValue(ReportsViewState.WarningState(apiResponse.messageDetail))
                                }
                                else -> throw IllegalStateException()
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(ReportsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Unlike reports and indicators, ultrasound results are not cached. The list travels inside
     * UltraSoundSuccessState, and a null result object becomes an empty ArrayList.
     */
    fun requestGetUltrasoundReportByDate(reportDate: String?) {
        compositeDisposable.add(
            remoteDataSource.getUltrasoundReportByDate(
                GetUltrasoundReportByDateRequest(
                    SessionManager.currentPerson?.personId,
                    reportDate
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(ReportsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val apiResponse = it.data!!
                            when {
                                apiResponse.hasResult -> {
                                    viewState.postValue(
                                        ReportsViewState.UltraSoundSuccessState(
                                            apiResponse.resultObject
                                                ?: ArrayList()
                                        )
                                    )
                                }
                                !apiResponse.hasResult -> {
                                    viewState.postValue(ReportsViewState.WarningState(apiResponse.messageDetail))
                                }
                                else -> throw IllegalStateException()
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(ReportsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }


    /**
     * The request is sent with SessionManager.personId, the literal 2 and null for the other
     * fields.
     */
    fun requestCallCenterWorkRequest(errorType: Int) {
        compositeDisposable.add(
            remoteDataSource.callCenterWorkRequest(
                CallCenterWorkRequestRequest(
                    null,
                    SessionManager.personId,
                    null,
                    null,
                    null,
                    2
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(ReportsViewState.LoadingState)
                        }
                        // On SUCCESS, messageDetail is posted without checking hasResult, so the
                        // screen shows the server message whether or not the work request produced
                        // a result.
                        Status.SUCCESS -> {
                            val apiResponse = it.data!!
                            viewState.postValue(ReportsViewState.CallCenterWorkSuccessState(apiResponse.messageDetail))
                        }
                        Status.ERROR -> {
                            viewState.postValue(ReportsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Fetches the current person's data for activation. The result object, which may be null, goes
     * straight into ActivationGetPersonState, and a missing result becomes a warning.
     */
    fun requestGetPersonForReport() {
        compositeDisposable.add(
            remoteDataSource.getPersonForReport(
                GetPersonForReportRequest(
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(ReportsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val apiResponse = it.data!!
                            when {
                                apiResponse.hasResult -> {
                                    viewState.postValue(
                                        ReportsViewState.ActivationGetPersonState(
                                            apiResponse.resultObject
                                        )
                                    )
                                }
                                !apiResponse.hasResult -> {
                                    viewState.postValue(ReportsViewState.WarningState(apiResponse.messageDetail))
                                }
                                else -> throw IllegalStateException()
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(ReportsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * These accessors only read or store the selections. Changing a selection does not trigger a
     * request.
     */
    fun getSelectedReportListType(): ReportListType {
        return selectedReportListType
    }

    fun updateSelectedReportListType(value: ReportListType) {
        selectedReportListType = value
    }

    fun getSelectedReportViewType(): ReportViewType {
        return selectedReportViewType
    }

    fun updateSelectedReportViewType(value: ReportViewType) {
        selectedReportViewType = value
    }

    /**
     * Returns the list from the last successful reports response, or an empty list if none has
     * arrived yet.
     */
    fun getReports(): List<Report> {
        return reports
    }

    private fun updateReports(value: List<Report>) {
        reports = value
    }

    /**
     * The map keys are report types, and each list keeps the response order of its rows.
     */
    fun getReportsWithType(): Map<String, List<Report>> {
        return reportsWithType
    }

    private fun updateReportsWithType(value: Map<String, List<Report>>) {
        reportsWithType = value
    }

    /**
     * Holds the indicators from the last successful KPI response. A failed or warning response
     * does not clear it.
     */
    fun getIndicators(): List<Indicator> {
        return indicators
    }

    private fun updateIndicators(value: List<Indicator>) {
        indicators = value
    }

    /**
     * Filter updates only take effect on the next requestGetReports or loadData call.
     */
    fun updateSearchKeyword(value: String?) {
        searchKeyword = value
    }

    fun updateReportType(value: String?) {
        reportType = value
    }

    fun updateTimeRange(value: Int) {
        timeRange = value
    }

    /**
     * Counts how many filters differ from their defaults, from zero to three. For example, keyword
     * "abc", time range ALL and a non-null reportType give 2.
     */
    fun calculateFilterCount(): Int {
        var stack = 0

        // A null or empty keyword counts as no filter.
        if (!searchKeyword.isNullOrEmpty()) {
            stack++
        }

        if (timeRange != ReportFilterTimeRangeType.ALL.id) {
            stack++
        }

        // Unlike the keyword, any non-null reportType counts, including an empty string.
        if (reportType != null) {
            stack++
        }

        return stack
    }

}
