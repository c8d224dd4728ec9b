/*
 * Loads the current person's measurement records for one plan date and deletes chosen records,
 * publishing every outcome as a MeasurementDetailViewState through getViewState. Callers must set
 * the plan date with updatePlanDate before loading, since the request reads it at that moment. A
 * load posts LoadingState, then either SuccessState or ErrorState. SuccessState carries a
 * header-and-detail list grouped by formatted date and a map grouped by track name. A delete posts
 * LoadingState, then reloads quietly when the response has a result, or posts WarningState
 * otherwise.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.IndicatorViewType
import com.caltatia.data.enums.PlanType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem
import com.caltatia.network.requests.healthinformationrequests.DeletePersonMeasurementRequest
import com.caltatia.network.requests.healthinformationrequests.GetPersonMeasurementDetailByKpiIdRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.convertDate
import com.caltatia.utils.toDate
import com.caltatia.utils.toString
import com.caltatia.utils.applyThreads

import java.util.ArrayList

class MeasurementDetailViewModel() : BaseViewModel() {

    /**
     * Stays null until updatePlanDate is called, and while it is null the load request sends a
     * null trackDate.
     */
    private var planDate: String? = null
    /**
     * Only stored here and read back through getPlanType; neither request in this class uses it.
     */
    private var planType: PlanType? = null

    /**
     * Written only with postValue, so the Rx callbacks can update it whichever thread they run on.
     */
    private val viewState = MutableLiveData<MeasurementDetailViewState>()
    val getViewState: LiveData<MeasurementDetailViewState>
        get() {
            return viewState
        }

    fun getPlanType(): PlanType? {
        return planType
    }

    fun updatePlanType(planType: PlanType?) {
        this.planType = planType
    }

    fun updatePlanDate(planDate: String?) {
        this.planDate = planDate
    }

    // MARK: API Requests

    fun requestGetPersonMeasurementDetailByKpiId(isLoadingWillShow: Boolean = true) {
        // Parses planDate in DATE_WITH_DOT form and formats it back in the same form before
        // sending. If planDate is null, the safe-call chain stops and trackDate is sent as null.
        compositeDisposable.addAll(
            remoteDataSource.getPersonMeasurementDetailByKpiId(
                GetPersonMeasurementDetailByKpiIdRequest(
                    isVital = false,
                    trackDate = planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                        ?.toString(dateFormatType = DateFormatType.DATE_WITH_DOT),
                    trackId = 20000,
                    personId = SessionManager.currentPerson?.personId,
                    patientNumber = SessionManager.currentPerson?.patientNumber
                )
            )
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            // When the flag is false, the LOADING emission is dropped and the
                            // screen keeps its current state. The delete flow relies on this, so
                            // its own LoadingState stays until this reload posts success or error.
                            if (isLoadingWillShow.not()) return@subscribe

                            viewState.postValue(
                                MeasurementDetailViewState.LoadingState
                            )
                        }
                        Status.SUCCESS -> {
                            resource.data!!.resultObject.orEmpty().let {
                                // groupBy keeps keys in order of first appearance, so both
                                // groupings follow the order of the server's records.
                                val trackNameGrouppedData = it.groupBy { it.trackName }
                                // Keys are each record's date-time rewritten as day, month and
                                // long year, so all records of one day share a single header.
                                val trackDateGrouppedData = it.groupBy {
                                    convertDate(it.trackDate,
                                        inputDateFormatType = DateFormatType.DATE_TIME_SECOND_WITH_DOT,
                                        outputDateFormat = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA
                                    )
                                        .orEmpty()
                                }
                                viewState.postValue(
                                    MeasurementDetailViewState.SuccessState(
                                        dataList = generateList(measurementMap = trackDateGrouppedData),
                                        groupedData = trackNameGrouppedData.toMutableMap()
                                    )
                                )
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                MeasurementDetailViewState.ErrorState(
                                    message = resource.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * The ids and trackType go into the request as given, together with deleteAll set to false and
     * the session person's id.
     */
    fun requestDeletePersonMeasurement(customerProductTrackIds: String, trackType: String) {
        compositeDisposable.addAll(
            remoteDataSource.deletePersonMeasurement(
                DeletePersonMeasurementRequest(
                    customerProductTrackIds,
                    deleteAll = false,
                    trackType,
                    personId = SessionManager.currentPerson?.personId,
                )
            ).applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            // Posted on every delete; the reload that follows suppresses its own
                            // loading state, so this one covers both calls.
                            viewState.postValue(MeasurementDetailViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            resource.data!!.let { response ->
                                when (response.hasResult) {
                                    true -> {
                                        // Refetches for the same planDate so the list reflects the
                                        // deletion, without posting a second LoadingState.
                                        requestGetPersonMeasurementDetailByKpiId(
                                            isLoadingWillShow = false
                                        )
                                    }
                                    false -> {
                                        // messageDetail may be null, which WarningState's nullable
                                        // message allows.
                                        viewState.postValue(
                                            MeasurementDetailViewState.WarningState(
                                                message = response.messageDetail
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                MeasurementDetailViewState.ErrorState(
                                    message = resource.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    // MARK: Generate header and detail items from the grouped measurements

    private fun generateList(measurementMap: Map<String, List<MeasurementDetail>>): List<MeasurementItem> {
        // Flattens the map into one list: each key becomes a HEADER item followed by its records
        // as DETAIL items, in map order. For example, {A: [r1, r2], B: [r3]} yields HEADER A,
        // DETAIL r1, DETAIL r2, HEADER B, DETAIL r3.
        val myList = ArrayList<MeasurementItem>()
        val keys = measurementMap.keys
        for (key in keys) {
            myList.add(
                MeasurementItem(
                    viewType = IndicatorViewType.HEADER,
                    name = key
                )
            )

            // The key comes from the map's own key set, so the lookup always finds a list; orEmpty
            // only satisfies the nullable return type.
            measurementMap[key].orEmpty().forEach {
                myList.add(
                    MeasurementItem(
                        viewType = IndicatorViewType.DETAIL,
                        content = it
                    )
                )
            }
        }
        return myList
    }
}
