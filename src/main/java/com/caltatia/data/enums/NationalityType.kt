/*
 * Maps integer codes to citizenship kinds, 1 for TURKISH_CITIZEN and 0 otherwise; fromInt throws
 * on other codes.
 */
package com.caltatia.data.enums

enum class NationalityType(val value: Int) {
    TURKISH_CITIZEN(1),
    OTHER_CITIZEN(0);
    companion object {
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
