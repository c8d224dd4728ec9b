/*
 * Maps codes 1 to 4 to entries; fromInt throws NoSuchElementException on any unmatched code.
 */
package com.caltatia.data.enums

enum class LifeClubPackageType(val value: Int) {
    ACTIVE(1),
    PASSIVE(2),
    EXPIRED(3),
    PRE_ACTIVE(4);

    companion object {
        fun fromInt(value: Int) =
            LifeClubPackageType.entries.first { it.value == value }
    }
}
