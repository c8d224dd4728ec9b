/*
 * Loads a person's measurement records for a plan date and inserts new ones, publishing each
 * outcome as a view state through one LiveData. Both calls go through remoteDataSource, run on the
 * threads chosen by applyThreads, and register their subscriptions in compositeDisposable. A
 * successful fetch is grouped twice: once by track name into the groupedData map, and once by
 * reformatted track date to build a flat list of headers and detail rows. The caller should set
 * planDate before fetching, because the request reads it.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.tension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.IndicatorViewType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem
import com.caltatia.network.requests.healthinformationrequests.GetPersonMeasurementDetailByKpiIdRequest
import com.caltatia.network.requests.healthinformationrequests.InsertPersonMeasurementDetailRequest
import com.caltatia.network.requests.healthinformationrequests.Measurement
import com.caltatia.network.responses.healthinformationresponses.GetPersonMeasurementDetailByKpiIdResponse
import com.caltatia.network.responses.healthinformationresponses.InsertPersonMeasurementDetailResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.convertDate
import com.caltatia.utils.toDate
import com.caltatia.utils.toString

class MeasurementDetailTensionViewModel: BaseViewModel() {
    /**
     * Only this class posts states; observers get the read-only getViewState.
     */
    private val viewState = MutableLiveData<MeasurementDetailTensionViewState>()
    val getViewState: LiveData<MeasurementDetailTensionViewState>
        get() = viewState

    /**
     * Expected in DATE_WITH_DOT form, because the fetch parses and reformats it with that type; a
     * null planDate sends a null date.
     */
    var planDate: String? = null
        private set
    /**
     * Stored and returned only; neither request reads it.
     */
    private var isCerebral: Boolean = false

    fun updatePlanDate(value: String?) {
        planDate = value
    }

    fun getIsCerebral(): Boolean = isCerebral

    fun updateIsCerebral(value: Boolean) {
        isCerebral = value
    }

    /**
     * @param isLoadingWillShow: true
     */
    fun requestGetPersonMeasurementDetailByKpiId(isLoadingWillShow: Boolean = true) {
        // When isLoadingWillShow is false, LOADING events are dropped, so the view keeps its
        // current state until SUCCESS or ERROR arrives.
        compositeDisposable.addAll(
            remoteDataSource
                .getPersonMeasurementDetailByKpiId(
                    GetPersonMeasurementDetailByKpiIdRequest(
                        false,
                        planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)?.toString(DateFormatType.DATE_WITH_DOT),
                        173354,
                        SessionManager.currentPerson?.personId,
                        SessionManager.currentPerson?.patientNumber
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING ->
                            if (isLoadingWillShow)
                                viewState.postValue(MeasurementDetailTensionViewState.LoadingState)
                        Status.SUCCESS -> {
                            val data = (it.data!!) as GetPersonMeasurementDetailByKpiIdResponse
                            // A null hasResult counts as false, so the server's messageDetail is
                            // shown as a warning instead of data.
                            if (data.hasResult ?: false) {
                                // A null resultObject becomes an empty list, so the success state
                                // carries an empty dataList and an empty map.
                                val responseDataList = data.resultObject ?: listOf()

                                // group by TrackName
                                val groupByTrackName = responseDataList.groupBy { it.trackName }

                                // group by TrackDate
                                val groupByTrackDate = responseDataList.groupBy {
                                    // A null conversion result becomes an empty key, so all such
                                    // records share one header with empty text.
                                    convertDate(
                                        it.trackDate,
                                        inputDateFormatType = DateFormatType.DATE_TIME_SECOND_WITH_DOT,
                                        outputDateFormat = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA
                                    ).orEmpty()
                                }

                                // groupBy keeps keys in the order they first appear, so headers
                                // follow the response order, not date order.
                                val dataList = generateList(groupByTrackDate)

                                // groupedData gets a mutable copy of the track-name grouping.
                                viewState.postValue(
                                    MeasurementDetailTensionViewState.SuccessState(
                                        dataList = dataList,
                                        groupedData = groupByTrackName.toMutableMap()
                                    )
                                )
                            } else {
                                viewState.postValue(
                                    MeasurementDetailTensionViewState.WarningState(
                                        message = data.messageDetail
                                    )
                                )
                            }

                        }
                        Status.ERROR ->
                            viewState.postValue(
                                MeasurementDetailTensionViewState.ErrorState(
                                    message = it.message!!
                                )
                            )
                    }
                }
        )
    }

    /**
     * Success posts only AddState; the list is not fetched again here.
     */
    fun requestInsertPersonMeasurementDetail(measurementList: List<Measurement>) {
        compositeDisposable.addAll(
            remoteDataSource
                .insertPersonMeasurementDetail(
                    InsertPersonMeasurementDetailRequest(
                        measurementList,
                        SessionManager.currentPerson?.personId ?: ""
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        // No loading state is posted for inserts.
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            val data = (it.data!!) as InsertPersonMeasurementDetailResponse
                            if (data.hasResult ?: false) {
                                viewState.postValue(MeasurementDetailTensionViewState.AddState)
                            } else {
                                viewState.postValue(
                                    MeasurementDetailTensionViewState.WarningState(
                                        message = data.messageDetail
                                    )
                                )
                            }

                        }
                        Status.ERROR ->
                            viewState.postValue(
                                MeasurementDetailTensionViewState.ErrorState(
                                    message = it.message!!
                                )
                            )
                    }
                }
        )
    }

    /**
     * Flattens date groups into rows: each key adds a HEADER row carrying the date text, then one
     * DETAIL row per record with null text. For example, {"a": [x, y], "b": [z]} gives HEADER a,
     * DETAIL x, DETAIL y, HEADER b, DETAIL z.
     */
    private fun generateList(measurementMap: Map<String, List<MeasurementDetail?>>): List<MeasurementItem> {
        val items = mutableListOf<MeasurementItem>()
        for (date in measurementMap.keys) {
            items.add(MeasurementItem(IndicatorViewType.HEADER, date))
            // A key with no list adds only its header.
            val list = measurementMap[date] ?: listOf()
            for (item in list)
                items.add(MeasurementItem(IndicatorViewType.DETAIL, null, item))
        }
        return items
    }
}
