/*
 * Shows the patient's upcoming appointments and their doctors, and routes the user to booking,
 * history, reminder, slot and video-call screens. onCreate wires the layout, back handling,
 * toolbar, swipe-refresh, two lists and a LiveData observer, then asks the view model to load
 * appointments. Each emitted view state goes through renderViewState, which toggles a progress
 * dialog, shows an alert or rebuilds both lists. Taps from the adapters and the detail dialog come
 * back as callbacks defined here. Adding to the calendar needs WRITE_CALENDAR, and a denied
 * request sends the user to the app's settings page.
 */
package com.caltatia.ui.appointments

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.data.models.Appointment
import com.caltatia.databinding.ActivityAppointmentsBinding
import com.caltatia.network.responses.appointmentresponses.GetPatientDoctorsResultObject
import com.caltatia.ui.appointments.AppointmentsViewState.ErrorState
import com.caltatia.ui.appointments.AppointmentsViewState.LoadingState
import com.caltatia.ui.appointments.AppointmentsViewState.SuccessState
import com.caltatia.ui.appointments.AppointmentsViewState.WarningState
import com.caltatia.ui.appointments.appointmentdetail.AppointmentDetailDialog
import com.caltatia.ui.appointments.selecthospital.SelectHospitalActivity
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.videochat.VideoChatActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.helper.CalendarHelper
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import unnamed.InAppReviewHelper

/**
 * The activity is its own SwipeRefreshLayout listener, so a pull on the list lands in onRefresh.
 */
class AppointmentsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup uses
     * this same instance.
     */
    private val binding: ActivityAppointmentsBinding by lazy {
        ActivityAppointmentsBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view model that survives configuration changes, so loaded appointment lists
     * outlive a rotation.
     */
    private val viewModel by viewModels<AppointmentsViewModel>()

    /**
     * The callbacks are passed by position, so their order must match AppointmentsAdapter's
     * constructor: row tap opens the option dialog, then join, then reminders.
     */
    private val appointmentsAdapter by lazy {
        AppointmentsAdapter(
            ::showAppointmentOptionDialog,
            ::join,
            ::navigateToReminders
        )
    }

    private val patientDoctorsAdapter by lazy {
        PatientDoctorsAdapter(doCallBack = ::navigateToSelectHospitalActivity, seeTimeCallBack = ::navigateToDoctorSlotsActivity)
    }

    private val inAppReviewHelper by lazy {
        InAppReviewHelper()
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started; the callback gets a map of permission to granted flag.
     */
    private val permissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for (permission in permissions) {
            // The first denied entry shows one toast and opens settings, and the break stops a
            // second toast or settings launch when several permissions are denied.
            if (permission.value.not()) {
                Toast.makeText(this, R.string.calendar_permission, Toast.LENGTH_SHORT).show()
                openAppSettings()
                break
            }
        }
    }

    companion object {
        /**
         * Key of the boolean extra that goBack reads to decide between finishing and returning to
         * the main screen.
         */
        private const val EXTRAS_DATA_IS_FROM_GET_APPOINTMENT =
            "EXTRAS_DATA_IS_FROM_GET_APPOINTMENT"

        /**
         * Callers that omit the flag get false, so back simply finishes this screen.
         */
        fun createIntent(context: Context, isFromGetAppointment: Boolean = false) =
            Intent(context, AppointmentsActivity::class.java).apply {
                putExtra(EXTRAS_DATA_IS_FROM_GET_APPOINTMENT, isFromGetAppointment)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both the system back gesture and the toolbar arrow end up here, because the toolbar
        // forwards to the back dispatcher.
        addOnBackPressedListener {
            goBack()
        }
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerViews()
        setupObservers()

        binding.tvAppointmentHistory.setOnClickListener {
            navigateToAppointmentHistory()
        }
        binding.btnAddAppointment.setOnClickListener {
            navigateToSelectHospitalActivity()
        }

        // Called after setupObservers, so the states produced by this load reach renderViewState.
        viewModel.requestGetAllAppointments()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a child screen logs another view event.
        mFirebaseUtils.logScreenViewEvent(
            "Hospital Appointment View",
            AppointmentsActivity::class.java.name,
        )
    }

    private fun goBack() {
        // Screens opened with the flag set have main rebuilt instead of just finishing this one.
        if (intent.getDataExtra(EXTRAS_DATA_IS_FROM_GET_APPOINTMENT)) {
            navigateToMain()
        } else {
            finish()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.appointments))
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerViews() {
        binding.rvAppointments.apply {
            adapter = appointmentsAdapter
            layoutManager = LinearLayoutManager(this@AppointmentsActivity)
        }
        binding.rvDoctors.adapter = patientDoctorsAdapter
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { renderViewState(it) }
    }

    private fun setupUI(successState: SuccessState) {
        binding.apply {
            llContent.setVisible()

            // The history link only appears when there is at least one past appointment to pass to
            // the history screen.
            if (viewModel.pastAppointments.isEmpty()) {
                tvAppointmentHistory.setGone()
            } else {
                tvAppointmentHistory.setVisible()
            }

            val waitingAppointments = viewModel.waitingAppointments
            // Only active entries count toward the badge and decide whether the list is shown; the
            // adapter below still receives every waiting appointment.
            val waitingAppointmentsCount = waitingAppointments.filter { it.isActive }.size
            if (waitingAppointmentsCount > 0) {
                tvAppointmentsEmptyInfo.setGone()
                rvAppointments.setVisible()
                tvAppointmentsCount.apply {
                    setVisible()
                    // The badge caps its text: 999 shows "999", while 1000 or more shows "999+".
                    text = if (waitingAppointmentsCount < 1000) {
                        waitingAppointmentsCount.toString()
                    } else {
                        "999+"
                    }
                    textSize = getTextSizeByAppointmentCount(waitingAppointmentsCount)
                }
                // Sorted ascending by appointmentDate, with appointmentTime breaking ties between
                // appointments on the same date.
                appointmentsAdapter.updateAdapter(waitingAppointments.sortedWith(compareBy<Appointment> {
                    it.appointmentDate
                }.thenBy {
                    it.appointmentTime
                }))
                // The review prompt is requested on every success state that has at least one
                // active appointment.
                showInAppReviewPopup()
            } else {
                tvAppointmentsEmptyInfo.setVisible()
                tvAppointmentsCount.setGone()
                rvAppointments.setGone()
            }

            if (successState.doctors.isNotEmpty()) {
                tvDoctorsEmptyInfo.setGone()
                rvDoctors.setVisible()
                patientDoctorsAdapter.updateAdapter(successState.doctors)
            } else {
                tvDoctorsEmptyInfo.setVisible()
            }
        }
    }

    /**
     * Shrinks the badge text as the count gains digits, in scaled pixels: 5 gives 16, 42 gives 14,
     * 250 gives 12 and 1500 gives 10.
     */
    private fun getTextSizeByAppointmentCount(appointmentCount: Int): Float = when {
        appointmentCount >= 1000 -> 10f
        appointmentCount >= 100 -> 12f
        appointmentCount >= 10 -> 14f
        else -> 16f
    }

    /**
     * Every state except LoadingState dismisses the progress dialog before showing its result.
     */
    private fun renderViewState(viewState: AppointmentsViewState) = when (viewState) {
        is SuccessState -> {
            dismissProgressDialog()
            setupUI(viewState)
        }
        is ErrorState -> {
            dismissProgressDialog()
            showAlertDialogTheme(
                getString(R.string.error),
                viewState.message,
            )
        }
        is LoadingState -> {
            showProgressDialog()
        }
        is WarningState -> {
            dismissProgressDialog()
            showAlertDialogTheme(
                getString(R.string.warning),
                viewState.message.or(getString(R.string.an_error_occurred_warning_text)),
            )
        }
    }

    /**
     * Callbacks in order are delete, add to calendar and join; the calendar action checks
     * permission on each tap, and after a grant the user taps again because the permission
     * callback only handles denial.
     */
    private fun showAppointmentOptionDialog(appointment: Appointment) {
        AppointmentDetailDialog(
            appointment,
            { showDeleteConfirmDialog(appointment) },
            { if (checkPermission()) addToCalendar(appointment) else requestPermissions() },
            { join(appointment) },
            this,
        ).show()
    }

    private fun showDeleteConfirmDialog(appointment: Appointment) {
        // Deletion is requested only on Yes; No or cancelling leaves the appointment untouched.
        showAlertDialogTheme(
            title = getString(R.string.delete_appointment),
            message = getString(R.string.do_you_want_to_delete_the_appointment),
            positiveButtonTitle = getString(R.string.yes),
            onPositiveButtonClick = {
                viewModel.requestDelete(appointment)
            },
            isCancelable = true,
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.no),
        )
    }

    private fun navigateToAppointmentHistory() {
        // The history screen receives the view model's current past-appointments list through its
        // intent.
        startActivity(
            AppointmentHistoryActivity.createIntent(
                this,
                viewModel.pastAppointments
            )
        )
    }

    private fun navigateToSelectHospitalActivity() {
        startActivity(SelectHospitalActivity.createIntent(this))
    }

    private fun showInAppReviewPopup() {
        inAppReviewHelper.showInAppReviewPopup(this)
    }

    private fun navigateToDoctorSlotsActivity(doctor: GetPatientDoctorsResultObject) {
        // Opens the slot picker for the doctor's facility and medical service, skipping hospital
        // selection.
        startActivity(
            SlotsActivity.createIntent(
                context = this,
                hospitalId = doctor.facilityId,
                serviceId = doctor.medicalServiceId,
                doctorCode = doctor.doctorCode,
                hospitalName = doctor.facilityName,
                doctorName = doctor.doctorName,
                serviceName = doctor.medicalServiceName
            )
        )
    }

    private fun navigateToMain() {
        // NEW_TASK with CLEAR_TASK clears the existing task, so this activity is not left behind
        // main on the back stack.
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    private fun join(appointment: Appointment) {
        // All of this app's notifications are cancelled before the call screen opens, including
        // ones unrelated to this appointment.
        clearNotifications()
        navigateToVideoChat(appointment)
    }

    private fun clearNotifications() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    private fun navigateToVideoChat(appointment: Appointment) {
        // Without both a video token and a room id the tap does nothing beyond clearing the
        // notifications.
        if (appointment.personVideoToken != null && appointment.videoCallRoomId != null) {
            startActivity(
                VideoChatActivity.createIntent(
                    this,
                    appointment.personVideoToken,
                    appointment.videoCallRoomId,
                    appointment.doctorName,
                    appointment.medicalServiceName
                )
            )
        }
    }

    private fun navigateToReminders() {
        startActivity(
            RemindersActivity.createIntent(
                this,
            ),
        )
    }

    private fun checkPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_CALENDAR,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        permissionResult.launch(getPermissions())
    }

    private fun getPermissions() = arrayOf(Manifest.permission.WRITE_CALENDAR)

    private fun addToCalendar(appointment: Appointment) {
        // Builds the event title as "facility, service, doctor", for example "City Clinic,
        // Cardiology, Dr. Demir".
        val eventTitle =
            "${appointment.facilityName}, ${appointment.medicalServiceName}, ${appointment.doctorName}"

        CalendarHelper.addEvent(
            title = eventTitle,
            hourMinutes = appointment.appointmentTime,
            date = appointment.appointmentDate,
            context = this,
        )

        // The success toast follows the addEvent call directly; no result from CalendarHelper is
        // checked.
        Toast.makeText(
            this,
            R.string.added_to_calendar_successfully,
            Toast.LENGTH_SHORT,
        ).show()
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings, where the user can grant the denied
        // permission by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once; progress is shown by the dialog from LoadingState
        // instead.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.requestGetAllAppointments()
    }
}
