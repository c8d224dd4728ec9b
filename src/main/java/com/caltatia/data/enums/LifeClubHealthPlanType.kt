/*
 * Maps codes 0 and 1 to plan kinds; fromInt throws for other codes.
 */
package com.caltatia.data.enums

enum class LifeClubHealthPlanType(val value: Int) {
    HEALTH_PLAN(0),
    PLANNED_CARE(1);

    companion object {
        fun fromInt(value: Int) =
            LifeClubHealthPlanType.entries.first { it.value == value }
    }
}
