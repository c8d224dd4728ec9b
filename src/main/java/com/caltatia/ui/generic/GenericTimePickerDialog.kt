/*
 * Wraps the platform TimePickerDialog in a DialogFragment that opens at the current time and hands
 * the pick to the constructor's listener.
 */
package com.caltatia.ui.generic

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class GenericTimePickerDialog(
    private val timePickerTimeListener: TimePickerDialog.OnTimeSetListener? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismiss() // recreated without its listener
        val calendar = Calendar.getInstance()
        // Hour and minute are read from the device clock at creation; the final true picks the
        // 24-hour layout.
        return TimePickerDialog(
            requireContext(),
            timePickerTimeListener,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )
    }

    interface TimePickerListener {
        fun onTimeSelected(hour: Int, minute: Int)
    }
}
