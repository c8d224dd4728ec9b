/*
 * Orders measurement details so ones whose track name equals the selected indicator's KPI name
 * come first.
 */
package com.caltatia.ui.plannedcare.indicators.detail

import com.caltatia.data.models.MeasurementDetail

// Puts details whose track name matches the selected indicator's KPI first.
class IndicatorDetailViewModelRequestGetMedicalDataFromDeviceLambdaInlinedSortedByDescendingClosure0x1(private val viewModel: IndicatorDetailViewModel) :
    Comparator<MeasurementDetail> {
    override fun compare(o1: MeasurementDetail, o2: MeasurementDetail): Int {
        // Arguments are swapped, so a match (true) sorts before a non-match (false); two matches
        // or two non-matches give 0.
        return compareValues(
            o2.trackName == viewModel.selectedIndicator.kpiName,
            o1.trackName == viewModel.selectedIndicator.kpiName
        )
    }
}
