/*
 * Shows a list of a person's measurements for one plan type and date, lets the user pull to
 * refresh, open a row's history or delete a row, and tells the caller on exit whether anything
 * changed. createIntent stores the plan type and date as extras, and onCreate hands them to the
 * view model before the views are set up and the first load is requested. Results come back only
 * through the view-state observer, which drives the refresh spinner, the adapter list and the
 * alert dialogs. isAnyUpdate records changes from child screens or deletions, and the back press
 * turns it into RESULT_OK or RESULT_CANCELED.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.PlanType
import com.caltatia.data.models.Indicator
import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityMeasurementDetailBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.plannedcare.indicators.detail.IndicatorDetailActivity
import com.caltatia.ui.settings.datamanagement.DataManagementActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Implementing OnRefreshListener lets setupSwipeRefresh register the activity itself, so a pull
 * gesture lands in onRefresh.
 */
class MeasurementDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private val binding by lazy { ActivityMeasurementDetailBinding.inflate(layoutInflater) }
    private val viewModel: MeasurementDetailViewModel by viewModels()

    /**
     * Starts false and is only ever set to true, by an OK result from a launched screen or by
     * choosing delete. Once set, leaving by back always returns RESULT_OK.
     */
    private var isAnyUpdate: Boolean = false

    /**
     * Tapping a row hands that row's MeasurementDetail to the options dialog.
     */
    private val indicatorDetailAdapter: MeasurementDetailAdapter by lazy {
        MeasurementDetailAdapter { measurementDetail ->
            showIndicatorOptionsDialog(measurementDetail)
        }
    }

    /**
     * One launcher is shared by the indicator detail and data management screens. It is registered
     * as a property initializer so it exists before the activity starts. Any RESULT_OK from either
     * screen marks a change and reloads the list.
     */
    private val addMeasurementResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isAnyUpdate = true
                viewModel.requestGetPersonMeasurementDetailByKpiId()
            }
        }

    companion object {
        private const val EXTRAS_DATA_PLAN_TYPE = "EXTRAS_DATA_PLAN_TYPE"
        private const val EXTRAS_DATA_PLAN_DATE = "EXTRAS_DATA_PLAN_DATE"

        /**
         * Both values may be null; onCreate reads them back with getDataExtra under the same keys.
         */
        fun createIntent(context: Context, planType: PlanType?, planDate: String?): Intent {
            return Intent(context, MeasurementDetailActivity::class.java).apply {
                putExtra(EXTRAS_DATA_PLAN_TYPE, planType)
                putExtra(EXTRAS_DATA_PLAN_DATE, planDate)
            }
        }
    }

    /**
     * The system back and the toolbar back both end here and choose the result code from
     * isAnyUpdate.
     */
    private fun onBackClicked() {
        when (isAnyUpdate) {
            true -> returnResultOK()
            false -> returnResultCanceled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        addOnBackPressedListener {
            onBackClicked()
        }
        // The plan type and date must reach the view model before setupToolbar reads the plan type
        // and before the first request below uses them.
        viewModel.updatePlanType(intent.getDataExtra<PlanType>(EXTRAS_DATA_PLAN_TYPE))
        viewModel.updatePlanDate(intent.getDataExtra(EXTRAS_DATA_PLAN_DATE))
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        setupObservers()
        // The first load; its outcome arrives only through the observer set up just above.
        viewModel.requestGetPersonMeasurementDetailByKpiId()
    }


    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Measurement Detail View",
            MeasurementDetailActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // Any plan type other than BLOOD_GLUCOSE, including null, gets the tension title.
            val title = when (viewModel.getPlanType()) {
                PlanType.BLOOD_GLUCOSE -> R.string.blood_glucose_measurement
                else -> R.string.tension_measurement
            }
            setTitle(getString(title))
            // Going through the dispatcher sends toolbar back through the same listener as the
            // system back, so the result code is still set.
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerView() {
        binding.rvMeasurements.apply {
            adapter = indicatorDetailAdapter
            layoutManager = LinearLayoutManager(this@MeasurementDetailActivity)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is MeasurementDetailViewState.LoadingState -> showProgress()
                is MeasurementDetailViewState.SuccessState -> {
                    dismissProgress()
                    setList(viewState.dataList)
                    setupUI()
                }

                is MeasurementDetailViewState.ErrorState -> {
                    dismissProgress()
                    // An error closes the screen once the alert is confirmed, while the warning
                    // state below leaves the screen open.
                    showAlertDialogTheme(title = getString(R.string.warning),
                        message = viewState.message,
                        onPositiveButtonClick = { finish() })
                }

                is MeasurementDetailViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message.or(getString(R.string.an_error_occurred_warning_text)),
                    )
                }

                is MeasurementDetailViewState.AddState -> {

                }
            }
        }
    }

    private fun setupUI() {
        binding.tvDataManagementSettings.setOnClickListener {
            navigateToDataManagementSettings()
        }
    }

    private fun setList(list: List<MeasurementItem>) {
        indicatorDetailAdapter.updateAdapter(list)
    }

    private fun showProgress() {
        // The swipe layout's own indicator doubles as the loading indicator, for pull-to-refresh
        // and for programmatic loads alike.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showIndicatorOptionsDialog(measurementDetail: MeasurementDetail) {

        // Records where isAsgRecord is true get only the history option. Every other record also
        // gets a delete option with id 1.
        val items = when (measurementDetail.isAsgRecord) {
            true -> listOf(
                SelectionDialogItem(
                    id = 0,
                    name = getString(R.string.measurement_history).format(measurementDetail.trackName)
                )
            )

            false -> listOf(
                SelectionDialogItem(
                    id = 0,
                    name = getString(R.string.measurement_history).format(measurementDetail.trackName)
                ),
                SelectionDialogItem(
                    id = 1, name = getString(R.string.delete), textColor = "#D4000D"
                )
            )
        }

        SelectionBottomSheetDialog(list = items) { item ->
            when (item.id) {
                // The ids match the items built above: 0 opens history and 1 deletes.
                0 -> navigateToIndicatorDetail(measurementDetail)
                1 -> {
                    // The flag is set before the delete request is sent, whatever its outcome, so
                    // the caller is told something changed.
                    isAnyUpdate = true
                    viewModel.requestDeletePersonMeasurement(
                        customerProductTrackIds = measurementDetail.customerProductTrackIds,
                        trackType = measurementDetail.trackType
                    )
                }
            }
        }.show(this)
    }

    private fun navigateToIndicatorDetail(measurementDetail: MeasurementDetail) {
        // Only the track id, track name and isAsgRecord are filled, by position. A trackId of 42
        // is passed as the string "42".
        val indicator = Indicator(
            null,
            null,
            null,
            measurementDetail.trackId.toString(),
            measurementDetail.trackName,
            null,
            null,
            null,
            measurementDetail.isAsgRecord
        )
        val intent = IndicatorDetailActivity.createIntent(
            context = this,
            indicator = indicator,
            indicatorName = measurementDetail.trackName
        )
        // This uses the shared launcher so that an OK return from the history screen reloads this
        // list.
        addMeasurementResult.launch(intent)
    }

    private fun navigateToDataManagementSettings() {
        val intent = DataManagementActivity.createIntent(this)
        addMeasurementResult.launch(intent)
    }

    private fun returnResultOK() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun returnResultCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The layout shows its spinner by itself on a pull. A later success, error or warning state
     * clears it in dismissProgress.
     */
    override fun onRefresh() {
        viewModel.requestGetPersonMeasurementDetailByKpiId()
    }
}
