/*
 * Extension helpers that format, parse and shift java.util.Date values using SimpleDateFormat
 * patterns from DateFormatType and Calendar arithmetic. Each call builds its own formatter or
 * Calendar, so nothing is shared between calls. The shift functions return a new Date and leave
 * the receiver unchanged. Formatting and parsing default to LangUtils.currentAppLocale.
 */
package com.caltatia.utils

import android.annotation.SuppressLint
import com.caltatia.data.enums.DateFormatType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.toString(dateFormatType: DateFormatType, locale: Locale = LangUtils.currentAppLocale): String {
    return SimpleDateFormat(dateFormatType.format, locale).format(this)
}

fun Date.addYear(amount: Int): Date {
    // Calendar.getInstance uses the default time zone, so day and hour shifts follow its
    // daylight-saving rules.
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.YEAR, amount)
    return cal.time
}

fun Date.minusYear(amount: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.YEAR, -amount)
    return cal.time
}

fun Date.addMonth(amount: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    // Calendar.add keeps the day within the new month, so adding one month to the 31st, when the
    // next month has 30 days, lands on the 30th.
    cal.add(Calendar.MONTH, amount)
    return cal.time
}

fun Date.minusMonth(amount: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.MONTH, -amount)
    return cal.time
}

fun Date.addDay(amount: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.DAY_OF_MONTH, amount)
    return cal.time
}

fun Date.minusDay(amount: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.DAY_OF_MONTH, -amount)
    return cal.time
}

fun Date.addHour(amount: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.HOUR_OF_DAY, amount)
    return cal.time
}

fun Date.minusHour(amount: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.HOUR_OF_DAY, -amount)
    return cal.time
}

@SuppressLint("SimpleDateFormat")
fun Date.convertTimeZonedDate(dateFormatType: DateFormatType): String {
    val format = SimpleDateFormat(dateFormatType.format, LangUtils.currentAppLocale)
    // The output is rendered in the "Turkey" zone ID, whatever the device zone is.
    format.timeZone = TimeZone.getTimeZone("Turkey")
    return format.format(this)
}

fun String.toDate(locale: Locale = LangUtils.currentAppLocale, dateFormatType: DateFormatType): Date? {
    // Returns null only when parsing throws; the default lenient parsing may still accept
    // out-of-range fields or ignore trailing text.
    try {
        return SimpleDateFormat(dateFormatType.format, locale).parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return null
}

fun convertDate(date: String?, locale: Locale = LangUtils.currentAppLocale, inputDateFormatType: DateFormatType, outputDateFormat: DateFormatType): String? {
    // Null input gives null, and unparsable input is returned as it is, so callers may get back
    // text that is still in the input pattern.
    return date?.let {
        try {
            SimpleDateFormat(
                outputDateFormat.format,
                locale
            ).format(
                SimpleDateFormat(
                    inputDateFormatType.format,
                    locale
                ).parse(date)!!
            )
        } catch (e: ParseException) {
            e.printStackTrace()
            date
        }
    }

}
