/*
 * Numbers the contract kinds 1 to 7; fromInt returns the matching entry and throws
 * NoSuchElementException for any unmatched code.
 */
package com.caltatia.data.enums

enum class LifeClubContractType(val value: Int) {
    MEMBERSHIP_AGREEMENT(1),
    KVKK(2),
    MARKETING(3),
    PRELIMINARY(4),
    DISTANCE_SELLING(5),
    PRIVACY(6),
    CLARIFICATION_TEXT(7);

    companion object {
        fun fromInt(value: Int) =
            LifeClubContractType.entries.first { it.value == value }
    }
}
