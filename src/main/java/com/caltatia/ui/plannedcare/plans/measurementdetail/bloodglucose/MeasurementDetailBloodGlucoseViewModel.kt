/*
 * Loads one person's measurement records for a plan date, turns them into a flat list of rows with
 * a header for each date, and submits new measurements. Every outcome is reported through one
 * LiveData of view states. Callers set planDate and isCerebral through the update methods, and
 * planDate should be set before fetching because the fetch reads it when it builds its request.
 * Both requests take the current person from SessionManager, run through applyThreads and are
 * registered in compositeDisposable. Each request's LOADING, SUCCESS and ERROR results are mapped
 * onto the sealed state classes.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose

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
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.convertDate
import com.caltatia.utils.toDate
import com.caltatia.utils.toString

class MeasurementDetailBloodGlucoseViewModel : BaseViewModel() {

    /**
     * A null planDate makes the request's trackDate null, because the parse and format calls are
     * chained with safe calls.
     */
    var planDate: String? = null
        private set
    /**
     * Without this annotation, a Boolean property whose name starts with "is" exposes its getter
     * to Java as isCerebral(); this sets the JVM name to getIsCerebral.
     */
    @get:JvmName("getIsCerebral")
    var isCerebral: Boolean = false
        private set
    /**
     * Kept private so only this class can post states, while observers read them through
     * getViewState; postValue may merge several quick posts into the last one.
     */
    private val viewState = MutableLiveData<MeasurementDetailBloodGlucoseViewState>()
    val getViewState: LiveData<MeasurementDetailBloodGlucoseViewState> = viewState

    fun updatePlanDate(value: String?) {
        planDate = value
    }

    fun updateIsCerebral(value: Boolean) {
        isCerebral = value
    }

    //region GetPersonMeasurementDetailByKpiId
    fun requestGetPersonMeasurementDetailByKpiId(isLoadingWillShow: Boolean = true) {
        // planDate is parsed and re-formatted with the same dot date format, so the request
        // carries it in a normalized form; isLoadingWillShow false refreshes without posting
        // LoadingState.
        compositeDisposable.addAll(
            remoteDataSource.getPersonMeasurementDetailByKpiId(
                GetPersonMeasurementDetailByKpiIdRequest(
                    false,
                    trackDate = planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)?.toString(DateFormatType.DATE_WITH_DOT),
                    trackId = 20000,
                    personId = SessionManager.currentPerson?.personId,
                    patientNumber = SessionManager.currentPerson?.patientNumber,
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow) viewState.postValue(MeasurementDetailBloodGlucoseViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // On SUCCESS the payload is assumed present, so a null payload throws
                            // here inside the subscriber.
                            val response = it.data!!
                            // A null result list is treated as empty, so hasResult true with no
                            // records posts a SuccessState with an empty list and an empty map.
                            val resultObject = response.resultObject ?: listOf()

                            when (response.hasResult) {
                                true -> {
                                    // groupBy orders its keys by first appearance and keeps the
                                    // original record order within each trackName.
                                    val groupedMeasurement = resultObject.groupBy { item -> item.trackName }

                                    // mutableMapOf keeps insertion order, so date sections appear
                                    // in the order their first record arrives, not sorted by date.
                                    val measurementMap = mutableMapOf<String, MutableList<MeasurementDetail>>()

                                    resultObject.forEach {
                                        // Every record whose trackDate cannot be converted falls
                                        // under the empty-string key, which gets a header with an
                                        // empty name.
                                        val dateKey: String = convertDate(it.trackDate,
                                            inputDateFormatType = DateFormatType.DATE_TIME_SECOND_WITH_DOT,
                                            outputDateFormat = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA
                                        ) ?: ""
                                        measurementMap.getOrPut(dateKey) { mutableListOf() }.add(
                                            it
                                        )
                                    }
                                    // For example, records r1 on day A, r2 on day B and r3 on day
                                    // A give [header A, r1, r3, header B, r2].
                                    val resultList = generateList(measurementMap)
                                    viewState.postValue(MeasurementDetailBloodGlucoseViewState.SuccessState(dataList = resultList, groupedData = groupedMeasurement.toMutableMap()))
                                }
                                false -> {
                                    viewState.postValue(MeasurementDetailBloodGlucoseViewState.WarningState(message = response.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            // The error message is assumed non-null, so a null message throws
                            // here.
                            viewState.postValue(MeasurementDetailBloodGlucoseViewState.ErrorState(message = it.message!!))
                        }
                    }
                }
        )
    }
    //endregion

    fun requestInsertPersonMeasurementDetail(measurementList: List<Measurement>) {
        // Unlike the fetch, this posts nothing while loading, and a missing current person sends
        // an empty personId rather than null.
        compositeDisposable.addAll(
            remoteDataSource.insertPersonMeasurementDetail(
                InsertPersonMeasurementDetailRequest(
                    measurementList = measurementList,
                    personId = SessionManager.currentPerson?.personId ?: "",
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            val response = it.data!!
                            when (response.hasResult) {
                                true -> {
                                    // AddState carries no data, so this state alone does not
                                    // update the displayed list.
                                    viewState.postValue(MeasurementDetailBloodGlucoseViewState.AddState)
                                }
                                false -> {
                                    viewState.postValue(MeasurementDetailBloodGlucoseViewState.WarningState(message = response.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(MeasurementDetailBloodGlucoseViewState.ErrorState(message = it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Flattens the date map into rows: for each date key, one HEADER row named by that key,
     * followed by one DETAIL row for each record under it.
     */
    private fun generateList(measurementMap: Map<String, List<MeasurementDetail>>): List<MeasurementItem> {
        val list = mutableListOf<MeasurementItem>()
        measurementMap.keys.forEach { date ->
            list.add(MeasurementItem(viewType = IndicatorViewType.HEADER, name = date))
            // Each key comes from this same map, so the safe call never skips a date.
            measurementMap[date]?.forEach { measurement ->
                list.add(MeasurementItem(viewType = IndicatorViewType.DETAIL, content = measurement))
            }
        }
        return list
    }
}
