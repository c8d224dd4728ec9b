/*
 * Maps plan appointment statuses to integer codes, label strings and icon colours; WAITING and
 * SCHEDULED share one colour.
 */
package com.caltatia.data.enums

import com.caltatia.R

enum class PlanStatusType(val value: Int, val textRes: Int, val iconColorRes: Int) {
    NOT_SCHEDULED(0, R.string.appointment_was_not_booked, R.color.tomato),
    WAITING(1, R.string.waiting_for_book_appointment, R.color.naples_yellow),
    SCHEDULED(2, R.string.appointment_was_booked, R.color.naples_yellow),
    COMPLETED(3, R.string.appointment_completed, R.color.leafy_green),
    NOT_COMPLETED(4, R.string.appointment_not_completed, R.color.tomato);

    companion object {
        /**
         * Any code outside 0 to 4, for example 9, becomes WAITING instead of throwing.
         */
        fun fromInt(value: Int) = entries.firstOrNull { it.value == value }
            ?: WAITING
    }
}
