/*
 * Maps integer codes 0 and 1 to pharmacy list modes; fromInt throws on any other code.
 */
package com.caltatia.data.enums

enum class PharmacyListType(val value: Int) {
    NEARBY(0),
    SELECT_ADDRESS(1);

    companion object {
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
