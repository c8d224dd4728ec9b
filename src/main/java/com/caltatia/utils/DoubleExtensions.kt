/*
 * Formats nullable doubles as text, treating null as 0.0.
 */
package com.caltatia.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Double?.toDecimal(): String {
    return DecimalFormat("#,##0.00", DecimalFormatSymbols(LangUtils.currentAppLocale)).format(this ?: 0.0)
}

fun Double?.toPrice(): String {
    return "${this.toDecimal()}${'\u20BA'}"
}

fun Double?.roundOffDecimal(): String {
    val df = DecimalFormat("#.#")
    // CEILING rounds up to one decimal, so 2.31 gives "2.4" and 3.0 gives "3".
    df.roundingMode = RoundingMode.CEILING

    return df.format(this ?: 0.0)
}
