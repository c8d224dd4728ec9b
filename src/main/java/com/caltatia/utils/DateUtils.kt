/*
 * Static helpers that format the current date or a given Calendar as dd.MM.yyyy, derive a weekday
 * name, and split time or date strings into parts. Each helper uses LangUtils.currentAppLocale and
 * a fresh formatter.
 */
package com.caltatia.utils

import com.caltatia.data.enums.DateFormatType
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DateUtils {

    companion object {

        private const val SHORT_DATE_FORMAT_WITH_DOT = "dd.MM.yyyy"

        fun getDate(cal: Calendar): String {
            val dateFormat: DateFormat =
                SimpleDateFormat(SHORT_DATE_FORMAT_WITH_DOT, LangUtils.currentAppLocale)
            return dateFormat.format(cal.time)
        }

        fun getCurrentDate(): String {
            val dateFormat: DateFormat =
                SimpleDateFormat(SHORT_DATE_FORMAT_WITH_DOT, LangUtils.currentAppLocale)
            return dateFormat.format(Calendar.getInstance().time)
        }

        fun getDayOfDate(date: String): String {

            try {

                return SimpleDateFormat("EEEE", LangUtils.currentAppLocale).format(
                    SimpleDateFormat(
                        SHORT_DATE_FORMAT_WITH_DOT,
                        LangUtils.currentAppLocale
                    ).parse(date)!!
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Unparsable input is returned unchanged instead of a weekday name.
            return date
        }

        fun separateHourMinutes(value: String): Pair<String, String> {
            // The value needs at least one colon or values[1] throws; any parts after a second
            // colon are dropped.
            val values = value.split(":")
            return Pair(values[0], values[1])
        }

        fun separateDateNumbers(value: String, pattern: String = DateFormatType.DATE_WITH_SLASH.format): Triple<String, String, String> {

            val date = SimpleDateFormat(pattern, LangUtils.currentAppLocale).parse(value)!!
            val calendar = Calendar.getInstance()
            calendar.time = date

            val year = calendar.get(Calendar.YEAR).toString()
            val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
            val monthShort =  SimpleDateFormat("MM", LangUtils.currentAppLocale).format(calendar.time)

            // The order is year, day, month rather than year, month, day; the day is unpadded,
            // such as 5, while the month keeps two digits, such as 03.
            return Triple(year, day, monthShort)

        }

    }

}
