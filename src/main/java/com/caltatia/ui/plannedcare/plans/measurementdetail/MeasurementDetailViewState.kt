/*
 * Screen states posted by MeasurementDetailViewModel: loading, a loaded list, a warning or error
 * message, or AddState.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail

import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem

sealed class MeasurementDetailViewState {

    data object LoadingState : MeasurementDetailViewState()

    /**
     * dataList holds date headers with their details, and groupedData holds the same records keyed
     * by track name.
     */
    data class SuccessState(
        val dataList: List<MeasurementItem>,
        val groupedData: Map<String, List<MeasurementDetail>>
    ) : MeasurementDetailViewState()

    data class WarningState(
        val message: String?
    ) : MeasurementDetailViewState()

    data class ErrorState(
        val message: String
    ) : MeasurementDetailViewState()

    data object AddState : MeasurementDetailViewState()
}
