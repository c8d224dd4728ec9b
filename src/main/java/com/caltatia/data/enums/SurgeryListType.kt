/*
 * Maps integer codes 0 and 1 to surgery and report list tabs; fromInt throws otherwise.
 */
package com.caltatia.data.enums

enum class SurgeryListType(val value: Int) {
    SURGERIES(0),
    REPORTS(1);

    companion object {
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
