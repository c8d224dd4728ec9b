/*
 * Shows a screen where the user either picks a hospital from a list filtered on the device or
 * types a doctor or service query that the view model searches. onCreate wires the toolbar,
 * refresh, lists, search fields and observers, then calls viewModel.request(). The states from
 * getViewState drive the progress dialog, the error alert, the hospital list and the doctor
 * results. A hospital click opens SelectServiceActivity, and a search result opens
 * DoctorDetailActivity or SelectDoctorActivity by its item type. All three navigations forward the
 * calendar id extra that createIntent stored.
 */
package com.caltatia.ui.appointments.selecthospital

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.data.enums.SearchDoctorItemType
import com.caltatia.data.models.GenericSearchItem
import com.caltatia.databinding.ActivityHospitalAppointmentSelectHospitalBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorsAutoCompleteResultObject
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject
import com.caltatia.ui.appointments.doctordetail.DoctorDetailActivity
import com.caltatia.ui.appointments.selectdoctor.SelectDoctorActivity
import com.caltatia.ui.appointments.selectservice.SelectServiceActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericSearchAdapter
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import java.util.Locale

class SelectHospitalActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private val binding by lazy {
        ActivityHospitalAppointmentSelectHospitalBinding.inflate(layoutInflater)
    }

    private val viewModel: SelectHospitalViewModel by viewModels()

    /**
     * Built on first use, so the adapter exists before setupRecyclerView attaches it; a click
     * hands the tapped hospital to navigateToSelectService.
     */
    private val hospitalAdapter by lazy {
        GenericSearchAdapter<GetHospitalListResultObject>(onItemClick = { hospital ->
            navigateToSelectService(hospital)
        })
    }

    /**
     * Holds the mixed doctor and service results of the remote search; a click is routed by
     * checkDoctorOrService.
     */
    private val doctorAutoCompleteAdapter by lazy {
        GenericSearchAdapter<GetDoctorsAutoCompleteResultObject>(onItemClick = { doctor ->
            checkDoctorOrService(doctor)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        setupSearch()
        setupObservers()
        viewModel.request()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Hospital Appointment Select Hospital View",
            SelectHospitalActivity::class.java.name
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

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerView() {
        binding.rvHospitals.apply {
            adapter = hospitalAdapter
            layoutManager = LinearLayoutManager(this@SelectHospitalActivity)
        }

        binding.rvDoctors.apply {
            adapter = doctorAutoCompleteAdapter
            layoutManager = LinearLayoutManager(this@SelectHospitalActivity)
        }

    }

    private fun setupSearch() {
        binding.edtSearchHospital.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke filters the view model's full selectorList from scratch rather
                // than the adapter's current rows, so deleting characters brings rows back; a
                // blank query restores the whole list.
                hospitalAdapter.updateAdapter(
                    if (s.toString()
                            .isBlank()
                    ) viewModel.selectorList else viewModel.selectorList.filter {
                        // Substring match with both sides lowercased in the same Turkish locale,
                        // so "İ" becomes "i" and "I" becomes "ı".
                        it.title.lowercase(TR).contains(s.toString().lowercase(TR))
                    }
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Doctor search runs from three characters on; shorter input hides both lists
        binding.edtSearchDoctor.doOnTextChanged { text, start, before, count ->
            when {
                // Clearing the doctor field shows the hospital header, search box and list again
                // and empties the stale doctor results.
                text.toString()
                    .isBlank() -> {
                    binding.rvDoctors.setGone()
                    binding.tvHospitals.setVisible()
                    binding.llSearchHospital.setVisible()
                    binding.rvHospitals.setVisible()
                    doctorAutoCompleteAdapter.updateAdapter(listOf())
                }
                // Length counts every character, spaces included: "ab " is not blank and has
                // length 3, so it starts a search. Each further keystroke sends a new request from
                // this listener.
                text.toString().length >= 3 -> {
                    binding.rvDoctors.setVisible()
                    viewModel.requestSearch(text.toString())
                }
                else -> {
                    binding.tvHospitals.setGone()
                    binding.llSearchHospital.setGone()
                    binding.rvHospitals.setGone()
                    binding.rvDoctors.setGone()
                }
            }
        }
    }

    fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when (it) {
                is HospitalAppointmentSelectHospitalViewState.LoadingState -> showProgressDialog()
                is HospitalAppointmentSelectHospitalViewState.SearchLoadingState -> {
                    // Only the inline progress bar is shown for search, so the hospital screen
                    // stays usable; the UpdateSearchState branch hides it again.
                    binding.progressBar.setVisible()
                }
                is HospitalAppointmentSelectHospitalViewState.ErrorState -> {
                    // The alert shows the message carried by the error state.
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message
                    )
                }
                is HospitalAppointmentSelectHospitalViewState.SuccessState -> {
                    dismissProgressDialog()
                    setupList(it.hospitals)
                }

                is HospitalAppointmentSelectHospitalViewState.UpdateSearchState -> {
                    doctorAutoCompleteAdapter.updateAdapter(it.results)
                    binding.progressBar.setGone()
                }
            }
        }
    }

    private fun setupList(hospitals: List<GenericSearchItem<GetHospitalListResultObject>>) {
        hospitalAdapter.updateAdapter(hospitals)
        // The content container is shown only once hospitals have arrived, so it stays as the
        // layout sets it until the first success.
        binding.llContent.setVisible()
    }

    private fun navigateToSelectService(hospital: GetHospitalListResultObject) {
        startActivity(
            SelectServiceActivity.createIntent(
                context = this,
                hospital = hospital,
                calendarId = intent.getDataExtra(
                    EXTRAS_DATA_CALENDAR_ID
                )
            )
        )
    }

    private fun checkDoctorOrService(serviceOrDoctor: GetDoctorsAutoCompleteResultObject) {

        // The result's itemType string picks the screen: DOCTOR opens that doctor's detail,
        // SERVICE opens the doctor list for that service.
        when (SearchDoctorItemType.fromString(serviceOrDoctor.itemType)) {
            SearchDoctorItemType.DOCTOR -> navigateToDoctorDetail(serviceOrDoctor)
            SearchDoctorItemType.SERVICE -> navigateToSelectDoctorActivity(serviceOrDoctor)
        }
    }

    private fun navigateToDoctorDetail(doctor: GetDoctorsAutoCompleteResultObject) {
        startActivity(
            DoctorDetailActivity.createIntent(
                context = this,
                doctor = doctor,
                calendarId = intent.getDataExtra(
                    EXTRAS_DATA_CALENDAR_ID
                )
            )
        )
    }

    private fun navigateToSelectDoctorActivity(service: GetDoctorsAutoCompleteResultObject) {
        // The hospital passed is built here with facilityId "0" and an empty name, and the service
        // name is taken from the result's doctorName field.
        startActivity(
            SelectDoctorActivity.createIntent(
                context = this,
                hospital = GetHospitalListResultObject(
                    facilityId = "0",
                    facilityName = ""
                ),
                medicalServiceCode = service.medicalServiceCode,
                medicalServiceName = service.doctorName,
                calendarId = intent.getDataExtra(EXTRAS_DATA_CALENDAR_ID)
            )
        )
    }

    override fun onRefresh() {
        // The swipe indicator is stopped at once, because request() reports its own progress
        // through LoadingState and the progress dialog.
        binding.swipeRefreshLayout.isRefreshing = false
        // Reloads the hospital list; the doctor search field and its results are left as they are.
        viewModel.request()
    }

    companion object {
        /**
         * The same key is written in createIntent and read back through getDataExtra in each
         * navigation.
         */
        private const val EXTRAS_DATA_CALENDAR_ID = "EXTRAS_DATA_CALENDAR_ID"
        /**
         * Shared by both sides of the hospital filter so that lowercasing follows Turkish case
         * rules whatever the device locale is.
         */
        private val TR: Locale = Locale.forLanguageTag("tr-TR")

        /**
         * calendarId defaults to null and is still stored under the key, so a caller may omit it.
         */
        fun createIntent(context: Context, calendarId: String? = null): Intent {
            val intent = Intent(context, SelectHospitalActivity::class.java)
            intent.putExtra(EXTRAS_DATA_CALENDAR_ID, calendarId)
            return intent
        }
    }
}
