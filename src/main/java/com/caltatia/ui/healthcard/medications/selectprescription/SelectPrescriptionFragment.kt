/*
 * Shows prescriptions loaded by SelectPrescriptionViewModel in a bottom sheet and hands the tapped
 * one back to a DialogCloseListener. onViewCreated wires the toolbar, the list and the view-state
 * observer, then asks the view model to load. Each answer comes back as a view state, which the
 * observer turns into a progress dialog, the list, an empty view or an alert. The activation and
 * call-center alerts start further view-model requests whose answers return through the same
 * observer. The sheet must be built with newInstance, since a sheet without its listener closes
 * itself as soon as its view exists.
 */
package com.caltatia.ui.healthcard.medications.selectprescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.data.models.Report
import com.caltatia.databinding.FragmentSelectPrescriptionBinding
import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject
import com.caltatia.ui.account.activation.ActivationActivity
import com.caltatia.ui.base.BaseBottomSheetDialogFragment
import com.caltatia.ui.healthcard.medications.MedicationsActivity
import com.caltatia.ui.reports.ReportsAdapter
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.listener.DialogCloseListener

class SelectPrescriptionFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated once, on first read, from the fragment's own layoutInflater; onCreateView returns
     * its root, so later reads reach the same views.
     */
    private val binding by lazy { FragmentSelectPrescriptionBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<SelectPrescriptionViewModel>()

    /**
     * A row tap goes straight to returnResult, which closes the sheet and delivers that Report.
     */
    private val prescriptionAdapter by lazy { ReportsAdapter(onItemClick = { returnResult(it) }) }

    /**
     * Set only in newInstance and not saved with the fragment, so it is null after the system
     * recreates the sheet.
     */
    private var dialogCloseListener: DialogCloseListener? = null

    companion object {
        fun newInstance(dialogCloseListener: DialogCloseListener): SelectPrescriptionFragment {
            val fragment = SelectPrescriptionFragment()
            fragment.dialogCloseListener = dialogCloseListener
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
        if (dialogCloseListener == null) return dismiss() // recreated without its listener

        setupToolbar()
        setupRecyclerView()
        setupObservers()

        // The answer arrives only as view states; on success the rows are read from
        // viewModel.prescriptions, not from the state.
        viewModel.requestGetPrescriptions()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.select_from_prescription))

            // Back closes the sheet without calling any listener, so no prescription is returned.
            onBackClickDown {
                dismiss()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvPrescriptions.apply {
            adapter = prescriptionAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupObservers() {
        // Each branch other than LoadingState first closes the progress dialog that LoadingState
        // opened.
        viewModel.getViewState.observe(this) {
            when (it) {
                is SelectPrescriptionViewState.LoadingState -> showProgressDialog()

                is SelectPrescriptionViewState.SuccessState -> {
                    dismissProgressDialog()
                    setList(viewModel.prescriptions)
                }

                is SelectPrescriptionViewState.ActivationState -> {
                    dismissProgressDialog()
                    // The list is hidden behind the alert; its positive button asks for the
                    // person, whose answer comes back as ActivationGetPersonState.
                    showEmptyView()
                    showAlertDialogTheme(
                        title = getString(R.string.activation_popup_title),
                        message = getString(R.string.activation_popup_subtitle),
                        positiveButtonTitle = getString(R.string.activate),
                        showNegativeButton = true,
                        onPositiveButtonClick = { viewModel.requestGetPersonForReport() }
                    )
                }

                is SelectPrescriptionViewState.ActivationGetPersonState -> {
                    dismissProgressDialog()
                    // With a null person the progress dialog closes and nothing opens.
                    it.person?.let { person -> navigateToActivation(person) }
                }

                is SelectPrescriptionViewState.CallCenterState -> {
                    dismissProgressDialog()
                    showEmptyView()
                    // Its positive button asks the view model for a call back, passing the
                    // errorType this state carried.
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text)),
                        positiveButtonTitle = getString(R.string.let_us_call_you),
                        showNegativeButton = true,
                        onPositiveButtonClick = { viewModel.requestCallCenterWorkRequest(it.errorType) }
                    )
                }

                is SelectPrescriptionViewState.CallCenterWorkSuccessState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.success), it.message.orEmpty())
                }

                is SelectPrescriptionViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), it.message)
                }

                is SelectPrescriptionViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    /**
     * Title and count are set even for an empty list, but then the title row is hidden; for
     * example, three reports show "3" beside the title.
     */
    private fun setList(list: List<Report>) {
        prescriptionAdapter.updateAdapter(list)
        binding.tvMedicationTypeTitle.text = getString(R.string.all_prescriptions)
        binding.tvListCount.text = list.size.toString()
        if (list.isEmpty()) {
            showEmptyView()
        } else {
            binding.llTitle.setVisible()
            binding.rvPrescriptions.setVisible()
            binding.evInfo.setGone()
        }
    }

    private fun showEmptyView() {
        binding.llTitle.setGone()
        binding.rvPrescriptions.setGone()
        binding.evInfo.apply {
            setVisible()
            setDescription(getString(R.string.there_is_no_record))
            hideArrow()
        }
    }

    private fun navigateToActivation(person: GetPersonForReportResultObject) {
        startActivity(ActivationActivity.createIntent(requireContext(), person))
    }

    // Closes the sheet and hands the selected prescription back to the listener
    private fun returnResult(prescription: Report) {
        dismiss()
        // The listener is looked up in order: the one given to newInstance, then a parent
        // fragment, then the activity; when none implements DialogCloseListener the choice is
        // dropped.
        val listener = dialogCloseListener
            ?: (parentFragment as? DialogCloseListener)
            ?: (activity as? DialogCloseListener)
        // The Report goes under MedicationsActivity.EXTRAS_DATA_PRESCRIPTION; bundleOf throws
        // IllegalArgumentException for a value type a Bundle cannot hold.
        listener?.dialogClosed(this, bundleOf(MedicationsActivity.EXTRAS_DATA_PRESCRIPTION to prescription))
    }
}
