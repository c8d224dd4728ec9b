/*
 * Shows the medical services offered at one hospital so the user can pick one and move on to
 * choosing a doctor. The hospital and an optional calendar id arrive as intent extras written by
 * createIntent. Both onCreate and pull-to-refresh pass the hospital's facilityId to the view
 * model, whose observed view state drives the progress dialog, the error alert or the list
 * contents. Typing in the search box filters the view model's serviceList locally by title.
 * Tapping a row forwards the hospital, the chosen service and the calendar id to
 * SelectDoctorActivity.
 */
package com.caltatia.ui.appointments.selectservice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.databinding.ActivityHospitalAppointmentSelectServiceBinding
import com.caltatia.network.responses.appointmentresponses.GetMedicalServicesResultObject
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject
import com.caltatia.ui.appointments.selectdoctor.SelectDoctorActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericSearchAdapter
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.showAlertDialogTheme
import java.util.Locale

class SelectServiceActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private val binding by lazy { ActivityHospitalAppointmentSelectServiceBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<SelectServiceViewModel>()
    /**
     * Created on first access in setupRecyclerView; each row tap hands its service object to the
     * navigation method.
     */
    private val serviceAdapter by lazy {
        GenericSearchAdapter<GetMedicalServicesResultObject>(onItemClick = {
            navigateToSelectDoctorActivity(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupNavigationLabel()
        setupSwipeRefresh()
        setupRecyclerView()
        setupSearch()
        // Observers are attached before the request below, so the loading, error and success
        // states it produces all reach the UI.
        setupObservers()
        (intent.getDataExtra<GetHospitalListResultObject>(EXTRAS_DATA_HOSPITAL)).apply {
            // The facilityId of the hospital extra chooses which services are fetched.
            viewModel.request(this.facilityId)
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Hospital Appointment Select GetMedicalServicesResultObject View",
            SelectServiceActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.new_appointment))
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupNavigationLabel() {
        intent.getDataExtra<GetHospitalListResultObject>(EXTRAS_DATA_HOSPITAL).apply {
            // An empty facilityName shows only the services label; a facility named "A" shows "A /
            // " followed by that label.
            binding.tvNavText.text = if (facilityName.isEmpty()) getString(R.string.services) else "$facilityName / ${getString(R.string.services)}"

        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerView() {
        binding.rvServices.apply {
            adapter = serviceAdapter
            layoutManager = LinearLayoutManager(this@SelectServiceActivity)
        }
    }

    private fun setupSearch() {
        binding.apply {
            edtSearchService.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                    // Case-insensitive match using Turkish casing rules
                    val tr = Locale.forLanguageTag("tr-TR")
                    // A blank query restores the full list. Filtering always starts from
                    // viewModel.serviceList rather than the rows now shown, so deleting characters
                    // widens the results again.
                    serviceAdapter.updateAdapter(
                        if (query.toString().isBlank())
                            viewModel.serviceList
                        else
                            viewModel.serviceList.filter {
                                // Title and query are both lowercased with Turkish rules, so a
                                // capital "I" becomes dotless "ı" on both sides and still matches;
                                // the query may appear anywhere in the title.
                                it.title.lowercase(tr).contains(query.toString().lowercase(tr))
                            }
                    )
                }
            })
        }
    }

    fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is HospitalAppointmentSelectServiceViewState.LoadingState -> showProgressDialog()
                is HospitalAppointmentSelectServiceViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                }
                is HospitalAppointmentSelectServiceViewState.SuccessState -> {
                    dismissProgressDialog()
                    // Any search text already typed is not reapplied here, so after a reload the
                    // full returned list shows until the query changes.
                    serviceAdapter.updateAdapter(state.services)
                }
            }
        }
    }

    /**
     * The service id and name come from the tapped row, while the hospital and calendar id are
     * read again from this activity's own intent.
     */
    private fun navigateToSelectDoctorActivity(selectedService: GetMedicalServicesResultObject) {
        startActivity(
            SelectDoctorActivity.createIntent(
                this,
                intent.getDataExtra<GetHospitalListResultObject>(EXTRAS_DATA_HOSPITAL),
                selectedService.medicalServiceId,
                selectedService.medicalServiceName,
                intent.getDataExtra<String>(EXTRAS_DATA_CALENDAR_ID)
            )
        )
    }

    override fun onRefresh() {
        binding.swipeRefreshLayout.apply {
            // The swipe spinner is hidden at once; the LoadingState progress dialog shows the
            // reload instead.
            isRefreshing = false
        }
        (intent.getDataExtra<GetHospitalListResultObject>(EXTRAS_DATA_HOSPITAL)).apply {
            viewModel.request(this.facilityId)
        }
    }

    companion object {
        private const val EXTRAS_DATA_HOSPITAL: String = "EXTRAS_DATA_HOSPITAL"
        private const val EXTRAS_DATA_CALENDAR_ID: String = "EXTRAS_DATA_CALENDAR_ID"
        /**
         * The extra keys are private, so this builder is the way to supply the extras that
         * getDataExtra reads back; calendarId may be null.
         */
        fun createIntent(
            context: Context,
            hospital: GetHospitalListResultObject,
            calendarId: String?

        ) = Intent(
            context,
            SelectServiceActivity::class.java
        ).apply {
            putExtra(EXTRAS_DATA_HOSPITAL, hospital)
            putExtra(EXTRAS_DATA_CALENDAR_ID, calendarId)
        }
    }
}
