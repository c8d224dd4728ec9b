/*
 * Lists report filter time ranges with integer ids, 0 for all time up to 4 for two years.
 */
package com.caltatia.data.enums

enum class ReportFilterTimeRangeType(val id: Int) {
    ALL(0),
    LAST_ONE_MONTH(1),
    LAST_SIX_MONTH(2),
    LAST_ONE_YEAR(3),
    LAST_TWO_YEAR(4)
}
