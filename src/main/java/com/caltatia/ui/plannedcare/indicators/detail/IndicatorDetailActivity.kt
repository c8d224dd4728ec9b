/*
 * Shows one indicator's measurements in two views, as line charts in a swipeable pager and as a
 * list, both redrawn from the view state that IndicatorDetailViewModel publishes. The indicator
 * arrives as an intent extra and is handed to the view model before any setup runs, so every later
 * request and the add screen read it from there. Whether the indicator has a babyId decides both
 * which request loads data and whether the add button appears. Adds, data-management changes and
 * delete choices set isAnyUpdate, which the back handler turns into RESULT_OK for the caller;
 * otherwise the caller gets RESULT_CANCELED.
 */
package com.caltatia.ui.plannedcare.indicators.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.MeasurementDeviceType
import com.caltatia.data.enums.MeasurementType
import com.caltatia.data.models.Indicator
import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityIndicatorDetailBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.plannedcare.indicators.detail.add.AddMeasurementActivity
import com.caltatia.ui.settings.datamanagement.DataManagementActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisibility
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.showWithCondition
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Activity that displays details of a specific indicator. It handles the UI setup, observes
 * ViewModel state changes, and navigates to related screens for adding or managing measurements.
 */
class IndicatorDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The extra keys are private, so createIntent is the only way a caller can fill in the extras
     * that onCreate and setupToolbar read back.
     */
    companion object {

        /**
         * Creates an intent to start [IndicatorDetailActivity].
         *
         * @param context The context from which this activity is launched.
         * @param indicator The selected indicator to be displayed in the detail screen.
         * @param indicatorName The name of the selected indicator.
         *
         * @return An [Intent] to launch [IndicatorDetailActivity].
         */
        fun createIntent(
            context: Context,
            indicator: Indicator?,
            indicatorName: String?
        ): Intent {
            // Both values may be null, and they are stored without any check.
            val intent = Intent(context, IndicatorDetailActivity::class.java).apply {
                putExtra(EXTRAS_INDICATOR, indicator)
                putExtra(EXTRAS_INDICATOR_NAME, indicatorName)
            }

            return intent
        }

        private const val EXTRAS_INDICATOR = "EXTRAS_INDICATOR"
        private const val EXTRAS_INDICATOR_NAME = "EXTRAS_INDICATOR_NAME"
    }

    /**
     * Set by a RESULT_OK return from the add or data-management screens and by choosing delete.
     * Nothing resets it, so once it is set, leaving the screen always reports RESULT_OK.
     */
    private var isAnyUpdate = false

    /**
     * Lazy, so the layout is inflated when setContentView first touches binding.root.
     */
    private val binding by lazy { ActivityIndicatorDetailBinding.inflate(layoutInflater) }

    private val viewModel: IndicatorDetailViewModel by viewModels()

    /**
     * A tapped row opens the delete options for that measurement.
     */
    private val indicatorDetailAdapter by lazy {
        IndicatorDetailAdapter(onItemClick = { item -> showIndicatorOptionsDialog(item) })
    }

    private val adapterLineChart by lazy { LineChartViewPagerAdapter() }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. The add screen and the data-management screen share
     * this launcher, so a RESULT_OK from either one marks an update and reloads the person's
     * measurements.
     */
    private val addMeasurementResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isAnyUpdate = true
            viewModel.requestGetPersonAllMeasurementDetails()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The toolbar back button also goes through onBackPressedDispatcher, so both back paths
        // end in onBackClicked.
        addOnBackPressedListener { onBackClicked() }

        // This must run before the setup calls, because setupUI reads selectedMeasurementType and
        // the block below reads selectedIndicator.
        viewModel.updateSelectedIndicator(intent.getDataExtra(EXTRAS_INDICATOR))

        setupToolbar()
        setupEmptyView()
        setupSwipeRefresh()
        setupRecyclerView()
        setupUI()
        // Observers are attached before the first load request below, so its loading and result
        // states reach the UI.
        setupObservers()

        binding.run {
            // If babyId is null or "", the add button is shown and the person's measurements load.
            // If babyId is "b1", the button is hidden and the baby KPI values load instead.
            val isAddButtonVisible = viewModel.selectedIndicator.babyId.isNullOrEmpty()

            fabAdd.setOnClickListener { navigateToAdd() }
            fabAdd.setVisibility(isAddButtonVisible)

            // Baby indicators load their KPI values instead of the person's measurements
            if (isAddButtonVisible) {
                viewModel.requestGetPersonAllMeasurementDetails()
            } else {
                viewModel.requestGetBabyKpiValuesByKpiId()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs this screen to analytics each time it returns to the foreground.
        mFirebaseUtils.logScreenViewEvent("Indicator Detail View", IndicatorDetailActivity::class.java.name)
    }

    // ----- Setup UI Components ----- //

    private fun setupToolbar() {
        binding.toolbar.run {
            // The title comes from the separate name extra, not from the Indicator object.
            setTitle(title = intent.getDataExtra(EXTRAS_INDICATOR_NAME))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupEmptyView() {
        binding.evInfo.apply {
            // Empty view shown by setList when the loaded list has no items.
            setDescription(getString(R.string.there_is_no_record))
            hideArrow()
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerView() {
        binding.rvMeasurements.run {
            adapter = indicatorDetailAdapter
            layoutManager = LinearLayoutManager(this@IndicatorDetailActivity)
        }
    }

    private fun setupUI() {
        binding.run {
            edtDataType.run {
                // The initial text reflects the type the view model already holds.
                setText(getString(viewModel.selectedMeasurementType.resId))
                setOnClickListener {
                    hideKeyboard(it)

                    // Each id is passed to MeasurementType.fromInt, so renumbering an entry
                    // changes which type it selects.
                    val items = listOf(
                        SelectionDialogItem(
                            name = getString(R.string.measurement_detail_ao_info),
                            id = 1
                        ),
                        SelectionDialogItem(
                            name = getString(R.string.measurement_detail_manual_info),
                            id = 2
                        ),
                        SelectionDialogItem(
                            name = getString(R.string.measurement_detail_device_info),
                            id = 3
                        )
                    )

                    SelectionBottomSheetDialog(
                        title = getString(R.string.select_measurement_type),
                        list = items
                    ) { selectedItem ->
                        viewModel.updateSelectedMeasurementType(
                            MeasurementType.fromInt(selectedItem.id)
                        )

                        // AO and MANUAL reload at once, with the flag pairs (true, true) and
                        // (true, false). SMART_DEVICE only reveals the device picker, and no load
                        // happens until a device is chosen there.
                        when (viewModel.selectedMeasurementType) {
                            MeasurementType.AO -> {
                                edtDeviceType.setGone()
                                viewModel.requestGetPersonAllMeasurementDetails(true, true)
                            }

                            MeasurementType.MANUAL -> {
                                edtDeviceType.setGone()
                                viewModel.requestGetPersonAllMeasurementDetails(true, false)
                            }

                            MeasurementType.SMART_DEVICE -> edtDeviceType.setVisible()
                        }
                        // The text is set after the update, so it shows the type the view model
                        // stored.
                        setText(getString(viewModel.selectedMeasurementType.resId))
                    }.show(this@IndicatorDetailActivity)
                }
            }

            edtDeviceType.setOnClickListener {
                hideKeyboard(it)

                // A single device option, whose id 0 goes to MeasurementDeviceType.fromInt.
                val items = listOf(
                    SelectionDialogItem(
                        name = getString(R.string.huawei),
                        id = 0
                    )
                )

                SelectionBottomSheetDialog(
                    title = getString(R.string.select_device_type),
                    list = items
                ) { selectedItem ->
                    viewModel.updateSelectedMeasurementDeviceType(
                        MeasurementDeviceType.fromInt(selectedItem.id)
                    )

                    edtDeviceType.setText(getString(viewModel.selectedMeasurementDeviceType.resId))
                    // Picking a device immediately fetches its data.
                    viewModel.requestGetMedicalDataFromDevice()
                }.show(this@IndicatorDetailActivity)
            }
        }
    }

    // ----- Observe UI State Changes ----- //

    private fun setupObservers() {
        // Loading starts the refresh spinner. Success redraws both the charts and the list. Error
        // shows an alert whose positive button closes the screen. Warning leaves the screen open
        // and falls back to a generic text through or.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is IndicatorDetailViewState.LoadingState -> showProgress()
                is IndicatorDetailViewState.SuccessState -> {
                    dismissProgress()
                    setGraph(state.groupedData)
                    setList(state.dataList)
                }

                is IndicatorDetailViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message,
                        onPositiveButtonClick = { finish() }
                    )
                }

                is IndicatorDetailViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    /**
     * The graph map has one pager page per key, and its size decides whether tabs are shown.
     */
    private fun setGraph(graphMap: Map<String, List<MeasurementDetail>>) {
        adapterLineChart.updateAdapter(graphMap)
        setupViewPagerAndTabLayout(graphMap.size)
    }

    // ----- Set up ViewPager and TabLayout ----- //

    private fun setupViewPagerAndTabLayout(itemCount: Int) {
        binding.run {
            // The adapter is reassigned on every successful load.
            viewPager.adapter = adapterLineChart

            when {
                // Example: with 1 group the tabs are hidden; with 3 groups, three tabs appear with
                // no text, because the tab configuration lambda sets nothing. A new mediator is
                // attached on every success that has more than one group.
                itemCount > 1 -> {
                    TabLayoutMediator(
                        tabLayout,
                        viewPager
                    ) { _, _ -> }.attach()
                    tabLayout.setVisible()
                }

                else -> tabLayout.setGone()
            }
        }
    }

    // ----- Update UI with Data List ----- //

    private fun setList(list: List<MeasurementItem>) {
        indicatorDetailAdapter.updateAdapter(list)

        binding.run {
            // The ranges block and the empty view are mutually exclusive. An empty list hides the
            // ranges and shows the empty view.
            llRanges.setVisibility(list.isNotEmpty())
            evInfo.setVisibility(list.isEmpty())
            // The data-management link appears after any successful load, even an empty one.
            llDataManagement.setVisible()

            // Configure the data management settings
            tvDataManagementSettings.setOnClickListener { navigateToDataManagementSettings() }
        }
    }

    // ----- Progress Handling ----- //

    private fun showProgress() {
        binding.run {
            // The empty view is hidden while loading. setList decides again whether it shows once
            // data arrives.
            evInfo.setGone()
            // The swipe spinner is the only progress indicator, even for loads the user did not
            // start by swiping.
            swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun dismissProgress() {
        binding.run {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    // ----- Indicator Dialog Handling ----- //

    private fun showIndicatorOptionsDialog(item: MeasurementDetail) {
        // Delete is the only option. Its id 1 is checked in onItemSelected, and it is drawn in
        // red.
        val items = listOf(
            SelectionDialogItem(
                name = getString(R.string.delete),
                id = 1,
                textColor = "#D4000D"
            )
        )
        SelectionBottomSheetDialog(
            list = items,
            onItemSelected = { selectedItem ->
                if (selectedItem.id == 1) {
                    // The flag is set as soon as delete is chosen, before the request's outcome is
                    // known.
                    isAnyUpdate = true
                    viewModel.requestDeletePersonMeasurement(
                        item.customerProductTrackIds,
                        item.trackType
                    )
                }
            }
        ).showWithCondition(this) { !item.isAsgRecord }
    }

    // ----- Navigate to Data Management Settings ----- //

    private fun navigateToDataManagementSettings() {
        // Uses the shared launcher, so a RESULT_OK from data management reloads the data and marks
        // an update.
        addMeasurementResult.launch(
            DataManagementActivity.createIntent(context = this)
        )
    }

    // ----- Navigate to Add Measurement ----- //

    private fun navigateToAdd() {
        // The add screen gets the KPI id, the KPI name and the tension flag from the selected
        // indicator.
        addMeasurementResult.launch(
            AddMeasurementActivity.createIntent(
                context = this,
                kpiId = viewModel.selectedIndicator.kpiId,
                kpiName = viewModel.selectedIndicator.kpiName,
                isTension = viewModel.selectedIndicator.isTension()
            )
        )
    }

    // ----- Activity Results ----- //

    private fun returnResultOK() {
        // Sets the result before finish, so the caller receives it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun returnResultCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // ----- Event Handlers ----- //

    override fun onRefresh() {
        // A smart-device selection refreshes from the device. Any other type repeats the babyId
        // choice made in onCreate.
        when (viewModel.selectedMeasurementType) {
            MeasurementType.SMART_DEVICE -> {
                viewModel.requestGetMedicalDataFromDevice()
            }

            else -> if (viewModel.selectedIndicator.babyId.isNullOrEmpty()) {
                viewModel.requestGetPersonAllMeasurementDetails()
            } else {
                viewModel.requestGetBabyKpiValuesByKpiId()
            }
        }
    }

    // ----- Back Press Handling ----- //

    private fun onBackClicked() {
        when {
            // Reports RESULT_OK if anything may have changed, so the caller can refresh.
            isAnyUpdate -> returnResultOK()
            else -> returnResultCanceled()
        }
    }
}
