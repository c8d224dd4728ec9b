/*
 * Maps measurement statuses to integer codes, label strings and icon colours for plans.
 */
package com.caltatia.data.enums

import com.caltatia.R

enum class PlanMeasureStatusType(val value: Int, val textRes: Int, val iconColorRes: Int) {
    COMPLETED(1, R.string.measure_completed, R.color.leafy_green),
    WAITING(2, R.string.waiting_for_enter_measure, R.color.naples_yellow),
    NOT_COMPLETED(3, R.string.measure_not_completed, R.color.tomato);

    companion object {
        /**
         * An unknown code such as 0 or 7 falls back to WAITING, so it shows the waiting label and
         * naples_yellow icon.
         */
        fun fromInt(value: Int) = entries.firstOrNull { it.value == value }
            ?: WAITING
    }
}
