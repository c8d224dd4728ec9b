/*
 * Turns a title, an hour-minute string and a dot-separated date into a 20-minute event, then
 * inserts it through the Android calendar content provider. DateUtils does the parsing, and
 * java.util.Calendar computes the start and end in the device's default time zone.
 */
package com.caltatia.utils.helper

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.caltatia.data.enums.DateFormatType
import com.caltatia.utils.DateUtils
import java.util.Calendar
import java.util.TimeZone

class CalendarHelper {
    companion object {

        fun addEvent(title: String, hourMinutes: String, date: String, context: Context) {
            val hourMinutesSeparated = DateUtils.separateHourMinutes(hourMinutes)
            val hour = hourMinutesSeparated.first.toInt()
            val minute = hourMinutesSeparated.second.toInt()

            val separateDateNumbers = DateUtils.separateDateNumbers(date, DateFormatType.DATE_WITH_DOT.format)
            val day = separateDateNumbers.second.toInt()
            // Calendar months are zero-based, so a parsed 03 becomes 2 for March.
            val month = separateDateNumbers.third.toInt() - 1
            val year = separateDateNumbers.first.toInt()

            val beginTime: Calendar = Calendar.getInstance()
            beginTime.set(year, month, day, hour, minute)
            val startMillis: Long = beginTime.timeInMillis

            val endTime: Calendar = Calendar.getInstance()
            endTime.set(year, month, day, hour, minute)
            // add carries over into the hour and the day: a 23:50 start ends at 00:10 on the next
            // day.
            endTime.add(Calendar.MINUTE, 20)

            val endMillis = endTime.timeInMillis

            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, 1)
                put(CalendarContract.Events.DTSTART, startMillis)
                put(CalendarContract.Events.DTEND, endMillis)
                put(CalendarContract.Events.TITLE, title)
                // The calendar provider requires a time zone when inserting an event.
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }

            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        }
    }
}
