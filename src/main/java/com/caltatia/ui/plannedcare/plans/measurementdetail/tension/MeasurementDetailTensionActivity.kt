/*
 * Shows one day's tension and pulse readings in nine fields: three times of day, each with two
 * pressure fields and a pulse field. It saves edits back through
 * MeasurementDetailTensionViewModel. The view model holds the selected plan date as a
 * dot-formatted string, and every reload asks it to fetch readings for that date. Its view states
 * drive the refresh spinner, fill the fields, or show alerts. Arrows, the date picker and
 * pull-to-refresh change or re-request the date. isAnyUpdate records whether anything was saved,
 * so the caller gets RESULT_OK or RESULT_CANCELED when the screen closes.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.tension

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.models.Indicator
import com.caltatia.data.models.MeasurementItem
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityMeasurementDetailTensionBinding
import com.caltatia.network.requests.healthinformationrequests.Measurement
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.ui.plannedcare.indicators.detail.IndicatorDetailActivity
import com.caltatia.ui.settings.datamanagement.DataManagementActivity
import com.caltatia.utils.addDay
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.clearEditTextsFocus
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.minusDay
import com.caltatia.utils.or
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.toDate
import com.caltatia.utils.toString

/**
 * Implements the swipe-refresh and date-picker callbacks itself, so it passes `this` as the
 * listener for both.
 */
class MeasurementDetailTensionActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    GenericDatePickerDialog.OnDateSetListener {

    /**
     * Lazy, so the layout is first inflated when onCreate calls setContentView with binding.root.
     */
    private val binding by lazy { ActivityMeasurementDetailTensionBinding.inflate(layoutInflater) }
    private val viewModel: MeasurementDetailTensionViewModel by viewModels()
    /**
     * Becomes true after a successful save or after a launched screen returns RESULT_OK. It is
     * never reset, so once set the screen always closes with RESULT_OK.
     */
    private var isAnyUpdate = false

    companion object {
        private const val EXTRAS_DATA_PLAN_DATE = "EXTRAS_DATA_PLAN_DATE"
        private const val EXTRAS_DATA_PLAN_IS_CEREBRAL = "EXTRAS_DATA_PLAN_IS_CEREBRAL"

        /**
         * planDate may be null; onCreate reads both extras back and passes them to the view model.
         */
        fun createIntent(context: Context, planDate: String?, isCerebral: Boolean): Intent {
            val intent = Intent(context, MeasurementDetailTensionActivity::class.java)
            intent.putExtra(EXTRAS_DATA_PLAN_DATE, planDate)
            intent.putExtra(EXTRAS_DATA_PLAN_IS_CEREBRAL, isCerebral)
            return intent
        }
    }

    /**
     * Declared as a property initializer so the launcher is registered before the activity starts,
     * as the Activity Result API requires. Both the indicator-detail and data-management screens
     * report back through it.
     */
    private val addMeasurementResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK from either launched screen counts as a change and triggers a reload
                // for the current date.
                isAnyUpdate = true
                viewModel.requestGetPersonMeasurementDetailByKpiId()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        this.addOnBackPressedListener {
            onBackClicked()
        }

        // The date and cerebral flag must reach the view model before setupUI runs, because
        // setupUI reads viewModel.planDate to fill edtDate and tvMeasurementDate.
        viewModel.updatePlanDate(intent.getDataExtra(EXTRAS_DATA_PLAN_DATE))
        viewModel.updateIsCerebral(intent.getDataExtra(EXTRAS_DATA_PLAN_IS_CEREBRAL))

        setupToolbar()
        setupSwipeRefresh()
        setupObservers()
        setupUI()

        // The first fetch comes last, after the observers are attached, so its LoadingState and
        // result are seen.
        viewModel.requestGetPersonMeasurementDetailByKpiId()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Tension Value View",
            MeasurementDetailTensionActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.tension_measurement))
            // Sends the toolbar arrow through the dispatcher, so it ends in the same onBackClicked
            // path as the system back gesture.
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Sets the result code from isAnyUpdate, then finishes in either case.
     */
    private fun onBackClicked() {
        when (isAnyUpdate) {
            true -> returnResultOK()
            false -> returnResultCanceled()
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupObservers() {
        // LoadingState and SuccessState toggle the swipe spinner. AddState marks a change and
        // reloads instead of showing data directly, so the fields show what the server now holds.
        viewModel.getViewState.observe(this) {
            when (it) {
                is MeasurementDetailTensionViewState.LoadingState -> showProgress()
                is MeasurementDetailTensionViewState.SuccessState -> {
                    dismissProgress()
                    setValues(it.dataList)
                }
                is MeasurementDetailTensionViewState.AddState -> {
                    isAnyUpdate = true
                    viewModel.requestGetPersonMeasurementDetailByKpiId()
                }
                is MeasurementDetailTensionViewState.ErrorState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message,
                        onPositiveButtonClick = {
                            finish()
                        }
                    )
                }
                is MeasurementDetailTensionViewState.WarningState -> {
                    dismissProgress()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setupUI() = with(binding) {
        // The arrows read the day from the text shown in edtDate, not from planDate. edtDate must
        // therefore always hold the long comma format, or parsing yields null.
        llBackArrow.setOnClickListener {
            val previousDate = edtDate.text.toString()
                .toDate(
                    dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA
                )?.minusDay(1)
            edtDate.setText(previousDate?.toString(DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA))
            // planDate is stored in dot format, which the fetch and the save both rely on.
            viewModel.updatePlanDate(previousDate?.toString(DateFormatType.DATE_WITH_DOT))
            viewModel.requestGetPersonMeasurementDetailByKpiId()
            // The label is rebuilt from the updated planDate, keeping it in step with edtDate.
            tvMeasurementDate.text = viewModel.planDate?.toDate(
                dateFormatType = DateFormatType.DATE_WITH_DOT
            )?.toString(DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
        }

        edtDate.apply {
            setText(
                viewModel.planDate
                    ?.toDate(
                        dateFormatType = DateFormatType.DATE_WITH_DOT
                    )?.toString(DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
            )
            // hideKeyboard runs before the picker opens. The chosen date comes back through
            // onDateSet.
            setSafeOnClickListener {
                hideKeyboard(it)
                GenericDatePickerDialog(
                    editText = this,
                    false,
                    onDateSetListener = this@MeasurementDetailTensionActivity
                ).show(this@MeasurementDetailTensionActivity)
            }
        }

        llNextArrow.setOnClickListener {
            val nextDate = edtDate.text.toString()
                .toDate(
                    dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA
                )?.addDay(1)
            edtDate.setText(nextDate?.toString(DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA))
            viewModel.updatePlanDate(nextDate?.toString(DateFormatType.DATE_WITH_DOT))
            viewModel.requestGetPersonMeasurementDetailByKpiId()
            tvMeasurementDate.text = viewModel.planDate?.toDate(
                dateFormatType = DateFormatType.DATE_WITH_DOT
            )?.toString(DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
        }

        tvMeasurementDate.text = viewModel.planDate?.toDate(
            dateFormatType = DateFormatType.DATE_WITH_DOT
        )?.toString(DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)

        // Pressure rows open the dialog with the default isTension = true. Pulse rows pass false.
        llMorningLowBloodingPressure.setOnClickListener { showIndicatorOptionsDialog() }
        llMorningHighBloodingPressure.setOnClickListener { showIndicatorOptionsDialog() }
        llMorningPulse.setOnClickListener { showIndicatorOptionsDialog(false) }

        llNoonLowBloodingPressure.setOnClickListener { showIndicatorOptionsDialog() }
        llNoonHighBloodingPressure.setOnClickListener { showIndicatorOptionsDialog() }
        llNoonPulse.setOnClickListener { showIndicatorOptionsDialog(false) }

        llEveningLowBloodingPressure.setOnClickListener { showIndicatorOptionsDialog() }
        llEveningHighBloodingPressure.setOnClickListener { showIndicatorOptionsDialog() }
        llEveningPulse.setOnClickListener { showIndicatorOptionsDialog(false) }

        btnSave.setOnClickListener {
            // Reparsing and reformatting planDate normalises it to the same dot form that
            // setValues matches against.
            val selectedDateStr = viewModel.planDate?.toDate(
                dateFormatType = DateFormatType.DATE_WITH_DOT
            )?.toString(DateFormatType.DATE_WITH_DOT)

            // Sends all nine fields, including empty ones, as three time slots (05:00, 11:00,
            // 16:00) times three track IDs. The IDs and times here must match the ones setValues
            // looks up, or saved values will not reappear.
            viewModel.requestInsertPersonMeasurementDetail(
                arrayListOf(
                    Measurement(354, "$selectedDateStr 05:00", edtMorningLowBloodingPressure.text.toString()),
                    Measurement(173, "$selectedDateStr 05:00", edtMorningHighBloodingPressure.text.toString()),
                    Measurement(48, "$selectedDateStr 05:00", edtMorningPulse.text.toString()),

                    Measurement(354, "$selectedDateStr 11:00", edtNoonLowBloodingPressure.text.toString()),
                    Measurement(173, "$selectedDateStr 11:00", edtNoonHighBloodingPressure.text.toString()),
                    Measurement(48, "$selectedDateStr 11:00", edtNoonPulse.text.toString()),

                    Measurement(354, "$selectedDateStr 16:00", edtEveningLowBloodingPressure.text.toString()),
                    Measurement(173, "$selectedDateStr 16:00", edtEveningHighBloodingPressure.text.toString()),
                    Measurement(48, "$selectedDateStr 16:00", edtEveningPulse.text.toString())
                )
            )
        }

        tvDataManagementSettings.setOnClickListener { navigateToDataManagementSettings() }
    }

    /**
     * Fills each field from the returned list by exact date-and-time string plus track ID.
     */
    private fun setValues(items: List<MeasurementItem>) = with(binding) {
        val selectedDateStr = viewModel.planDate?.toDate(
            dateFormatType = DateFormatType.DATE_WITH_DOT
        )?.toString(DateFormatType.DATE_WITH_DOT)

        // firstOrNull takes the first matching item. When nothing matches, setText receives null
        // and the field is cleared. This means moving to a day with no data empties fields left
        // over from the previous day.
        edtMorningLowBloodingPressure.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 05:00" && it.content?.trackId == 354
        }?.content?.trackValue)
        edtMorningHighBloodingPressure.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 05:00" && it.content?.trackId == 173
        }?.content?.trackValue)
        edtMorningPulse.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 05:00" && it.content?.trackId == 48
        }?.content?.trackValue)

        edtNoonLowBloodingPressure.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 11:00" && it.content?.trackId == 354
        }?.content?.trackValue)
        edtNoonHighBloodingPressure.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 11:00" && it.content?.trackId == 173
        }?.content?.trackValue)
        edtNoonPulse.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 11:00" && it.content?.trackId == 48
        }?.content?.trackValue)

        edtEveningLowBloodingPressure.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 16:00" && it.content?.trackId == 354
        }?.content?.trackValue)
        edtEveningHighBloodingPressure.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 16:00" && it.content?.trackId == 173
        }?.content?.trackValue)
        edtEveningPulse.setText(items.firstOrNull {
            it.content?.trackDate == "$selectedDateStr 16:00" && it.content?.trackId == 48
        }?.content?.trackValue)

        // Drops focus from all nine inputs after they are refilled.
        clearEditTextsFocus(
            edtMorningLowBloodingPressure,
            edtMorningHighBloodingPressure,
            edtMorningPulse,
            edtNoonLowBloodingPressure,
            edtNoonHighBloodingPressure,
            edtNoonPulse,
            edtEveningLowBloodingPressure,
            edtEveningHighBloodingPressure,
            edtEveningPulse
        )
    }

    /**
     * The pull-to-refresh spinner doubles as the loading indicator, so a manual refresh and a
     * programmatic load look the same.
     */
    private fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Example: a pressure row gives kpiIds "173354" and the tension title, while a pulse row gives
     * "48" and the pulse title. The title is also formatted into the single menu entry.
     */
    private fun showIndicatorOptionsDialog(isTension: Boolean = true) {
        val kpiIds = if (isTension) "173354" else "48"
        val categoryName =
            getString(if (isTension) R.string.tension else R.string.pulse)
        val items = listOf(
            SelectionDialogItem(
                getString(R.string.measurement_history).format(categoryName),
                0
            )
        )
        // The callback ignores which entry was picked, which works because the list has one entry.
        // Any selection opens the indicator detail.
        val dialog = SelectionBottomSheetDialog(categoryName, items) {
            navigateToIndicatorDetail(kpiIds, categoryName)
        }
        dialog.show(this)
    }

    /**
     * trackId and trackName fill the matching Indicator slots, the category is fixed to "Vital",
     * and the cerebral flag comes from the view model. trackName is passed again as a separate
     * argument.
     */
    private fun navigateToIndicatorDetail(trackId: String, trackName: String) {
        addMeasurementResult.launch(
            IndicatorDetailActivity.createIntent(
                this, Indicator(
                    null,
                    null,
                    null,
                    trackId,
                    trackName,
                    null,
                    null,
                    "Vital",
                    viewModel.getIsCerebral()
                ),
                trackName
            )
        )
    }

    /**
     * Shares the launcher, so returning RESULT_OK from data management also marks a change and
     * reloads.
     */
    private fun navigateToDataManagementSettings() {
        addMeasurementResult.launch(DataManagementActivity.createIntent(this))
    }

    private fun returnResultOK() {
        setResult(RESULT_OK)
        finish()
    }

    private fun returnResultCanceled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onRefresh() {
        // Reloads the current planDate without changing it.
        viewModel.requestGetPersonMeasurementDetailByKpiId()
    }

    override fun onDateSet(year: Int, month: Int, day: Int) {
        "$day.$month.$year"
            .toDate(
                dateFormatType = DateFormatType.DATE_WITH_DOT
            )?.toString(DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA).also {
                binding.edtDate.setText(it)
                binding.tvMeasurementDate.text = it
            }
        // The view model gets the raw unpadded string, not a reformatted one. The save and
        // setValues reformat it before use.
        viewModel.updatePlanDate("$day.$month.$year")
        viewModel.requestGetPersonMeasurementDetailByKpiId()
    }
}
