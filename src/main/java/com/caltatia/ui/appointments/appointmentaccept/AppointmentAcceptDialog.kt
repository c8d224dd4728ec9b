/*
 * An AlertDialog that fills its own layout from an AppointmentAccept. It shows the facility,
 * service and doctor, the date converted from dotted to spaced format, the time, and whether it is
 * a video call or a hospital visit. The doctor note row appears only when the note is non-empty,
 * and its link opens DoctorNoteActivity with that note. Both buttons dismiss the dialog, and only
 * OK then calls onAccept.
 */
package com.caltatia.ui.appointments.appointmentaccept

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.models.AppointmentAccept
import com.caltatia.databinding.DialogAppointmentAcceptBinding
import com.caltatia.ui.appointments.doctornote.DoctorNoteActivity
import com.caltatia.utils.convertDate
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

/** The chosen slot before booking: OK books it, deny goes back to the minutes. */
class AppointmentAcceptDialog(
    private val appointment: AppointmentAccept,
    private val onAccept: () -> Unit,
    context: Context
) : AlertDialog(context) {

    private val binding: DialogAppointmentAcceptBinding by lazy {
        DialogAppointmentAcceptBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This runs after setContentView, and the ?. calls skip the animation when there is no
        // window.
        window?.attributes?.windowAnimations = R.style.DialogTheme
        binding.apply {
            tvHospital.text = appointment.hospitalName
            tvService.text = appointment.serviceName
            tvDoctor.text = appointment.doctorName
            tvAppointmentDate.text = convertDate(
                appointment.appointmentDate,
                inputDateFormatType = DateFormatType.DATE_WITH_DOT,
                outputDateFormat = DateFormatType.DATE_WITH_SPACE
            )
            tvHour.text = appointment.appointmentTime
            tvAppointmentType.text = context.getString(
                if (appointment.isOnlineAppointment) R.string.video_call_appointment else R.string.hospital_appointment
            )
            tvDesc.text = context.getString(R.string.please_check_appointment_info)

            if (appointment.doctorNote.isNullOrEmpty()) {
                llDoctorNote.setGone()
            } else {
                llDoctorNote.setVisible()
                tvDoctorNote.text = appointment.doctorNote
                tvShowContinue.setOnClickListener {
                    // orEmpty only satisfies the type here, since this branch runs only when the
                    // note is non-empty.
                    context.startActivity(DoctorNoteActivity.createIntent(context, appointment.doctorNote.orEmpty()))
                }
            }

            btnOk.setOnClickListener {
                // The dialog is dismissed before onAccept runs, so anything onAccept shows next
                // appears with this dialog already gone.
                dismiss()
                onAccept.invoke()
            }
            btnDeny.setOnClickListener { dismiss() }
        }
    }
}
