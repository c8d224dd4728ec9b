/*
 * Shows and edits one day's blood glucose readings for a plan. There are seven fields across four
 * fixed times of day, and each field is tied to one of two track ids. onCreate moves the plan date
 * and flag from the intent into the view model, wires the views and asks the view model to load.
 * Its view state stream then drives the swipe-refresh spinner, fills the fields or shows dialogs.
 * The date arrows, the date picker and pull-to-refresh all change or reuse viewModel.planDate and
 * reload, while Save sends all seven fields in one insert call. A successful save or an OK result
 * from a child screen sets isAnyUpdate, which decides whether the caller gets RESULT_OK on back.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail.bloodglucose

import android.app.Activity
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
import com.caltatia.databinding.ActivityMeasurementDetailBloodGlucoseBinding
import com.caltatia.network.requests.healthinformationrequests.Measurement
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.ui.plannedcare.indicators.detail.IndicatorDetailActivity
import com.caltatia.ui.settings.datamanagement.DataManagementActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.addDay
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
import java.util.Date

/**
 * Listens for pull-to-refresh and for dates picked in GenericDatePickerDialog; both paths reload
 * the measurements for the current plan date.
 */
class MeasurementDetailBloodGlucoseActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    GenericDatePickerDialog.OnDateSetListener {

    /**
     * Inflated on first use, which is the setContentView call in onCreate; every later access
     * returns the same binding.
     */
    private val binding by lazy {
        ActivityMeasurementDetailBloodGlucoseBinding.inflate(layoutInflater)
    }
    /**
     * Activity-scoped view model that holds planDate and isCerebral and publishes getViewState; it
     * outlives configuration changes, so the chosen date survives rotation.
     */
    private val viewModel: MeasurementDetailBloodGlucoseViewModel by viewModels()
    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. It is shared by the indicator detail and data management screens: an OK result
     * from either marks the day as changed and reloads it.
     */
    private val addMeasurementResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isAnyUpdate = true
                viewModel.requestGetPersonMeasurementDetailByKpiId()
            }
        }
    /**
     * Becomes true after a save or an OK child result and is never reset; onBackClicked turns it
     * into the result code the caller sees.
     */
    private var isAnyUpdate = false

    /**
     * Reached from both the system back gesture and the toolbar arrow, so either way the caller
     * gets RESULT_OK only when something changed here.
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
        // Plan date and flag must reach the view model before setupUI, which reads planDate to
        // fill the date field and header.
        viewModel.updatePlanDate(intent.getDataExtra(EXTRAS_DATA_PLAN_DATE))
        viewModel.updateIsCerebral(intent.getDataExtra(EXTRAS_DATA_PLAN_IS_CEREBRAL))
        setupToolbar()
        setupSwipeRefresh()
        setupObservers()
        setupUI()
        // Initial load for the date taken from the intent.
        viewModel.requestGetPersonMeasurementDetailByKpiId()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a child screen counts as another view.
        mFirebaseUtils.logScreenViewEvent(
            "Blood Glucose Value View",
            this::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.blood_glucose_measurement))
            onBackClick {
                // Goes through the dispatcher so the callback registered in onCreate handles it,
                // keeping a single exit path.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is MeasurementDetailBloodGlucoseViewState.LoadingState -> {
                    // Loading and results share the swipe-refresh spinner as the only progress
                    // indicator.
                    showProgress()
                }
                is MeasurementDetailBloodGlucoseViewState.SuccessState -> {
                    dismissProgress()
                    val dataList = viewState.dataList
                    setValues(dataList)
                }
                is MeasurementDetailBloodGlucoseViewState.ErrorState -> {
                    dismissProgress()
                    // Load errors end the screen: confirming the dialog calls finish directly
                    // rather than going through onBackClicked.
                    showAlertDialogTheme(
                        message = viewState.message,
                        title = getString(R.string.warning),
                        onPositiveButtonClick = {
                            finish()
                        }
                    )
                }
                is MeasurementDetailBloodGlucoseViewState.WarningState -> {
                    dismissProgress()
                    // Warnings leave the screen open; the message is passed through or with the
                    // generic error text as the alternative.
                    showAlertDialogTheme(
                        message = viewState.message.or(getString(R.string.an_error_occurred_warning_text)),
                        title = getString(R.string.error)
                    )
                }
                is MeasurementDetailBloodGlucoseViewState.AddState -> {
                    // Emitted after a save; marking the update lets back return RESULT_OK, and
                    // reloading shows the values as stored.
                    isAnyUpdate = true
                    viewModel.requestGetPersonMeasurementDetailByKpiId()
                }
            }
        }
    }

    private fun setupUI() {
        // Steps one day back. The displayed text is parsed, shifted, written back in display form
        // and stored in the view model in dot form before reloading. If the text does not parse,
        // newDate is null and both the field and planDate receive null.
        binding.llBackArrow.setOnClickListener {
            val newDate: Date? =
                binding.edtDate.text.toString().toDate(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
                    ?.minusDay(1)
            val newDateAsString: String? =
                newDate?.toString(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
            binding.edtDate.setText(newDateAsString)
            viewModel.updatePlanDate(newDate?.toString(dateFormatType = DateFormatType.DATE_WITH_DOT))
            viewModel.requestGetPersonMeasurementDetailByKpiId()
            // The header is rebuilt from viewModel.planDate rather than newDate, so it shows
            // whatever the view model kept.
            binding.tvMeasurementDate.text =
                viewModel.planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                    ?.toString(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
        }
        binding.edtDate.apply {
            setText(
                viewModel.planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                    ?.toString(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
            )
            // The picker writes into this EditText and reports the chosen day back through
            // onDateSet.
            setSafeOnClickListener {
                this@MeasurementDetailBloodGlucoseActivity.hideKeyboard(it)
                GenericDatePickerDialog(
                    editText = this,
                    false,
                    onDateSetListener = this@MeasurementDetailBloodGlucoseActivity
                ).show(this@MeasurementDetailBloodGlucoseActivity)
            }
        }
        // Mirror of the back arrow using addDay(1), with the same null behavior when the text does
        // not parse.
        binding.llNextArrow.setOnClickListener {
            val newDate: Date? =
                binding.edtDate.text.toString().toDate(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
                    ?.addDay(1)
            val newDateAsString: String? =
                newDate?.toString(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
            binding.edtDate.setText(newDateAsString)
            viewModel.updatePlanDate(newDate?.toString(dateFormatType = DateFormatType.DATE_WITH_DOT))
            viewModel.requestGetPersonMeasurementDetailByKpiId()
            binding.tvMeasurementDate.text =
                viewModel.planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                    ?.toString(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
        }
        binding.tvMeasurementDate.text =
            viewModel.planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                ?.toString(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
        // Rows without an argument use the default true, the fasting id 20000, and the
        // postprandial rows pass false for 8100. The night slot has only a fasting row.
        binding.llMorningFastingBloodGlucose.setOnClickListener {
            showIndicatorOptionsDialog()
        }
        binding.llMorningPostprandialBloodGlucose.setOnClickListener {
            showIndicatorOptionsDialog(isFastingBloodGlucose = false)
        }
        binding.llNoonFastingBloodGlucose.setOnClickListener {
            showIndicatorOptionsDialog()
        }
        binding.llNoonPostprandialBloodGlucose.setOnClickListener {
            showIndicatorOptionsDialog(isFastingBloodGlucose = false)
        }
        binding.llEveningFastingBloodGlucose.setOnClickListener {
            showIndicatorOptionsDialog()
        }
        binding.llEveningPostprandialBloodGlucose.setOnClickListener {
            showIndicatorOptionsDialog(isFastingBloodGlucose = false)
        }
        binding.llNightFastingBloodGlucose.setOnClickListener {
            showIndicatorOptionsDialog()
        }
        // Readings are stored at fixed times of the day: 20000 is fasting, 8100 postprandial
        binding.btnSave.setOnClickListener {
            // Round-trips planDate through parse and format so the key uses the formatter's output
            // form, matching the keys built in setValues. Each entry pairs that date with a fixed
            // time; for example, morning fasting becomes trackId 20000 at formattedDate plus
            // 05:00.
            val formattedDate = viewModel.planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                ?.toString(dateFormatType = DateFormatType.DATE_WITH_DOT)
            // All seven fields are sent in one call as raw text, empty ones included; the AddState
            // reply triggers the reload.
            viewModel.requestInsertPersonMeasurementDetail(
                arrayListOf(
                    Measurement(
                        trackId = 20000,
                        trackDate = "$formattedDate 05:00",
                        trackValue = binding.edtMorningFastingBloodGlucose.text.toString()
                    ),
                    Measurement(
                        trackId = 8100,
                        trackDate = "$formattedDate 05:00",
                        trackValue = binding.edtMorningPostprandialBloodGlucose.text.toString()
                    ),
                    Measurement(
                        trackId = 20000,
                        trackDate = "$formattedDate 11:00",
                        trackValue = binding.edtNoonFastingBloodGlucose.text.toString()
                    ),
                    Measurement(
                        trackId = 8100,
                        trackDate = "$formattedDate 11:00",
                        trackValue = binding.edtNoonPostprandialBloodGlucose.text.toString()
                    ),
                    Measurement(
                        trackId = 20000,
                        trackDate = "$formattedDate 16:00",
                        trackValue = binding.edtEveningFastingBloodGlucose.text.toString()
                    ),
                    Measurement(
                        trackId = 8100,
                        trackDate = "$formattedDate 16:00",
                        trackValue = binding.edtEveningPostprandialBloodGlucose.text.toString()
                    ),
                    Measurement(
                        trackId = 20000,
                        trackDate = "$formattedDate 23:00",
                        trackValue = binding.edtNightFastingBloodGlucose.text.toString()
                    )
                )
            )
        }
        binding.tvDataManagementSettings.setOnClickListener {
            navigateToDataManagementSettings()
        }
    }

    /**
     * Fills each field with the first item whose content date and trackId match that field's slot
     * key; for evening postprandial that is the date plus 16:00 with id 8100. With no match the
     * lookup yields null and the field is cleared, so a day without data shows empty fields. Items
     * with null content never match, and any duplicates after the first are ignored.
     */
    private fun setValues(dataList: List<MeasurementItem>) {
        val formattedDate = viewModel.planDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
            ?.toString(dateFormatType = DateFormatType.DATE_WITH_DOT)
        binding.edtMorningFastingBloodGlucose.setText(
            dataList.firstOrNull {
                // content is smart-cast after the null check on the left of &&, so content.trackId
                // needs no safe call.
                it.content?.trackDate == "$formattedDate 05:00" && it.content.trackId == 20000
            }?.content?.trackValue
        )
        binding.edtMorningPostprandialBloodGlucose.setText(
            dataList.firstOrNull {
                it.content?.trackDate == "$formattedDate 05:00" && it.content.trackId == 8100
            }?.content?.trackValue
        )
        binding.edtNoonFastingBloodGlucose.setText(
            dataList.firstOrNull {
                it.content?.trackDate == "$formattedDate 11:00" && it.content.trackId == 20000
            }?.content?.trackValue
        )
        binding.edtNoonPostprandialBloodGlucose.setText(
            dataList.firstOrNull {
                it.content?.trackDate == "$formattedDate 11:00" && it.content.trackId == 8100
            }?.content?.trackValue
        )
        binding.edtEveningFastingBloodGlucose.setText(
            dataList.firstOrNull {
                it.content?.trackDate == "$formattedDate 16:00" && it.content.trackId == 20000
            }?.content?.trackValue
        )
        binding.edtEveningPostprandialBloodGlucose.setText(
            dataList.firstOrNull {
                it.content?.trackDate == "$formattedDate 16:00" && it.content.trackId == 8100
            }?.content?.trackValue
        )
        binding.edtNightFastingBloodGlucose.setText(
            dataList.firstOrNull {
                it.content?.trackDate == "$formattedDate 23:00" && it.content.trackId == 20000
            }?.content?.trackValue
        )
        // Focus is dropped after filling so no field stays selected after a reload.
        clearEditTextsFocus(
            binding.edtMorningFastingBloodGlucose,
            binding.edtMorningPostprandialBloodGlucose,
            binding.edtNoonFastingBloodGlucose,
            binding.edtNoonPostprandialBloodGlucose,
            binding.edtEveningFastingBloodGlucose,
            binding.edtEveningPostprandialBloodGlucose,
            binding.edtNightFastingBloodGlucose
        )
    }

    private fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun dismissProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Builds a one-entry history dialog for the chosen kind, and selecting the entry opens the
     * indicator detail. trackId here is the string form of the ids used by Save and setValues, and
     * trackType is Test for fasting and Vital for postprandial.
     */
    private fun showIndicatorOptionsDialog(isFastingBloodGlucose: Boolean = true) {
        val trackId =
            if (isFastingBloodGlucose) "20000" else "8100"
        val trackName =
            if (isFastingBloodGlucose) getString(R.string.fasting_blood_glucose) else getString(R.string.postprandial_blood_glucose)
        val trackType =
            if (isFastingBloodGlucose) "Test" else "Vital"
        val dialogItems =
            listOf(SelectionDialogItem(name = String.format(getString(R.string.measurement_history), trackName), 0))
        SelectionBottomSheetDialog(
            title = trackName,
            list = dialogItems,
            onItemSelected = { _ ->
                navigateToIndicatorDetail(trackId = trackId, trackName = trackName, trackType = trackType)
            }
        ).show(this)
    }

    private fun navigateToIndicatorDetail(trackId: String, trackName: String, trackType: String) {
        // Launched through addMeasurementResult so an OK result from the detail screen reloads
        // this day. The Indicator carries only kpiId, kpiName, trackType and isCerebral; its other
        // positional arguments are null.
        addMeasurementResult.launch(
            IndicatorDetailActivity.createIntent(
                context = this,
                indicator = Indicator(
                    null,
                    null,
                    null,
                    kpiId = trackId,
                    kpiName = trackName,
                    null,
                    null,
                    trackType = trackType,
                    isCerebral = viewModel.isCerebral
                ),
                indicatorName = trackName
            )
        )
    }

    private fun navigateToDataManagementSettings() {
        // Also uses the shared launcher, so an OK result from the settings screen reloads the day
        // on return.
        addMeasurementResult.launch(DataManagementActivity.createIntent(this))
    }

    private fun returnResultOK() {
        // The result is set before finish so it is delivered to the launching screen.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun returnResultCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onRefresh() {
        // Reloads for the current planDate without changing it; the result state then clears the
        // spinner started by the pull gesture.
        viewModel.requestGetPersonMeasurementDetailByKpiId()
    }

    override fun onDateSet(year: Int, month: Int, day: Int) {
        // Builds the dot form from the picker values without zero padding and reformats it for
        // display. The unformatted string itself goes to updatePlanDate, and later readers reparse
        // it with DATE_WITH_DOT. Unlike the arrows, the header here is set from the same string as
        // the field.
        val newFormattedDate =
            "$day.$month.$year".toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                ?.toString(dateFormatType = DateFormatType.DATE_DAY_MONTH_AND_LONG_YEAR_WITH_COMMA)
        binding.edtDate.setText(newFormattedDate)
        binding.tvMeasurementDate.text = newFormattedDate
        viewModel.updatePlanDate("$day.$month.$year")
        viewModel.requestGetPersonMeasurementDetailByKpiId()
    }

    companion object {

        /**
         * The keys are private, so createIntent is the only way to supply them. planDate is
         * expected in DATE_WITH_DOT form because setupUI parses it that way, and a null or
         * unparsable value leaves the date field and header empty.
         */
        private const val EXTRAS_DATA_PLAN_DATE = "EXTRAS_DATA_PLAN_DATE"
        private const val EXTRAS_DATA_PLAN_IS_CEREBRAL = "EXTRAS_DATA_PLAN_IS_CEREBRAL"

        fun createIntent(context: Context, planDate: String?, isCerebral: Boolean) =
            Intent(context, MeasurementDetailBloodGlucoseActivity::class.java).apply {
                putExtra(EXTRAS_DATA_PLAN_DATE, planDate)
                putExtra(EXTRAS_DATA_PLAN_IS_CEREBRAL, isCerebral)
            }
    }
}
