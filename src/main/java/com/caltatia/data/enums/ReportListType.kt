/*
 * Maps integer codes 0 and 1 to report list tabs; fromInt throws on any other code.
 */
package com.caltatia.data.enums

enum class ReportListType(val value: Int) {
    REPORTS(0),
    INDICATORS(1);

    companion object {
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
