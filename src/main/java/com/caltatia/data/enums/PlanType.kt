/*
 * Maps string codes to plan categories.
 */
package com.caltatia.data.enums

enum class PlanType(val value: String) {
    EXAMINATION("4"),
    BLOOD_GLUCOSE("100"),
    TENSION("101"),
    VACCINE("102");

    companion object {
        /**
         * Returns null for a null or unmatched code such as "5", so callers must handle the null.
         */
        fun fromString(value: String?): PlanType? =
            entries.firstOrNull { it.value == value }
    }
}
