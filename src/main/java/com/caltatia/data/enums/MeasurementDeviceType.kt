/*
 * Maps integer codes to measuring device brands, each with a display string; fromInt throws on an
 * unknown code.
 */
package com.caltatia.data.enums

import com.caltatia.R

enum class MeasurementDeviceType(val value: Int, val resId: Int) {
    HUAWEI(0, R.string.huawei),
    ABBOTT(1, R.string.abbott);

    companion object {
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
