/*
 * Lists the states the measurement view model posts: loading, a fetched list with its track-name
 * grouping, an error or warning message, and a finished insert.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.tension

import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem

sealed class MeasurementDetailTensionViewState {
    data object LoadingState: MeasurementDetailTensionViewState()
    data class SuccessState(
        val dataList: List<MeasurementItem>,
        val groupedData: Map<String, List<MeasurementDetail?>>
    ): MeasurementDetailTensionViewState()
    data class ErrorState(
        val message: String
    ): MeasurementDetailTensionViewState()
    /**
     * The message may be null because it comes straight from the response's messageDetail.
     */
    data class WarningState(
        val message: String?
    ): MeasurementDetailTensionViewState()
    data object AddState: MeasurementDetailTensionViewState()
}
