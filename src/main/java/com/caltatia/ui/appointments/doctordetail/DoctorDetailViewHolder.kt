/*
 * Fills one row with the facility and service names and wires its book button to pass this row's
 * entry to the callback.
 */
package com.caltatia.ui.appointments.doctordetail

import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowLayoutDoctorDetailBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResultObject

class DoctorDetailViewHolder(val binding: RowLayoutDoctorDetailBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: GetDoctorDetailResultObject, onClickItem: (GetDoctorDetailResultObject) -> Unit) {
        binding.tvHospitalName.text = item.facilityName
        binding.tvServiceName.text = item.medicalServiceName
        // The listener is reset on each bind, so a recycled row reports its current item.
        binding.tvBookAppointment.setOnClickListener { onClickItem(item) }
    }
}
