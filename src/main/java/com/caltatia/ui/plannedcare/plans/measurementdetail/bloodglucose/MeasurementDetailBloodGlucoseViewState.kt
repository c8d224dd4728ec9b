/*
 * A closed set of screen states posted by the measurement detail view model, so observers can
 * handle every case in an exhaustive when.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose

import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem

sealed class MeasurementDetailBloodGlucoseViewState {
    data object AddState : MeasurementDetailBloodGlucoseViewState()
    data object LoadingState : MeasurementDetailBloodGlucoseViewState()
    data class ErrorState(val message: String) : MeasurementDetailBloodGlucoseViewState()
    data class WarningState(val message: String?) : MeasurementDetailBloodGlucoseViewState()
    /**
     * dataList is the flat header and detail row list, and groupedData holds the same records
     * keyed by trackName.
     */
    data class SuccessState(val dataList: List<MeasurementItem>, val groupedData: MutableMap<String, List<MeasurementDetail>>) : MeasurementDetailBloodGlucoseViewState()
}
