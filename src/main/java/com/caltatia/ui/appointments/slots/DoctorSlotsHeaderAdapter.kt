/*
 * Holds the schedule days for a header list, one row per GetDoctorScheduleResultSlot, and binds
 * each row through SlotsHeaderViewHolder. The list is owned here and changes only through the two
 * update methods, which both redraw the whole list afterwards.
 */
package com.caltatia.ui.appointments.slots

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caltatia.databinding.RowLayoutAppointmentHourHeaderBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResultSlot

class DoctorSlotsHeaderAdapter : RecyclerView.Adapter<SlotsHeaderViewHolder>() {

    private val dataList: MutableList<GetDoctorScheduleResultSlot> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SlotsHeaderViewHolder {
        val binding = RowLayoutAppointmentHourHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SlotsHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlotsHeaderViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Replaces the contents, so an empty list leaves the header with no rows.
     */
    fun updateAdapter(list: List<GetDoctorScheduleResultSlot>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends a further page after the rows already held and keeps the earlier ones.
     */
    fun updateAdapterByPaging(list: List<GetDoctorScheduleResultSlot>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }


}
