/*
 * Fills one header row from a schedule day's date string, which is parsed with the DATE_WITH_DOT
 * format. The same date is formatted twice: as a long-year date in tvDate and as the long
 * day-of-week name in tvName.
 */
package com.caltatia.ui.appointments.slots

import androidx.recyclerview.widget.RecyclerView

import com.caltatia.data.enums.DateFormatType
import com.caltatia.databinding.RowLayoutAppointmentHourHeaderBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResultSlot
import com.caltatia.utils.convertDate

class SlotsHeaderViewHolder(val binding: RowLayoutAppointmentHourHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GetDoctorScheduleResultSlot) = with(binding) {
        tvDate.text = convertDate(
            item.date,
            inputDateFormatType = DateFormatType.DATE_WITH_DOT,
            outputDateFormat = DateFormatType.DATE_WITH_SPACE_LONG_YEAR
        )
        tvName.text = convertDate(
            item.date,
            inputDateFormatType = DateFormatType.DATE_WITH_DOT,
            outputDateFormat = DateFormatType.DATE_DAY_OF_WEEK_LONG
        )
    }
}
