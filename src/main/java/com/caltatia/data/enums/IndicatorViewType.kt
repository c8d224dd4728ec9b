/*
 * Maps codes 0 and 1 to kinds; fromInt throws on others.
 */
package com.caltatia.data.enums

enum class IndicatorViewType(val value: Int) {
    HEADER(0),
    DETAIL(1);

    companion object {
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
