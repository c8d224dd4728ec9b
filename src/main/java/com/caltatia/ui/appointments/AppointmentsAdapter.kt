/*
 * Shows a list of appointments in a RecyclerView, one history row per item. updateAdapter replaces
 * the held list and redraws every row. onBindViewHolder then hands each row's appointment to the
 * holder's bind. bind uses the service id and the online flags to set the type label, which
 * buttons appear, and the status text and icon. It also wires the row, join and pre-appointment
 * clicks to the optional callbacks passed to the constructor.
 */
package com.caltatia.ui.appointments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.models.Appointment
import com.caltatia.databinding.RowAppointmentHistoryBinding
import com.caltatia.utils.convertDate
import com.caltatia.utils.setGone
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.setVisible

/**
 * Each callback is nullable, and a null one makes the matching click do nothing.
 */
class AppointmentsAdapter(
    private var onItemClick: ((Appointment) -> Unit)? = null,
    private var onJoinClick: ((Appointment) -> Unit)? = null,
    private var onReminderClick: (() -> Unit)? = null,
) :
    RecyclerView.Adapter<AppointmentsAdapter.AppointmentViewHolder>() {

    /**
     * The adapter keeps its own copy of the rows and only updateAdapter changes it, so later
     * changes to the caller's list do not alter what is shown.
     */
    private val dataList = mutableListOf<Appointment>()

    inner class AppointmentViewHolder(val binding: RowAppointmentHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Every view is set on each call, because a recycled holder still carries the previous
        // appointment's state.
        fun bind(data: Appointment) {
            with(binding) {
                tvDoctorName.text = data.doctorName
                tvServiceAndHospitalName.text =
                    data.medicalServiceName.plus(" / ").plus(data.facilityName)
                // Ids 2323 and 99999999 share the video call label, and any id not listed falls
                // back to the hospital appointment label.
                when (data.serviceId) {
                    "2323", "99999999" -> {
                        tvAppointmentType.text = tvAppointmentType.context.getString(R.string.video_call_appointment)
                    }
                    "3888" -> {
                        tvAppointmentType.text = tvAppointmentType.context.getString(R.string.hospital_follow_up_appointment)
                    }
                    "2301" -> {
                        tvAppointmentType.text = tvAppointmentType.context.getString(R.string.video_call_follow_up_appointment)
                    }
                    else -> {
                        tvAppointmentType.text = tvAppointmentType.context.getString(R.string.hospital_appointment)
                    }
                }
                if (data.isOnlineAppointment) {
                    // Join is shown only for an online appointment that has both a room id and a
                    // person token, so onJoinClick always receives an appointment with both set.
                    if (data.videoCallRoomId != null && data.personVideoToken != null) {
                        btnJoin.setVisible()
                        btnJoin.setOnClickListener {
                            onJoinClick?.invoke(data)
                        }
                    } else {
                        btnJoin.setGone()
                    }
                } else {
                    btnJoin.setGone()
                }
                // The pre-appointment button is visible only for ids 2301, 2323 and 99999999, but
                // its listener is set on every row.
                if (data.serviceId == "2301" || data.serviceId == "2323" || data.serviceId == "99999999") {
                    btnPreAppointmentInformation.setVisible()
                } else {
                    btnPreAppointmentInformation.setGone()
                }
                btnPreAppointmentInformation.setOnClickListener {
                    onReminderClick?.invoke()
                }
                tvStatus.setVisible()
                // Branch order matters here: id 99999999 wins over the flags, and isActive wins
                // over isCompleted, so an appointment that is both active and completed reads as
                // booked.
                tvStatus.text = when {
                    data.serviceId == "99999999" -> tvStatus.context.getString(R.string.waiting_for_approval)
                    data.isActive -> tvStatus.context.getString(R.string.appointment_was_booked)
                    data.isCompleted -> tvStatus.context.getString(R.string.completed)
                    else -> tvStatus.context.getString(R.string.not_completed)
                }
                ivStatus.setVisible()
                // Active and completed appointments share the completed drawable, and only id
                // 99999999 gets the waiting drawable.
                when {
                    data.serviceId == "99999999" -> {
                        ivStatus.setImageResource(R.drawable.bg_appointment_status_waiting_day)
                    }
                    data.isActive || data.isCompleted -> ivStatus.setImageResource(R.drawable.bg_appointment_status_completed)
                    else -> ivStatus.setImageResource(R.drawable.bg_appointment_status_not_completed)
                }
                // The date arrives in dot format and is rewritten into a short multi-line form
                // that includes the day.
                tvDate.text = convertDate(
                    data.appointmentDate, inputDateFormatType = DateFormatType.DATE_WITH_DOT,
                    outputDateFormat = DateFormatType.DATE_WITH_SPACE_SHORT_WITH_DAY_MULTI_LINE
                )
                tvHour.text = data.appointmentTime
                itemView.setSafeOnClickListener { onItemClick?.invoke(data) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder {
        return AppointmentViewHolder(
            RowAppointmentHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The list is cleared before adding, so it is replaced rather than appended to, and an empty
     * list empties the view.
     */
    fun updateAdapter(list: List<Appointment>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

}
