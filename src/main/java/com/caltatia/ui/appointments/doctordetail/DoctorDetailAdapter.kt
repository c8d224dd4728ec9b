/*
 * Shows each doctor-detail entry as a row with its facility and service name. It keeps its own
 * list, which updateAdapter replaces wholesale, and it hands the click callback from its
 * constructor to every holder it binds.
 */
package com.caltatia.ui.appointments.doctordetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowLayoutDoctorDetailBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResultObject

class DoctorDetailAdapter(private val onClickItem: (GetDoctorDetailResultObject) -> Unit) : RecyclerView.Adapter<DoctorDetailViewHolder>() {

    /**
     * Owned by the adapter, so callers' lists are copied in rather than kept.
     */
    private val dataList = arrayListOf<GetDoctorDetailResultObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorDetailViewHolder {
        val binding = RowLayoutDoctorDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DoctorDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DoctorDetailViewHolder, position: Int) {
        holder.bind(dataList[position], onClickItem)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Clearing then adding replaces the previous contents, and notifyDataSetChanged redraws all
     * rows since no diff is computed.
     */
    fun updateAdapter(list: List<GetDoctorDetailResultObject>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
