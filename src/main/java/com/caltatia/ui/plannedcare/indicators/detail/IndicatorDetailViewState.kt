/*
 * States the indicator detail screen can be in: loading, success carrying items plus details
 * grouped by string key, warning, or error.
 */
package com.caltatia.ui.plannedcare.indicators.detail

import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem

sealed class IndicatorDetailViewState {
    data object LoadingState : IndicatorDetailViewState()
    data class SuccessState(
        val dataList: List<MeasurementItem>,
        val groupedData: Map<String, List<MeasurementDetail>>
    ) : IndicatorDetailViewState()

    /**
     * Unlike ErrorState, this message may be null.
     */
    data class WarningState(val message: String?) : IndicatorDetailViewState()
    data class ErrorState(val message: String) : IndicatorDetailViewState()
}
