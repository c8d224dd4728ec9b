/*
 * Bottom sheet that loads the drugs listed on one prescription report and hands back the drug the
 * user taps. newInstance stores the report and listener in plain fields. onViewCreated fills the
 * header from the report, subscribes to the view model's state and then requests the drug list.
 * Each state from the view model either shows or hides the progress dialog, then fills the adapter
 * or shows an alert. Tapping a row ends in returnResult, which closes the sheet and reports the
 * drug to the listener.
 */
package com.caltatia.ui.healthcard.medications.getprescriptiondrugs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.data.models.Report
import com.caltatia.databinding.FragmentSelectMedicationFromPrescriptionBinding
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject
import com.caltatia.ui.base.BaseBottomSheetDialogFragment
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.listener.DialogCloseListener

class GetPrescriptionDrugsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Lazily inflated once from the fragment's own layoutInflater, so every read, including
     * onCreateView, returns the same view tree.
     */
    private val binding by lazy { FragmentSelectMedicationFromPrescriptionBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<GetPrescriptionDrugsViewModel>()

    /**
     * The adapter calls this lambda with the tapped drug, which routes the selection to
     * returnResult.
     */
    private val medicationAdapter by lazy { MedicationAdapter { returnResult(it) } }

    private var closeListener: DialogCloseListener? = null
    private var prescription: Report? = null

    companion object {
        /**
         * The report and listener are assigned directly rather than put into arguments, so they
         * are only present when the sheet is built through this factory.
         */
        fun newInstance(prescription: Report?, closeListener: DialogCloseListener): GetPrescriptionDrugsFragment {
            val fragment = GetPrescriptionDrugsFragment()
            fragment.prescription = prescription
            fragment.closeListener = closeListener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
        setupPrescription()
        setupObservers()

        // The header and observers are already set up by this point. Without a report there is
        // nothing to request, so the sheet closes, and the header text views were set to null,
        // which shows them empty.
        val report = prescription ?: return dismiss()
        viewModel.requestGetPrescriptionDrugs(report)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.select_from_prescription))

            onBackClickDown {
                dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvMedications.apply {
            adapter = medicationAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupPrescription() {
        binding.tvReportType.text = prescription?.reportType
        binding.tvDoctorName.text = prescription?.doctorName
        binding.tvHospitalName.text = prescription?.hospitalName
        binding.tvReportDate.text = prescription?.formattedReportDate
    }

    private fun setupObservers() {
        // States arrive in order: LoadingState shows the progress dialog, and each later state
        // dismisses it before showing the list or an alert.
        viewModel.getViewState.observe(this) {
            when (it) {
                is GetPrescriptionDrugsViewModel.GetPrescriptionDrugsViewState.LoadingState -> {
                    showProgressDialog()
                }

                is GetPrescriptionDrugsViewModel.GetPrescriptionDrugsViewState.SuccessState -> {
                    dismissProgressDialog()
                    setList(it.dataList)
                }

                is GetPrescriptionDrugsViewModel.GetPrescriptionDrugsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), it.message)
                }

                is GetPrescriptionDrugsViewModel.GetPrescriptionDrugsViewState.WarningState -> {
                    dismissProgressDialog()
                    // The or helper supplies the generic warning text as the alternative to the
                    // warning's own message.
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setList(list: ArrayList<GetPatientDrugsResultObject>) {
        medicationAdapter.updateAdapter(list)
    }

    // Closes the sheet and hands the selected drug back to the listener
    private fun returnResult(medication: GetPatientDrugsResultObject) {
        dismiss()
        // The receiver must read the drug under this exact bundle key.
        closeListener?.dialogClosed(this, bundleOf("EXTRAS_DATA_MEDICATION" to medication))
    }
}
