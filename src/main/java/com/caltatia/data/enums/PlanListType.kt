/*
 * Maps integer codes 0 and 1 to plan list tabs; fromInt throws on any other code.
 */
package com.caltatia.data.enums

enum class PlanListType(val value: Int) {
    CALENDAR(0),
    INDICATORS(1);

    companion object {
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
