/*
 * Confirms a booked AppointmentAccept in a dialog the user must leave through one of its buttons.
 * onCreate fills the hospital, service, doctor, date and time rows and picks the type and
 * description texts from isOnlineAppointment. It shows the doctor's note block only when there is
 * a note, and each payment button only when resultObject asks for it. Every button but
 * add-to-calendar dismisses the dialog before calling its callback.
 */
package com.caltatia.ui.appointments.appointmentsuccess

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.models.AppointmentAccept
import com.caltatia.databinding.DialogAppointmentSuccessBinding
import com.caltatia.network.responses.appointmentresponses.AddVideoAppointmentResultObject
import com.caltatia.ui.appointments.doctornote.DoctorNoteActivity
import com.caltatia.utils.convertDate
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

/**
 * The booked appointment: go to the appointments, add it to the calendar and, when the booking asks for it,
 * pay online or with Life Club credit.
 */
class AppointmentSuccessDialog(
    private val appointment: AppointmentAccept,
    private val resultObject: AddVideoAppointmentResultObject?,
    private val onNavigateToHome: () -> Unit,
    private val onAddCalendar: (AppointmentAccept) -> Unit,
    private val onPayAtCounter: () -> Unit,
    private val onPayWithLifeClub: () -> Unit,
    context: Context
) : AlertDialog(context) {

    /**
     * Inflated on first access in onCreate from the dialog's layoutInflater.
     */
    private val binding: DialogAppointmentSuccessBinding by lazy {
        DialogAppointmentSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Not cancelable: back and outside taps do nothing, so the dialog closes only through
        // btnAppointments or a payment button.
        setCancelable(false)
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
            tvDesc.text = context.getString(
                if (appointment.isOnlineAppointment) R.string.video_call_appointment_request_has_been_booked
                else R.string.appointment_request_has_been_booked
            )

            // A null or empty note hides the whole block, and tvShowContinue then gets no
            // listener.
            if (appointment.doctorNote.isNullOrEmpty()) {
                llDoctorNote.setGone()
            } else {
                llDoctorNote.setVisible()
                tvDoctorNote.text = appointment.doctorNote
                tvShowContinue.setOnClickListener {
                    context.startActivity(DoctorNoteActivity.createIntent(context, appointment.doctorNote.orEmpty()))
                }
            }

            // A null resultObject makes both comparisons false, so both payment buttons stay
            // hidden; each flag shows its button only when it is exactly true.
            if (resultObject?.nextStep == true) btnOnlinePayment.setVisible() else btnOnlinePayment.setGone()
            if (resultObject?.hasLifeClubCredit == true) btnLifeClubPayment.setVisible() else btnLifeClubPayment.setGone()

            btnAppointments.setOnClickListener {
                dismiss()
                onNavigateToHome.invoke()
            }
            // This click does not dismiss: after the appointment is added to the calendar the
            // dialog stays open for the other buttons.
            btnAddToCalendar.setOnClickListener {
                onAddCalendar.invoke(appointment)
            }
            btnOnlinePayment.setOnClickListener {
                dismiss()
                onPayAtCounter.invoke()
            }
            btnLifeClubPayment.setOnClickListener {
                dismiss()
                onPayWithLifeClub.invoke()
            }
        }
    }
}
