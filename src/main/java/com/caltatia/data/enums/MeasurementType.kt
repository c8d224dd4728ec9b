/*
 * Maps integer codes to measurement kinds, each with a detail info string resource.
 */
package com.caltatia.data.enums

import com.caltatia.R

enum class MeasurementType(val value: Int, val resId: Int) {
    AO(1, R.string.measurement_detail_ao_info),
    MANUAL(2, R.string.measurement_detail_manual_info),
    SMART_DEVICE(3, R.string.measurement_detail_device_info);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given code, for example 0 or 4.
         */
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
