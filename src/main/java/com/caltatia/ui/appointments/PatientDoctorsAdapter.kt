/*
 * The row count is the list size plus one, so an empty list still shows the extra row. Row type
 * depends only on position, and onBindViewHolder dispatches on the holder's class. Doctor rows
 * load a photo by doctor code with Glide, fall back to a drawable on error, and hand the tapped
 * entry to seeTimeCallBack. The extra row calls doCallBack.
 */
package com.caltatia.ui.appointments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltatia.R
import com.caltatia.databinding.RowLayoutPatientDoctorsAddBinding
import com.caltatia.databinding.RowLayoutPatientDoctorsBinding
import com.caltatia.network.responses.appointmentresponses.GetPatientDoctorsResultObject
import com.caltatia.utils.helper.AOUrlHelper

/** The patient's doctors, then a last row that starts a new appointment. */
class PatientDoctorsAdapter(
    private val doCallBack: () -> Unit,
    private val seeTimeCallBack: (GetPatientDoctorsResultObject) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<GetPatientDoctorsResultObject>()

    inner class DoctorViewHolder(val binding: RowLayoutPatientDoctorsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: GetPatientDoctorsResultObject) {
            with(binding) {
                Glide.with(ivDoctor)
                    .load(AOUrlHelper.getDoctorPhotoUrl(data.doctorCode))
                    .error(R.drawable.ic_man)
                    .into(ivDoctor)
                tvDoctorName.text = data.doctorName
                tvHospitalName.text = data.facilityName
                tvServiceName.text = data.medicalServiceName
                // The listener is set again on every bind, so a recycled row always reports the
                // entry it now shows.
                itemView.setOnClickListener { seeTimeCallBack.invoke(data) }
            }
        }
    }

    inner class AddViewHolder(val binding: RowLayoutPatientDoctorsAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.llRow.setOnClickListener { doCallBack.invoke() }
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (position < dataList.size) VIEW_TYPE_DOCTOR else VIEW_TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_DOCTOR) {
            DoctorViewHolder(RowLayoutPatientDoctorsBinding.inflate(inflater, parent, false))
        } else {
            AddViewHolder(RowLayoutPatientDoctorsAddBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DoctorViewHolder -> holder.bind(dataList[position])
            is AddViewHolder -> holder.bind()
        }
    }

    override fun getItemCount(): Int = dataList.size + 1

    fun updateAdapter(list: List<GetPatientDoctorsResultObject>) {
        // Entries are copied into dataList rather than keeping the caller's list.
        // notifyDataSetChanged then rebinds every row, the add row included.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_DOCTOR = 0
        private const val VIEW_TYPE_ADD = 1
    }
}
