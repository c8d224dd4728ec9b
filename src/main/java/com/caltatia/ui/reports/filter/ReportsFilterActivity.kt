/*
 * Lets the user edit report filters (search keyword, time range and report type) and returns them
 * to the calling screen as an activity result. `createIntent` passes in the current values, and
 * `onCreate` copies them into the keyword field and into `ReportsFilterViewModel`, which holds the
 * selected time range and report type. The report-type field is only wired up after the view model
 * publishes `SuccessState` for its report-type request. "Clear" resets the view-model state and
 * refreshes the fields by hand, because the fields do not observe the selections. "Done" sends the
 * values back under the same extra keys that `createIntent` uses.
 */
package com.caltatia.ui.reports.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.databinding.ActivityFilterReportsBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class ReportsFilterActivity : BaseActivity() {

    /**
     * Static Data
     */
    companion object {
        /**
         * These keys are public so the caller can build the intent and also read the returned
         * result with the same constants.
         */
        const val EXTRAS_DATA_KEYWORD = "EXTRAS_DATA_KEYWORD"
        const val EXTRAS_DATA_TIME_RANGE = "EXTRAS_DATA_TIME_RANGE"
        const val EXTRAS_DATA_REPORT_TYPE = "EXTRAS_DATA_REPORT_TYPE"
        const val EXTRAS_DATA_IS_FROM_MEDICATION = "EXTRAS_DATA_IS_FROM_MEDICATION"

        fun createIntent(
            context: Context,
            keyword: String?,
            timeRange: Int,
            reportType: String?,
            isFromMedication: Boolean = false
        ): Intent {
            val intent = Intent(context, ReportsFilterActivity::class.java)
            intent.putExtra(EXTRAS_DATA_KEYWORD, keyword)
            intent.putExtra(EXTRAS_DATA_TIME_RANGE, timeRange)
            intent.putExtra(EXTRAS_DATA_REPORT_TYPE, reportType)
            intent.putExtra(EXTRAS_DATA_IS_FROM_MEDICATION, isFromMedication)

            return intent
        }
    }

    /**
     * Variables
     */
    private val viewModel: ReportsFilterViewModel by viewModels()
    private val binding: ActivityFilterReportsBinding by lazy {
        ActivityFilterReportsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val extras = intent.extras
        // When no extras are present this falls back to false, so the report-type row is shown.
        val isRequestFromMedication = extras?.getBoolean(EXTRAS_DATA_IS_FROM_MEDICATION, false) ?: false
        binding.llReportType.apply {
            if (isRequestFromMedication) setGone() else setVisible()
        }

        extras?.let {
            binding.edtSearchKeyword.setText(it.getString(EXTRAS_DATA_KEYWORD, null))
            // Defaults to 0 when the extra is missing, the same value `clear()` uses to reset the
            // time range.
            viewModel.updateSelectedTimeRange(it.getInt(EXTRAS_DATA_TIME_RANGE, 0))
            viewModel.updateSelectedReportType(it.getString(EXTRAS_DATA_REPORT_TYPE, null))
        }

        setupToolbar()
        setupTimeRanges()
        setupObservers()

        // Report types load asynchronously. Until `SuccessState` arrives and `setupReportTypes`
        // runs, tapping the report-type field opens no selector.
        viewModel.requestGetReportTypes()

        binding.btnDone.setOnClickListener {
            applyFilters()
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Report Filter View",
            javaClass.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.filter))

            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }

            // Puts a "clear" action in the toolbar's right text view that resets all three filters
            // without leaving the screen.
            setRightTextView(getString(R.string.clear)) {
                clear()
            }
        }
    }

    private fun setupTimeRanges() {
        binding.edtTimeRange.apply {
            setOnClickListener {
                this@ReportsFilterActivity.hideKeyboard(it)

                // Selecting an item stores its `id` in the view model and shows the item's string
                // resource. The stored id is what `applyFilters` later returns as the time range.
                SelectionBottomSheetDialog(
                    list = viewModel.timeRangeList,
                    onItemSelected = { item ->
                        viewModel.updateSelectedTimeRange(item.id)
                        this.setText(getString(item.resId))
                    }
                ).show(this@ReportsFilterActivity)
            }

            // Shows the preselected range from the extras. A null resource id passes null to
            // `setText`, which leaves the field empty.
            setText(viewModel.selectedTimeRangeName?.let { getString(it) })
        }
    }

    private fun setupReportTypes() {
        binding.edtReportType.apply {
            setOnClickListener {
                this@ReportsFilterActivity.hideKeyboard(it)

                SelectionBottomSheetDialog(
                    list = viewModel.reportTypeList,
                    onItemSelected = { item ->
                        viewModel.updateSelectedReportType(item.value!!)
                        this.setText(item.name)
                    }
                ).show(this@ReportsFilterActivity)
            }

            setText(viewModel.selectedReportTypeName)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is ReportsFilterViewState.LoadingState -> {
                    showProgressDialog()
                }
                is ReportsFilterViewState.SuccessState -> {
                    dismissProgressDialog()
                    // Runs on every `SuccessState`. Each call replaces the previous click listener
                    // and re-applies the selected type's name.
                    setupReportTypes()
                }
                is ReportsFilterViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message
                    )
                }
            }
        }
    }

    private fun clear() {
        // Zero is the same default used in `onCreate` when no time range is passed.
        viewModel.updateSelectedTimeRange(0)
        viewModel.updateSelectedReportType(null)

        binding.apply {
            edtSearchKeyword.setText(null)
            // The fields do not observe the view model, so each one is refreshed from the reset
            // selections right here.
            edtTimeRange.setText(viewModel.selectedTimeRangeName?.let { getString(it) })
            edtReportType.setText(viewModel.selectedReportTypeName)
        }
    }

    private fun applyFilters() {
        val intent = Intent().apply {
            // The keyword is always sent as the field's text. After "Clear" or with an empty
            // field, the caller receives an empty string rather than null.
            putExtra(EXTRAS_DATA_KEYWORD, binding.edtSearchKeyword.text.toString())
            putExtra(EXTRAS_DATA_TIME_RANGE, viewModel.selectedTimeRange)
            putExtra(EXTRAS_DATA_REPORT_TYPE, viewModel.selectedReportType)
        }

        // Only "Done" returns `RESULT_OK` with this data; going back through the toolbar finishes
        // without calling `setResult` here.
        setResult(RESULT_OK, intent)
        finish()
    }
}
