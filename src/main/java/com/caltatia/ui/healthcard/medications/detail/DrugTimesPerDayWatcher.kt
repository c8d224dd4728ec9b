/*
 * Turns the doses-per-day field into a list of reminder times for the medication screen. Each edit
 * of the watched text rebuilds the activity's reminderHourList from the reminder start date, then
 * asks the activity to refresh through setList.
 */
package com.caltatia.ui.healthcard.medications.detail

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.caltatia.data.enums.DateFormatType
import com.caltatia.databinding.ActivityMedicationDetailBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DrugTimesPerDayWatcher internal constructor(
    private val binding: ActivityMedicationDetailBinding,
    private val activity: MedicationDetailActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Only a whole number from 1 to 10 builds times; empty, non-digit, zero or larger input
        // leaves the list empty, and setList still runs either way.
        if (s != null && s.toString() != "" && TextUtils.isDigitsOnly(
                s.toString()
            ) && s.toString().toIntOrNull() != null && Integer.parseInt(s.toString()) != 0 && Integer.parseInt(s.toString()) <= 10
        ) {
            activity.reminderHourList.clear()
            // Spread the doses evenly over the 1440 minutes of a day
            val intervalTime = (1440 / Integer.parseInt(binding.edtDrugTimesPerDay.text.toString()))
            val calendarInstance: Calendar = Calendar.getInstance()
            var startDate: Date?

            if (binding.edtReminderStartDate.text.toString() != "") {
                // The start date is read in one pattern and each reminder is written in another.
                startDate = SimpleDateFormat(DateFormatType.DATE_TIME_WITH_DOT.format).parse(binding.edtReminderStartDate.text.toString()) as Date
                calendarInstance.time = startDate
                activity.reminderHourList.add(
                    SimpleDateFormat(DateFormatType.DATE_TIME.format).format(calendarInstance.time)
                )
            }
            // The loop adds one fewer time than the dose count because the start date supplies the
            // first; 4 doses give the start, +6h, +12h and +18h.
            for (i in 1 until Integer.parseInt(binding.edtDrugTimesPerDay.text.toString())) {
                calendarInstance.add(Calendar.MINUTE, intervalTime)
                activity.reminderHourList.add(
                    SimpleDateFormat(DateFormatType.DATE_TIME.format).format(calendarInstance.time)
                )
            }
        } else {
            activity.reminderHourList.clear()
        }
        activity.setList()
    }
}
