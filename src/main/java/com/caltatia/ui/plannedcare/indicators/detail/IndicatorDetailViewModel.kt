/*
 * Loads the measurement records of one selected indicator from one of three remote sources, or
 * deletes some of them, and publishes the outcome as IndicatorDetailViewState values through a
 * LiveData. Each load sorts the records so those whose track name matches the indicator's name
 * come first, groups them by track name, then flattens the groups into header and detail rows,
 * storing on each detail the numeric change from the next record in its group.
 * updateSelectedIndicator must be called before any request, because every request reads
 * selectedIndicator. A successful delete triggers a silent reload through the person measurement
 * request.
 */
package com.caltatia.ui.plannedcare.indicators.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.IndicatorViewType
import com.caltatia.data.enums.MeasurementDeviceType
import com.caltatia.data.enums.MeasurementType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Indicator
import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem
import com.caltatia.network.requests.healthinformationrequests.DeletePersonMeasurementRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalDataFromDeviceRequest
import com.caltatia.network.requests.healthinformationrequests.GetPersonAllMeasurementDetailsRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetBabyKpiValuesByKpiIdRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class IndicatorDetailViewModel : BaseViewModel() {
    /**
     * Only this ViewModel writes states; observers read them through getViewState. postValue is
     * used because it may be called from any thread and hands the value to the main thread.
     */
    private val viewState = MutableLiveData<IndicatorDetailViewState>()

    val getViewState: LiveData<IndicatorDetailViewState>
        get() = viewState

    /**
     * lateinit, so running any request before updateSelectedIndicator throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedIndicator: Indicator
        private set

    /**
     * Read when requestGetPersonAllMeasurementDetails is called without an explicit isAsgRecord,
     * so changing it changes which records the next load keeps.
     */
    var selectedMeasurementType = MeasurementType.AO
        private set

    /**
     * Starts as HUAWEI and changes only through updateSelectedMeasurementDeviceType.
     */
    var selectedMeasurementDeviceType = MeasurementDeviceType.HUAWEI
        private set

    fun updateSelectedIndicator(value: Indicator) {
        selectedIndicator = value
    }

    fun updateSelectedMeasurementType(value: MeasurementType) {
        selectedMeasurementType = value
    }

    fun updateSelectedMeasurementDeviceType(value: MeasurementDeviceType) {
        selectedMeasurementDeviceType = value
    }

    /**
     * The isAsgRecord default is evaluated at each call, so the reload after a delete uses
     * whatever type is selected at that moment.
     */
    fun requestGetPersonAllMeasurementDetails(isLoadingWillShow: Boolean = true, isAsgRecord: Boolean = selectedMeasurementType == MeasurementType.AO) {
        compositeDisposable.addAll(remoteDataSource.getPersonAllMeasurementDetails(
            GetPersonAllMeasurementDetailsRequest(
                trackId = selectedIndicator.kpiId,
                personId = SessionManager.currentPerson?.personId,
                patientNumber = SessionManager.currentPerson?.patientNumber
            )
        ).applyThreads().subscribe {
            when (it.status) {
                // Passing false skips the loading state, so a refresh keeps the current content on
                // screen instead of showing a spinner.
                Status.LOADING -> if (isLoadingWillShow) viewState.postValue(IndicatorDetailViewState.LoadingState)
                Status.SUCCESS -> {
                    // data is force-unwrapped, so a SUCCESS result without data throws here.
                    it.data!!.let { response ->
                        val responseList = if (isAsgRecord)
                            // Sorting by a Boolean in descending order puts true before false, and
                            // the sort is stable. For example, track names [B, A, B] with kpiName
                            // A become [A, B, B]. The filter then keeps only the ASG records or
                            // only the non-ASG records.
                            response.resultObject
                                .orEmpty()
                                .sortedByDescending { it.trackName == selectedIndicator.kpiName }
                                .filter { it.isAsgRecord }
                        else
                            response.resultObject
                                .orEmpty()
                                .sortedByDescending { it.trackName == selectedIndicator.kpiName }
                                .filter { !it.isAsgRecord }
                        // mutableMapOf keeps insertion order, so the group matching the
                        // indicator's name becomes the first header, and records within a group
                        // keep the order of the response.
                        val measurementMap = mutableMapOf<String, MutableList<MeasurementDetail>>()
                        responseList.forEach { measurementDetailModel ->
                            val key = measurementDetailModel.trackName
                            val list: MutableList<MeasurementDetail>?
                            if (!measurementMap.containsKey(key)) {
                                list = ArrayList()
                                measurementMap[key] = list
                            } else list = measurementMap[key]

                            // Cannot be null, because the key was either added just above or was
                            // already present.
                            list!!.add(measurementDetailModel)
                        }
                        val measurementList = generateList(measurementMap)
                        // toMutableMap hands the state a new map, but the lists inside it are the
                        // same ones that generateList just annotated with differences.
                        viewState.postValue(IndicatorDetailViewState.SuccessState(measurementList, measurementMap.toMutableMap()))
                    }
                }
                // The message is force-unwrapped, so an ERROR result without a message throws.
                Status.ERROR -> viewState.postValue(IndicatorDetailViewState.ErrorState(it.message!!))
            }
        })
    }

    fun requestGetMedicalDataFromDevice(isLoadingWillShow: Boolean = true) {
        compositeDisposable.addAll(remoteDataSource.getMedicalDataFromDevice(
            GetMedicalDataFromDeviceRequest(
                personId = SessionManager.currentPerson?.personId,
                brandCode = "HUAWEI",
                trackId = selectedIndicator.kpiId?.toInt()
            )
        ).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> if (isLoadingWillShow) viewState.postValue(IndicatorDetailViewState.LoadingState)
                Status.SUCCESS -> {
                    it.data!!.let { response ->
                        val responseList = response.resultObject.orEmpty().sortedByDescending { it.trackName == selectedIndicator.kpiName }
                        val measurementMap = mutableMapOf<String, MutableList<MeasurementDetail>>()
                        responseList.forEach { measurementDetailModel ->
                            val key = measurementDetailModel.trackName
                            val list: MutableList<MeasurementDetail>?
                            if (!measurementMap.containsKey(key)) {
                                list = ArrayList()
                                measurementMap[key] = list
                            } else list = measurementMap[key]

                            list!!.add(measurementDetailModel)
                        }
                        val measurementList = generateList(measurementMap)
                        viewState.postValue(IndicatorDetailViewState.SuccessState(measurementList, measurementMap.toMutableMap()))
                    }
                }
                Status.ERROR -> viewState.postValue(IndicatorDetailViewState.ErrorState(it.message!!))
            }
        })
    }

    /**
     * Scopes the lookup to the indicator's baby and episode. The grouping and the posted state are
     * the same as in the other two loads.
     */
    fun requestGetBabyKpiValuesByKpiId(isLoadingWillShow: Boolean = true) {
        compositeDisposable.addAll(remoteDataSource.getBabyKpiValuesByKpiId(
            GetBabyKpiValuesByKpiIdRequest(
                personId = SessionManager.currentPerson?.personId,
                patientNumber = SessionManager.currentPerson?.patientNumber,
                babyId = selectedIndicator.babyId,
                trackId = selectedIndicator.kpiId,
                episodeId = selectedIndicator.episodeId
            )
        ).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> if (isLoadingWillShow) viewState.postValue(IndicatorDetailViewState.LoadingState)
                Status.SUCCESS -> {
                    it.data!!.let { response ->
                        val responseList = response.resultObject.orEmpty().sortedByDescending { it.trackName == selectedIndicator.kpiName }
                        val measurementMap = mutableMapOf<String, MutableList<MeasurementDetail>>()
                        responseList.forEach { measurementDetailModel ->
                            val key = measurementDetailModel.trackName
                            val list: MutableList<MeasurementDetail>?
                            if (!measurementMap.containsKey(key)) {
                                list = ArrayList()
                                measurementMap[key] = list
                            } else list = measurementMap[key]

                            list!!.add(measurementDetailModel)
                        }
                        val measurementList = generateList(measurementMap)
                        viewState.postValue(IndicatorDetailViewState.SuccessState(measurementList, measurementMap.toMutableMap()))
                    }
                }
                Status.ERROR -> viewState.postValue(IndicatorDetailViewState.ErrorState(it.message!!))
            }
        })
    }

    /**
     * deleteAll is false, so only the given track ids are removed, for the given track type.
     */
    fun requestDeletePersonMeasurement(customerProductTrackIds: String, trackType: String) {
        compositeDisposable.addAll(remoteDataSource.deletePersonMeasurement(
            DeletePersonMeasurementRequest(
                userProductTrackIds = customerProductTrackIds,
                deleteAll = false,
                trackType = trackType,
                personId = SessionManager.currentPerson?.personId
            )
        ).applyThreads().subscribe {
            when (it.status) {
                // The loading state is always shown here, but the reload that follows a successful
                // delete passes false and stays silent.
                Status.LOADING -> viewState.postValue(IndicatorDetailViewState.LoadingState)
                Status.SUCCESS -> {
                    it.data!!.let { response ->
                        if (response.hasResult)
                            // The reload always goes through the person measurement endpoint, even
                            // if the screen was filled from the device or baby endpoint.
                            requestGetPersonAllMeasurementDetails(false)
                        else
                            viewState.postValue(IndicatorDetailViewState.WarningState(response.messageDetail))
                    }
                }
                Status.ERROR -> viewState.postValue(IndicatorDetailViewState.ErrorState(it.message!!))
            }
        })
    }

    /**
     * Builds the rows for each track name as one HEADER followed by one DETAIL per record, in map
     * order.
     */
    private fun generateList(measurementMap: Map<String, List<MeasurementDetail>>): List<MeasurementItem> {
        val measurementList = mutableListOf<MeasurementItem>()
        measurementMap.keys.forEach { key ->
            measurementList.add(
                MeasurementItem(
                    IndicatorViewType.HEADER,
                    key
                )
            )
            val value = measurementMap[key] ?: emptyList()
            // Every record except the last of its group is compared with the record that follows
            // it, so the last one keeps whatever difference it already had.
            value.forEachIndexed { index, detailModel ->
                if (index != value.lastIndex) {
                    // Removing separators first means a value such as "12.5" becomes "125" and
                    // counts as containing a non-letter character. An all-letter value such as
                    // "High", or an empty one, fails the check and gets no difference.
                    val measureNow = detailModel.trackValue?.replace(".", "")?.replace(",", "")
                    val measureBefore = value[index + 1].trackValue?.replace(".", "")?.replace(",", "")

                    // difference to the following entry, only when both values contain a non-letter character
                    if (measureBefore?.any { !it.isLetter() } == true && measureNow?.any { !it.isLetter() } == true) {
                        // A comma is treated as the decimal separator, so "12,5" parses as 12.5. A
                        // value that does not parse counts as 0.0. For example, now "12,5" and
                        // next "10" give 2.5.
                        val intMeasureNow = detailModel.trackValue?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
                        val intMeasureBefore = value[index + 1].trackValue?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
                        // This changes the shared MeasurementDetail, so the map in SuccessState
                        // carries the same difference as the detail row.
                        detailModel.difference = (intMeasureNow - intMeasureBefore)
                    }
                }
                measurementList.add(
                    MeasurementItem(
                        IndicatorViewType.DETAIL,
                        null,
                        detailModel
                    )
                )
            }
        }
        return measurementList
    }
}
