/*
 * Lists the doctors of one medical service and opens the slot screen for the one tapped. onCreate
 * stores the intent's hospital, service id and name in SelectDoctorViewModel and builds the views.
 * It then asks for the last location when already permitted and starts the first request. The view
 * model's view state drives the progress dialog, the error alert and the adapter rows. Query
 * changes and location results each rerun its distance sort, and pull to refresh repeats the
 * request.
 */
package com.caltatia.ui.appointments.selectdoctor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.databinding.ActivityHospitalAppointmentSelectDoctorBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorsResultObject
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericSearchAdapter
import com.caltatia.ui.hospitals.LocationHelperCallback
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.showAlertDialogTheme
import com.google.android.gms.location.LocationResult
import unnamed.LocationHelper

/** The doctors of a service (at one hospital or all), nearest first when the location is known. */
class SelectDoctorActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, LocationHelperCallback {

    private val binding by lazy { ActivityHospitalAppointmentSelectDoctorBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<SelectDoctorViewModel>()

    /**
     * Rows carry GetDoctorsResultObject as data, so a tap passes the chosen doctor straight to
     * navigateToSlots.
     */
    private val doctorAdapter by lazy {
        GenericSearchAdapter<GetDoctorsResultObject>(onItemClick = { navigateToSlots(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These must run before setupNavigationLabel, which reads the hospital and service name
        // back from the view model, and before request().
        viewModel.apply {
            updateSelectedHospital(intent.getDataExtra(EXTRAS_DATA_HOSPITAL))
            updateSelectedServiceId(intent.getDataExtra(EXTRAS_DATA_SERVICE_ID))
            updateSelectedServiceName(intent.getDataExtra(EXTRAS_DATA_SERVICE_NAME))
        }

        setupToolbar()
        setupNavigationLabel()
        setupRecyclerView()
        setupSearch()
        setupObservers()
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // The location is asked for before the first request; when a result comes back,
        // onLocationHelperResult re-sorts whatever list the view model holds.
        requestLocation()
        viewModel.request()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Hospital Appointment Select Doctor View",
            SelectDoctorActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.new_appointment))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupNavigationLabel() {
        val facilityName = viewModel.selectedHospital?.facilityName.orEmpty()
        val serviceName = viewModel.selectedServiceName.orEmpty()
        // Without a facility name only the service shows; otherwise both are joined, e.g. facility
        // "X" and service "Y" give "X / Y". A null hospital counts as an empty name.
        binding.tvNavText.text = if (facilityName.isEmpty()) serviceName else "$facilityName / $serviceName"
    }

    private fun setupRecyclerView() {
        binding.rvDoctors.apply {
            adapter = doctorAdapter
            layoutManager = LinearLayoutManager(this@SelectDoctorActivity)
        }
    }

    private fun setupSearch() {
        // Every text change, clearing the field included, sends the whole current text to the view
        // model.
        binding.edtSearchDoctor.doOnTextChanged { text, _, _, _ ->
            viewModel.updateQuery(text.toString())
        }
    }

    private fun setupObservers() {
        // A query change does not call request(); it only reruns sortHospitalsByDistance.
        viewModel.getQuery.observe(this) { viewModel.sortHospitalsByDistance() }
        // LoadingState shows the blocking progress dialog; both other states dismiss it before
        // showing the error or replacing the adapter's rows.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is SelectDoctorViewState.LoadingState -> showProgressDialog()
                is SelectDoctorViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                }
                is SelectDoctorViewState.SuccessState -> {
                    dismissProgressDialog()
                    doctorAdapter.updateAdapter(state.doctors)
                }
            }
        }
    }

    /** Uses the location only when the user has already allowed it (the Hospitals tab asks for it). */
    private fun requestLocation() {
        // Only an already granted fine-location permission is used; no prompt is shown here, and
        // without it the list keeps the order the view model gives it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationHelper(this, this).getLastLocation()
        }
    }

    override fun onLocationHelperResult(locationResult: LocationResult) {
        // A null lastLocation leaves the current order unchanged.
        locationResult.lastLocation?.let {
            viewModel.updateLocation(it)
            viewModel.sortHospitalsByDistance()
        }
    }

    private fun navigateToSlots(doctor: GetDoctorsResultObject) {
        // All doctor data comes from the tapped row; the calendar id is copied unchanged from this
        // activity's own intent and may be null.
        startActivity(
            SlotsActivity.createIntent(
                this,
                doctor.facilityId,
                doctor.medicalServiceId,
                doctor.doctorCode,
                doctor.facilityName,
                doctor.doctorFullName,
                doctor.medicalServiceName,
                null,
                intent.getDataExtra<String>(EXTRAS_DATA_CALENDAR_ID)
            )
        )
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once, and loading is then shown by the progress dialog
        // on LoadingState.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.request()
    }

    companion object {
        private const val EXTRAS_DATA_HOSPITAL = "EXTRAS_DATA_HOSPITAL"
        private const val EXTRAS_DATA_SERVICE_ID = "EXTRAS_DATA_SERVICE_ID"
        private const val EXTRAS_DATA_SERVICE_NAME = "EXTRAS_DATA_SERVICE_NAME"
        private const val EXTRAS_DATA_CALENDAR_ID = "EXTRAS_DATA_CALENDAR_ID"

        /**
         * The extra keys are private, so callers must start this screen through createIntent for
         * onCreate to find its data.
         */
        fun createIntent(
            context: Context,
            hospital: GetHospitalListResultObject,
            medicalServiceCode: String?,
            medicalServiceName: String?,
            calendarId: String?
        ) = Intent(context, SelectDoctorActivity::class.java).apply {
            putExtra(EXTRAS_DATA_HOSPITAL, hospital)
            putExtra(EXTRAS_DATA_SERVICE_ID, medicalServiceCode)
            putExtra(EXTRAS_DATA_SERVICE_NAME, medicalServiceName)
            putExtra(EXTRAS_DATA_CALENDAR_ID, calendarId)
        }
    }
}
