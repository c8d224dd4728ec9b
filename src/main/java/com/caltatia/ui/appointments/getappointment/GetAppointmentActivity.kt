/*
 * Shows the minute slots of one chosen appointment hour, lets the user pick one, and books it
 * through the view model. onCreate reads an AppointmentAccept from the launching intent and fills
 * the slot list. A slot tap rebuilds that model with the picked time and opens a confirmation
 * dialog, which sends either a video or a hospital booking request. The view model replies through
 * one observed view state: success leads to a credit screen or a success dialog with calendar and
 * payment actions, and failures show alerts. The mutable appointment field is shared by all of
 * these callbacks, so each one acts on the most recently picked slot.
 */
package com.caltatia.ui.appointments.getappointment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.models.AppointmentAccept
import com.caltatia.databinding.ActivityGetAppointmentBinding
import com.caltatia.network.requests.appointmentrequests.AddAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.AddVideoAppointmentRequest
import com.caltatia.network.requests.paymentrequests.PayWithLifeClubRequest
import com.caltatia.network.responses.appointmentresponses.AddVideoAppointmentResultObject
import com.caltatia.ui.appointments.AppointmentsActivity
import com.caltatia.ui.appointments.appointmentaccept.AppointmentAcceptDialog
import com.caltatia.ui.appointments.appointmentsuccess.AppointmentSuccessDialog
import com.caltatia.ui.appointments.onlinepayment.OnlinePaymentActivity
import com.caltatia.ui.appointments.onlinepayment.OnlinePaymentSuccessActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.convertDate
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.helper.CalendarHelper
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

class GetAppointmentActivity : BaseActivity() {

    private val binding by lazy { ActivityGetAppointmentBinding.inflate(layoutInflater) }

    private val viewModel: GetAppointmentViewModel by viewModels()

    /**
     * Assigned in onCreate and replaced on every slot tap; reading it before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appointment: AppointmentAccept

    private val adapter by lazy {
        // Each row click hands back the slot's time text, which becomes the appointment time of
        // the booking.
        GetAppointmentSlotsAdapter { time -> showAppointmentAcceptDialog(time) }
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private val permissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.isEmpty()) return@registerForActivityResult
        // Results map each requested permission to whether it was granted. An empty map, as when
        // the request is cancelled, returns early. The first denial shows the toast and opens the
        // settings page once, because of the break. A grant does not add the event here, so the
        // user must tap the calendar action again.
        for (isChecked in permissions) {
            if (!isChecked.value) {
                Toast.makeText(
                    this,
                    R.string.calendar_permission,
                    Toast.LENGTH_SHORT
                ).show()
                openAppSettings()
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The force unwrap throws if the activity was started without this extra, so callers
        // should use createIntent. setupUI below depends on this assignment.
        appointment = intent.getDataExtra<AppointmentAccept>(EXTRAS_APPOINTMENT_ACCEPT_MODEL)!!
        setupToolbar()
        setupRecyclerView()
        setupObservers()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the payment or settings screens logs another
        // view.
        mFirebaseUtils.logScreenViewEvent(
            "Hospital Appointment Select Slot Range View",
            GetAppointmentActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setTitle(getString(R.string.new_appointment))
        toolbar.onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupRecyclerView() {
        binding.rvHours.adapter = adapter
        binding.rvHours.layoutManager = LinearLayoutManager(binding.rvHours.context)
    }

    private fun setupObservers() {
        // Observed with the activity as lifecycle owner, so states are delivered only while it is
        // started. Every non-loading branch first dismisses the progress dialog.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is GetAppointmentViewState.LoadingState -> showProgressDialog()
                is GetAppointmentViewState.SuccessState -> {
                    dismissProgressDialog()
                    // A successful booking does not navigate directly; checkIsFromLifeClub decides
                    // between the credit screen and the success dialog.
                    checkIsFromLifeClub()
                }
                is GetAppointmentViewState.PayWithLifeClubState -> {
                    dismissProgressDialog()
                    // The credit id comes from the payment response and becomes an empty string
                    // when the result object or id is null.
                    navigateToOnlinePaymentSuccessScreen(
                        viewState.response.resultObject?.lifeClubCreditId.orEmpty(),
                        appointment
                    )
                }
                is GetAppointmentViewState.ErrorState -> {
                    dismissProgressDialog()
                    // An error ends the screen once its dialog is confirmed, while a warning below
                    // leaves it open so another slot can be tried.
                    showAlertDialogTheme(
                        message = viewState.message,
                        onPositiveButtonClick = { finish() },
                        title = getString(R.string.error)
                    )
                }
                is GetAppointmentViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        message = viewState.message.or(getString(R.string.an_error_occurred_warning_text)),
                        title = getString(R.string.warning)
                    )
                }
            }
        }
    }

    private fun setupUI() {
        // The stored date is parsed in the dotted format and shown in the spaced format for the
        // header.
        val date = convertDate(
            appointment.appointmentDate,
            inputDateFormatType = DateFormatType.DATE_WITH_DOT,
            outputDateFormat = DateFormatType.DATE_WITH_SPACE
        )
        // A missing hourMinutes yields an empty list, so no slots are shown.
        adapter.updateAdapter(appointment.hourMinutes?.minutes.orEmpty())
        // Format arguments are positional: hospital, service, doctor, converted date, then the
        // selected hour.
        binding.lblNavigation.text = getString(R.string.get_appointment_title).format(
            appointment.hospitalName,
            appointment.serviceName,
            appointment.doctorName,
            date,
            appointment.hourMinutes?.hour
        )
    }

    private fun showAppointmentAcceptDialog(time: String) {
        // Builds a new model instead of mutating the old one, copying every field but setting
        // appointmentTime to the tapped slot. The serviceId is taken from the slot's serviceId
        // converted to text.
        appointment = AppointmentAccept(
            hospitalName = appointment.hospitalName,
            serviceName = appointment.serviceName,
            doctorName = appointment.doctorName,
            doctorNote = appointment.doctorNote,
            appointmentDate = appointment.appointmentDate,
            appointmentTime = time,
            medicalServiceId = appointment.medicalServiceId,
            slot = appointment.slot,
            hourMinutes = appointment.hourMinutes,
            facilityId = appointment.facilityId,
            serviceId = appointment.slot?.serviceId.toString(),
            doctorCode = appointment.doctorCode,
            calendarId = appointment.calendarId,
        )
        showAcceptDialog(time)
    }

    private fun showAcceptDialog(time: String) {
        // The session person is read once when the dialog is built. Each person field is nullable,
        // and the requests fall back to empty strings or nulls.
        val person = SessionManager.currentPerson

        AppointmentAcceptDialog(
            appointment,
            {
                // The confirm callback runs only when the user accepts. Both branches require
                // slot.serviceId to be non-null because of the force unwrap. The phone is the
                // country code followed by the number, e.g. "+1" and "5550100" give "+15550100".
                if (appointment.isOnlineAppointment) {
                    viewModel.requestAddOnlineAppointment(
                        AddVideoAppointmentRequest(
                            facilityId = appointment.facilityId.orEmpty(),
                            medicalServiceId = appointment.medicalServiceId.orEmpty(),
                            doctorCode = appointment.doctorCode.orEmpty(),
                            appointmentDate = appointment.appointmentDate.orEmpty(),
                            startTime = time,
                            serviceId = appointment.slot?.serviceId!!,
                            calendarId = appointment.calendarId,
                            email = person?.email.orEmpty(),
                            phone = "${person?.countryCode.orEmpty()}${person?.phone.orEmpty()}",
                            idNumber = person?.identityNumber,
                            nationality = person?.nation,
                            firstName = person?.firstName,
                            lastName = person?.lastName,
                            birthDate = person?.birthDate,
                            gender = person?.gender,
                            patientNumber = person?.patientNumber,
                            personId = person?.personId,
                            callType = "",
                            medicalServiceName = appointment.serviceName.orEmpty(),
                            facilityName = appointment.hospitalName.orEmpty(),
                            doctorName = appointment.doctorName.orEmpty(),
                            isFromLifeClubApp = SessionManager.isFromLifeClub
                        )
                    )
                } else {
                    // Unlike the video request, most appointment fields are passed through here as
                    // nullable values without empty-string fallbacks.
                    viewModel.requestAddHospitalAppointment(
                        AddAppointmentRequest(
                            facilityId = appointment.facilityId,
                            medicalServiceId = appointment.medicalServiceId,
                            doctorCode = appointment.doctorCode,
                            appointmentDate = appointment.appointmentDate,
                            appointmentHour = time,
                            serviceId = appointment.slot?.serviceId!!,
                            calendarId = appointment.calendarId,
                            email = person?.email.orEmpty(),
                            phone =  "${person?.countryCode.orEmpty()}${person?.phone.orEmpty()}",
                            identityNumber = person?.identityNumber,
                            nationality = person?.nation,
                            name = person?.firstName,
                            lastName = person?.lastName,
                            birthDate = person?.birthDate,
                            gender = person?.gender,
                            patientNumber = person?.patientNumber,
                            personId = person?.personId
                        )
                    )
                }
            },
            this
        ).show()
    }

    private fun checkIsFromLifeClub() {
        // When the session is flagged as coming from the club app, the success dialog is skipped.
        // The credit id then comes from the view model, empty if absent.
        if (SessionManager.isFromLifeClub) {
            navigateToOnlinePaymentSuccessScreen(viewModel.lifeClubCreditId.orEmpty(), appointment)
        } else {
            // The video booking result may be null. The pay-at-counter action below force-unwraps
            // its amount.
            val resultObject = viewModel.videoAppointmentResultObject
            AppointmentSuccessDialog(
                appointment,
                resultObject,
                onNavigateToHome = {
                    navigateToAppointments()
                },
                onAddCalendar = {
                    if (checkPermission()) {
                        addToCalendar(it)
                    } else {
                        requestPermissions()
                    }
                },
                onPayAtCounter = {
                    navigateToOnlinePayment(resultObject)
                },
                onPayWithLifeClub = {
                    payWithLifeClub(appointment, resultObject)
                },
                this
            ).show()
        }
    }

    private fun navigateToAppointments() {
        // The flag tells the appointments list that it was opened after a booking.
        startActivity(AppointmentsActivity.createIntent(this, isFromGetAppointment = true))
    }

    /**
     * Throws if resultObject or its amount is null, because of the force unwrap. The appointment
     * and transaction ids may be passed as null.
     */
    private fun navigateToOnlinePayment(resultObject: AddVideoAppointmentResultObject?) {
        startActivity(
            OnlinePaymentActivity.createIntent(
                this,
                appointment,
                appointment.facilityId,
                resultObject?.appointmentId,
                resultObject?.transactionId,
                resultObject?.amount!!
            )
        )
    }

    private fun payWithLifeClub(
        appointment: AppointmentAccept, resultObject: AddVideoAppointmentResultObject?
    ) {
        // appointmentType is 1 for an online appointment and 0 otherwise. The reply arrives in the
        // observer as PayWithLifeClubState.
        viewModel.requestPayWithLifeClub(
            PayWithLifeClubRequest(
                personId = SessionManager.currentPerson?.personId,
                appointmentId = resultObject?.appointmentId.orEmpty(),
                appointmentType = if (appointment.isOnlineAppointment) 1 else 0,
                medicalServiceId = appointment.medicalServiceId.orEmpty(),
                facilityId = appointment.facilityId.orEmpty(),
                doctorId = appointment.doctorCode.orEmpty()
            )
        )
    }

    /**
     * Shared by the club-session shortcut after booking and by the explicit pay-with-club reply.
     */
    private fun navigateToOnlinePaymentSuccessScreen(
        lifeClubCreditId: String, appointment: AppointmentAccept
    ) {
        startActivity(
            OnlinePaymentSuccessActivity.createIntent(this, lifeClubCreditId, appointment)
        )
    }

    /**
     * Only WRITE_CALENDAR is checked, which matches the single permission requested in
     * getPermissions.
     */
    private fun checkPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        permissionResult.launch(getPermissions())
    }

    private fun getPermissions(): Array<String> {
        return arrayOf(Manifest.permission.WRITE_CALENDAR)
    }

    private fun addToCalendar(appointment: AppointmentAccept) {
        // The event title joins hospital, service and doctor with commas. Time and date fall back
        // to empty strings when missing.
        CalendarHelper.addEvent(
            title = "${appointment.hospitalName}, ${appointment.serviceName}, ${appointment.doctorName}",
            hourMinutes = appointment.appointmentTime.orEmpty(),
            date = appointment.appointmentDate.orEmpty(),
            context = this
        )
        // The toast is shown right after addEvent returns and does not depend on any result from
        // it.
        Toast.makeText(
            this,
            R.string.added_to_calendar_successfully,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun openAppSettings() {
        // A "package" scheme URI with this app's package name opens this app's system details
        // page, where calendar access can be granted by hand.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    companion object {

        private const val EXTRAS_APPOINTMENT_ACCEPT_MODEL = "EXTRAS_APPOINTMENT_ACCEPT_MODEL"

        /**
         * Stores the model under the same key that onCreate reads, so this is the expected way to
         * start the screen.
         */
        fun createIntent(context: Context, appointmentAcceptModel: AppointmentAccept) =
            Intent(context, GetAppointmentActivity::class.java).apply {
                putExtra(EXTRAS_APPOINTMENT_ACCEPT_MODEL, appointmentAcceptModel)
            }

    }
}
