/*
 * Shows one Appointment in a dialog and hands the user's choice back to the caller. onCreate
 * inflates the binding and fills the text rows. It derives the type label from serviceId, and the
 * status label and icon from serviceId, isActive and isCompleted, then wires the buttons. Each
 * optional callback decides, through the private setAction extension, whether its button appears
 * at all; Ok only dismisses.
 */
package com.caltatia.ui.appointments.appointmentdetail

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.models.Appointment
import com.caltatia.databinding.DialogAppointmentDetailBinding
import com.caltatia.utils.convertDate
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

/**
 * An appointment's details. Upcoming appointments offer delete, add to calendar and join (video calls);
 * past ones offer booking the same doctor again.
 */
class AppointmentDetailDialog(
    private val appointment: Appointment,
    private val onDeleteClick: (() -> Unit)? = null,
    private val onAddToCalendarClick: (() -> Unit)? = null,
    private val onJoinClick: (() -> Unit)? = null,
    context: Context,
    private val onGetDirectionClick: (() -> Unit)? = null,
) : AlertDialog(context) {

    /**
     * Built on first access, which is the setContentView call in onCreate, using the dialog's own
     * layoutInflater.
     */
    private val binding: DialogAppointmentDetailBinding by lazy {
        DialogAppointmentDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.attributes?.windowAnimations = R.style.DialogTheme
        binding.apply {
            tvDoctorName.text = appointment.doctorName
            tvHospitalName.text = appointment.facilityName
            tvServiceName.text = appointment.medicalServiceName
            tvAppointmentDate.text = convertDate(
                appointment.appointmentDate,
                inputDateFormatType = DateFormatType.DATE_WITH_DOT,
                outputDateFormat = DateFormatType.DATE_WITH_SPACE
            )
            tvHour.text = appointment.appointmentTime
            // Any serviceId outside the four listed values, null included, falls to the hospital
            // appointment label.
            tvAppointmentType.text = context.getString(
                when (appointment.serviceId) {
                    "2323", "99999999" -> R.string.video_call_appointment
                    "3888" -> R.string.hospital_follow_up_appointment
                    "2301" -> R.string.video_call_follow_up_appointment
                    else -> R.string.hospital_appointment
                }
            )
            // Branches are tried in order, so serviceId "99999999" wins over the flags: an active
            // appointment with that id still reads waiting_for_approval, and isActive wins over
            // isCompleted.
            tvStatus.text = context.getString(
                when {
                    appointment.serviceId == "99999999" -> R.string.waiting_for_approval
                    appointment.isActive -> R.string.appointment_was_booked
                    appointment.isCompleted -> R.string.completed
                    else -> R.string.not_completed
                }
            )
            ivStatus.setImageResource(
                when {
                    appointment.serviceId == "99999999" -> R.drawable.bg_appointment_status_waiting_day
                    // Active and completed appointments share one icon; only an appointment that
                    // is neither, with another serviceId, gets the not-completed icon.
                    appointment.isActive || appointment.isCompleted -> R.drawable.bg_appointment_status_completed
                    else -> R.drawable.bg_appointment_status_not_completed
                }
            )

            btnDelete.setAction(onDeleteClick)
            btnAddToCalendar.setAction(onAddToCalendarClick)
            // takeIf turns onJoinClick into null unless the appointment is online and has both a
            // video room id and a person token, and setAction then hides the join button; a null
            // onJoinClick hides it as well.
            btnJoin.setAction(
                onJoinClick.takeIf {
                    appointment.isOnlineAppointment && appointment.videoCallRoomId != null && appointment.personVideoToken != null
                }
            )
            // btnReschedule follows the same rule with onGetDirectionClick: it is shown only when
            // that callback is given.
            btnReschedule.setAction(onGetDirectionClick)
            btnOk.setOnClickListener { dismiss() }
        }
    }

    /** Shows the button only when it has an action; a click closes the dialog and runs it. */
    private fun Button.setAction(action: (() -> Unit)?) {
        if (action == null) {
            setGone()
            return
        }
        setVisible()
        setOnClickListener {
            dismiss()
            action.invoke()
        }
    }
}
