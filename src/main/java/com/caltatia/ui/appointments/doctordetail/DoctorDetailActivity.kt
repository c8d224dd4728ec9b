/*
 * Shows the hospitals and services where one doctor can be booked, plus a header with that
 * doctor's photo, name and speciality. The doctor picked elsewhere arrives as an intent extra and
 * is handed to DoctorDetailViewModel, which fetches the detail list and reports loading, success
 * or error through LiveData that this activity observes. The first entry of a non-empty result
 * fills the header, and all entries go to DoctorDetailAdapter as rows. Tapping a row's book button
 * opens SlotsActivity for that facility and service, and the CV button opens the doctor's CV link
 * in WebViewActivity.
 */
package com.caltatia.ui.appointments.doctordetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.databinding.ActivityDoctorDetailBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResultObject
import com.caltatia.network.responses.appointmentresponses.GetDoctorsAutoCompleteResultObject
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.helper.AOUrlHelper
import com.bumptech.glide.Glide

class DoctorDetailActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in setContentView inside onCreate.
     */
    private val binding by lazy { ActivityDoctorDetailBinding.inflate(layoutInflater) }

    private val viewModel: DoctorDetailViewModel by viewModels()

    /**
     * Each row's book click is routed back here so navigation stays in the activity.
     */
    private val doctorDetailAdapter by lazy { DoctorDetailAdapter { navigateToDoctorSlots(it) } }

    /**
     * First entry of the latest non-empty success result; it stays null until one arrives, so the
     * CV button does nothing before then.
     */
    private var doctorDetail: GetDoctorDetailResultObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
        // The observer is attached before request() so the loading, success and error states drive
        // the progress dialog, header and list.
        setupObserver()

        binding.btnShowCV.setOnClickListener { navigateToDoctorCV() }

        // This must run before request(), because the view model's request builder dereferences
        // the selected doctor with !!.
        viewModel.updateSelectedDoctor(intent.getDataExtra<GetDoctorsAutoCompleteResultObject>(EXTRAS_DOCTOR))

        viewModel.request()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Hospital Doctor Detail View", DoctorDetailActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setTitle(getString(R.string.hospital_appointment))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupRecyclerView() {
        with(binding.rvHospitalsByDoctor) {
            adapter = doctorDetailAdapter
            layoutManager = LinearLayoutManager(this@DoctorDetailActivity)
        }
    }

    private fun setupObserver() {
        viewModel.getViewState.observe(this) {
            when (it) {
                is DoctorDetailViewState.LoadingState -> {
                    showProgressDialog()
                }

                is DoctorDetailViewState.SuccessState -> {
                    dismissProgressDialog()

                    // On an empty result, the progress dialog is dismissed but the header and list
                    // keep whatever they showed before.
                    if (it.doctorDetailList.isNotEmpty()) {
                        doctorDetail = it.doctorDetailList.first()
                        // The photo URL is built from the doctor code, and ic_man is shown if the
                        // load fails.
                        Glide.with(this).load(AOUrlHelper.getDoctorPhotoUrl(doctorDetail?.doctorCode)).error(R.drawable.ic_man).into(binding.ivDoctorPhoto)
                        binding.tvDoctorName.text = doctorDetail?.doctorFullName
                        binding.tvDoctorSpeciality.apply {
                            // A null or empty speciality hides the view, so no blank line is left
                            // in the header.
                            if (doctorDetail?.speciality.isNullOrEmpty().not()) {
                                setVisible()
                            } else {
                                setGone()
                            }
                        }
                        binding.tvDoctorSpeciality.text = doctorDetail?.speciality
                        binding.llDoctor.setVisible()
                        // The whole list, including the entry used for the header, becomes one row
                        // per facility and service.
                        doctorDetailAdapter.updateAdapter(it.doctorDetailList)
                    }
                }

                is DoctorDetailViewState.ErrorState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(title = getString(R.string.error), message = it.message)
                }
            }
        }
    }

    /**
     * The calendar id is passed through unchanged from the extra set by createIntent, and null is
     * sent for the eighth argument.
     */
    private fun navigateToDoctorSlots(data: GetDoctorDetailResultObject) {
        startActivity(
                SlotsActivity.createIntent(this, data.facilityId, data.medicalServiceId, data.doctorCode,
                        data.facilityName, data.doctorFullName, data.medicalServiceName,
                        null, intent.getDataExtra<String>(EXTRAS_DATA_CALENDAR_ID)
                )
        )
    }

    private fun navigateToDoctorCV() {
        // Both the name and cvLink must be non-null, or the tap is ignored.
        val doctorName = doctorDetail?.doctorFullName ?: return
        val url = doctorDetail?.cvLink ?: return

        startActivity(
                WebViewActivity.createIntent(
                        context = this,
                        title = doctorName,
                        url = url,
                )
        )
    }

    companion object {
        private const val EXTRAS_DOCTOR = "EXTRAS_DOCTOR"
        private const val EXTRAS_DATA_CALENDAR_ID = "EXTRAS_DATA_CALENDAR_ID"

        /**
         * Builds the only intent this activity reads: the chosen doctor and an optional calendar
         * id, which defaults to null and is later forwarded to the slots screen.
         */
        fun createIntent(context: Context, doctor: GetDoctorsAutoCompleteResultObject, calendarId: String? = null): Intent {
            return Intent(context, DoctorDetailActivity::class.java).apply {
                putExtra(EXTRAS_DOCTOR, doctor)
                putExtra(EXTRAS_DATA_CALENDAR_ID, calendarId)
            }
        }
    }
}
