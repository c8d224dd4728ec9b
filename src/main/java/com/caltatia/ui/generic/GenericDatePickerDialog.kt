package com.caltatia.ui.generic

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.caltatia.data.enums.DateFormatType
import com.caltatia.utils.toDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/*
* Any EditText's date picker (android DatePickerDialog, optionally followed by a time picker).
*    - `editText`: the field that shows the picked date (dd.MM.yyyy); a date already in it is preselected.
*    - `isMaxDateToday`: no date after today can be picked.
*    - `isMinDateToday`: no date before today can be picked.
*    - `isTimeRequired`: the time picker opens after the date is picked.
*    - `onDateSetListener`: when given, the picked date goes to it instead of the EditText.
*    - `onTimeSetListener`: when given, the picked time goes to it instead of being added to the EditText.
* */
class GenericDatePickerDialog(
    private val editText: EditText? = null,
    private val isMaxDateToday: Boolean = true,
    private val isMinDateToday: Boolean = false,
    private val isTimeRequired: Boolean = false,
    private val onDateSetListener: OnDateSetListener? = null,
    private val onTimeSetListener: TimePickerDialog.OnTimeSetListener? = null
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismiss() // recreated without its field and listeners
        val calendar = Calendar.getInstance()
        editText?.text?.toString()?.takeIf { it.isNotEmpty() }
            ?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
            ?.let { calendar.time = it }

        return DatePickerDialog(
            requireContext(),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            val today = Calendar.getInstance().timeInMillis
            if (isMaxDateToday) datePicker.maxDate = today
            if (isMinDateToday) datePicker.minDate = today
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (onDateSetListener != null) {
            onDateSetListener.onDateSet(year, month + 1, dayOfMonth)
        } else {
            val calendar = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
            editText?.setText(
                SimpleDateFormat(DateFormatType.DATE_WITH_DOT.format, Locale.getDefault()).format(calendar.time)
            )
        }

        if (isTimeRequired) {
            val now = Calendar.getInstance()
            TimePickerDialog(
                requireContext(),
                onTimeSetListener ?: TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    editText?.setText(String.format("%s %02d:%02d", editText.text, hour, minute))
                },
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                true
            ).show()
        }
    }

    // month is 1-12
    interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int, day: Int)
    }
}
