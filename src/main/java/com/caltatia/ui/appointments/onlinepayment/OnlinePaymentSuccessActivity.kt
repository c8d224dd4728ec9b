/*
 * Shows the result screen after an appointment payment or booking. onCreate reads the credit id
 * and appointment from the extras that createIntent stores, picks a status message, builds a
 * one-line summary and shows or hides the video-appointment note. The close button and the system
 * back press both end in goBack. goBack rebuilds the task around the appointments list and, for a
 * life club session, also clears that session info and opens the external app.
 */
package com.caltatia.ui.appointments.onlinepayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.models.AppointmentAccept
import com.caltatia.databinding.ActivityOnlinePaymentSuccessBinding
import com.caltatia.ui.appointments.AppointmentsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.AppUtils
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class OnlinePaymentSuccessActivity : BaseActivity() {

    private val binding: ActivityOnlinePaymentSuccessBinding by lazy {
        ActivityOnlinePaymentSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Back presses are taken over so that leaving this screen always goes through goBack.
        addOnBackPressedListener {
            goBack()
        }

        setupToolbar()

        val lifeClubCreditId = intent.getStringExtra(EXTRAS_DATA_LIFE_CLUB_CREDIT_ID)
        val appointment = intent.getDataExtra<AppointmentAccept>(EXTRAS_DATA_APPOINTMENT)

        setupResultLabel(appointment, lifeClubCreditId)

        // The button label follows the session flag: life club sessions get a return-to-life-club
        // label, others a plain close.
        binding.btnClose.text = getString(if (SessionManager.isFromLifeClub) R.string.return_to_life_club else R.string.close)
        // Hospital, service, doctor, date and time are joined with bullets; the tsi string is
        // appended only for online appointments.
        binding.tvNavigation.text =
            appointment.hospitalName + " • " + appointment.serviceName + " • " + appointment.doctorName + " • " + appointment.appointmentDate + " • " + appointment.appointmentTime + " " + (if (appointment.isOnlineAppointment) " " + getString(
                R.string.tsi
            ) else "")
        if (appointment.isOnlineAppointment) {
            binding.tvVideoAppointmentInfo.setVisible()
        } else {
            binding.tvVideoAppointmentInfo.setGone()
        }

        binding.btnClose.setOnClickListener {
            // The tap goes through the dispatcher, so the listener registered above, and with it
            // goBack, handles it like a back press.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.payment_result))
    }

    override fun onResume() {
        super.onResume()

        mFirebaseUtils.logScreenViewEvent("Payment Result View", this.javaClass.name)
    }

    /**
     * Offline appointments get the booked-request text. Online ones with service id "2301" get the
     * video-call text. Other online ones with any non-null credit id get the life club success
     * text. Without a credit id, a life club session gets the request text and any other session
     * the plain success text. A null appointment leaves the label unchanged.
     */
    private fun setupResultLabel(appointment: AppointmentAccept?, lifeClubCreditId: String?) {
        appointment?.run {
            binding.tvAppointmentStatus.text =
                if (isOnlineAppointment)
                    if (serviceId == "2301") {
                        getString(R.string.video_call_appointment_request_has_been_booked)
                    } else {
                        if (SessionManager.isFromLifeClub) {
                            lifeClubCreditId?.let {
                                getString(R.string.payment_success_life_club_info)
                            } ?: run {
                                getString(R.string.payment_request_success_life_club_info)
                            }
                        } else {
                            lifeClubCreditId?.let {
                                getString(R.string.payment_success_life_club_info)
                            } ?: run {
                                getString(R.string.payment_success_info)
                            }
                        }
                    }
                else
                    getString(R.string.appointment_request_has_been_booked)
        }
    }

    private fun goBack() {
        if (SessionManager.isFromLifeClub) {
            // The session info is cleared first, then the appointments task is rebuilt, and then
            // the external app is opened on top.
            SessionManager.clearLifeClubInfo()
            navigateToAppointments()
            openLifeClubApp()
            return
        }

        navigateToAppointments()
    }

    private fun openLifeClubApp() {
        AppUtils.openApp(this, getString(R.string.caltatia_life), "com.extraloyalty.lifeclub")
    }

    private fun navigateToAppointments() {
        val appointmentsIntent = AppointmentsActivity.createIntent(this, true)
        // CLEAR_TASK with NEW_TASK replaces the whole back stack, so back from appointments cannot
        // return to the payment screens.
        appointmentsIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(appointmentsIntent)
        finish()
    }

    companion object {
        private const val EXTRAS_DATA_APPOINTMENT = "EXTRAS_DATA_APPOINTMENT"
        private const val EXTRAS_DATA_LIFE_CLUB_CREDIT_ID = "EXTRAS_DATA_LIFE_CLUB_CREDIT_ID"

        /**
         * lifeClubCreditId must be passed but may be null; whether it is null decides the status
         * message.
         */
        fun createIntent(
            context: Context,
            lifeClubCreditId: String?,
            appointment: AppointmentAccept? = null
        ): Intent {
            return Intent(context, OnlinePaymentSuccessActivity::class.java).apply {
                putExtra(EXTRAS_DATA_LIFE_CLUB_CREDIT_ID, lifeClubCreditId)
                putExtra(EXTRAS_DATA_APPOINTMENT, appointment)
            }
        }
    }
}
