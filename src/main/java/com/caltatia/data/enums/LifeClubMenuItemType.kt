/*
 * Codes run from 0 to 8 with 6 unused, so fromInt(6), like any unmatched code, throws
 * NoSuchElementException.
 */
package com.caltatia.data.enums

enum class LifeClubMenuItemType(val value: Int) {
    DOCTOR(0),
    DIETICIAN(1),
    PROTOCOL_OFFICER(2),
    PSYCHOLOGIST(3),
    LIFE_CLUB_PACKAGE(4),
    HEALTH_PLANS(5),
    CALL_CENTER(7),
    MAIN_USAGE(8);

    companion object {
        fun fromInt(value: Int) =
            entries.first { it.value == value }
    }
}
