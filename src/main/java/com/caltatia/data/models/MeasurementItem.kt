/*
 * Pairs a view type with an optional name and measurement, both defaulting to null.
 */
package com.caltatia.data.models

import com.caltatia.data.enums.IndicatorViewType

data class MeasurementItem(
    val viewType: IndicatorViewType,
    val name: String? = null,
    val content: MeasurementDetail? = null
)
