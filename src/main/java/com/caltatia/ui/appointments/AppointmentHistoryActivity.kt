/*
 * Shows a list of appointments that the caller passes in the launch intent, with an empty-state
 * message when the list has none. Tapping a row opens AppointmentDetailDialog. The dialog's
 * direction action then opens SlotsActivity for that appointment's facility, medical service and
 * doctor. For two specific service ids, a tap is ignored unless all three of those ids are
 * present.
 */
package com.caltatia.ui.appointments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.data.models.Appointment
import com.caltatia.databinding.ActivityAppointmentHistoryBinding
import com.caltatia.ui.appointments.appointmentdetail.AppointmentDetailDialog
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class AppointmentHistoryActivity : BaseActivity() {

    private val binding by lazy {
        ActivityAppointmentHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily and given the row-tap handler, so each tapped Appointment goes to
     * showAppointmentOptionDialog.
     */
    private val appointmentHistoryAdapter by lazy { AppointmentsAdapter(::showAppointmentOptionDialog) }

    companion object {
        private const val EXTRAS_APPOINTMENTS = "EXTRAS_APPOINTMENTS"

        /**
         * An ArrayList matches the Serializable overload of putExtra, so the list is serialized
         * into the intent under EXTRAS_APPOINTMENTS.
         */
        fun createIntent(context: Context, appointments: ArrayList<Appointment>): Intent {
            val intent = Intent(context, AppointmentHistoryActivity::class.java)
            intent.putExtra(EXTRAS_APPOINTMENTS, appointments)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupRecyclerView()

        // Reads the list back with the same key that createIntent wrote.
        val appointments = intent.getDataExtra<ArrayList<Appointment>>(EXTRAS_APPOINTMENTS)
        setList(appointments)
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Hospital Appointment History View",
            AppointmentHistoryActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.appointment_history))
        binding.toolbar.onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupRecyclerView() {
        binding.rvAppointmentHistory.adapter = appointmentHistoryAdapter
        binding.rvAppointmentHistory.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The adapter is updated before the empty check, so an empty list still clears the rows and
     * shows tvAppointmentsEmptyInfo.
     */
    private fun setList(appointments: ArrayList<Appointment>) {
        appointmentHistoryAdapter.updateAdapter(appointments)
        if (appointments.isEmpty()) {
            binding.tvAppointmentsEmptyInfo.setVisible()
        } else {
            binding.tvAppointmentsEmptyInfo.setGone()
        }
    }

    private fun showAppointmentOptionDialog(item: Appointment) {
        // Only service ids "2323" and "2301" get the null check; if any of the three ids is null,
        // the tap does nothing and no dialog opens. Other services reach the dialog without this
        // check.
        if (item.serviceId == "2323" || item.serviceId == "2301") {
            if (item.medicalServiceId == null || item.facilityId == null || item.doctorId == null)
                return
        }

        // The dialog gets only this item and a callback; choosing the direction action opens the
        // slot screen for the same appointment.
        AppointmentDetailDialog(
            appointment = item,
            onGetDirectionClick = {
                navigateToDoctorSchedule(item)
            },
            context = this
        ).show()
    }

    /**
     * The three ids are asserted non-null and passed to SlotsActivity together with the display
     * names of the facility, doctor and medical service.
     */
    private fun navigateToDoctorSchedule(item: Appointment) {
        startActivity(
            SlotsActivity.createIntent(
                this,
                item.facilityId!!,
                item.medicalServiceId!!,
                item.doctorId!!,
                item.facilityName,
                item.doctorName,
                item.medicalServiceName
            )
        )
    }

}
