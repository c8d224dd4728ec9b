/*
 * Maps nullable integer codes to measurement sources.
 */
package com.caltatia.data.enums

enum class MeasurementSourceType(val value: Int) {
    CEREBRAL(1),
    SELF(2),
    DEVICE(3);

    companion object {
        /**
         * A null or unknown code falls back to SELF instead of throwing.
         */
        fun fromInt(value: Int?) = entries.find { value != null && it.value == value } ?: SELF
    }
}
