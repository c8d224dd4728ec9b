/*
 * Screen for adding a new medication reminder or editing an existing one, opened through
 * createIntent with an optional medication and an update flag. onCreate wires the toolbar, both
 * lists, the view-state observer, prefill for edit mode and the input listeners, in that order.
 * Typing a drug name asks the view model for suggestions, which come back as SearchDrugsState and
 * fill the search list. Picked times go into reminderHourList, which onTimeSet, removeList and
 * setList share and which saveMedicine sends to the view model. A SuccessState from add or update
 * ends the screen with RESULT_OK.
 */
package com.caltatia.ui.healthcard.medications.detail

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.TimePicker
import androidx.activity.viewModels
import androidx.core.text.isDigitsOnly
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.databinding.ActivityMedicationDetailBinding
import com.caltatia.network.requests.healthinformationrequests.GetDrugsResultObject
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.ui.generic.GenericSearchAdapter
import com.caltatia.ui.generic.GenericTimePickerDialog
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getColorWithResId
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import java.text.SimpleDateFormat
import java.util.Calendar

class MedicationDetailActivity :
    BaseActivity(),
    TimePickerDialog.OnTimeSetListener {

    private val binding by lazy { ActivityMedicationDetailBinding.inflate(layoutInflater) }

    private val viewModel: MedicationDetailViewModel by viewModels()

    /**
     * Chooses the result onBackClicked reports: true gives RESULT_OK, false gives RESULT_CANCELED.
     * It is only set after a SuccessState.
     */
    private var isAnyUpdate = false
    /**
     * Guard raised only while setDrugName writes a chosen suggestion, so drugTextChanged does not
     * start a new search for that text.
     */
    private var isDrugClicked = false
    /**
     * Tells onTimeSet which picker sent the time: 0 is the start-date picker, which rebuilds the
     * whole schedule, and 1 is the Add time button, which appends one time.
     */
    private var timePickerType: Int = 0

    /**
     * Clicking a suggestion hands that drug to setDrugName.
     */
    private val searchMedicationAdapter by lazy {
        GenericSearchAdapter<GetDrugsResultObject>(
            onItemClick = { setDrugName(it) },
        )
    }

    /**
     * The remove button on a reminder row calls removeList with that row's time string.
     */
    private val reminderAdapter by lazy {
        MedicationDetailAdapter(
            onReminderRemoveClick = { removeList(it) }
        )
    }

    /**
     * Internal, so other code in the module may read or replace it; it must call setList
     * afterwards for the list on screen to match.
     */
    internal var reminderHourList = arrayListOf<String>()
    internal fun setList() = reminderAdapter.updateAdapter(reminderHourList)

    companion object {
        private const val EXTRAS_MEDICATION = "EXTRAS_MEDICATION"
        private const val EXTRAS_IS_UPDATE = "EXTRAS_IS_UPDATE"
        // For a new medication the medication may be null and isUpdate keeps its false default;
        // edit mode must pass the medication, because controlExpiredOrFromUpdate and saveMedicine
        // read it whenever isUpdate is true.
        fun createIntent(
            context: Context,
            medication: GetPatientDrugsResultObject?,
            isUpdate: Boolean = false
        ): Intent =
            Intent(context, MedicationDetailActivity::class.java).apply {
                putExtra(EXTRAS_MEDICATION, medication)
                putExtra(EXTRAS_IS_UPDATE, isUpdate)
            }
    }

    /**
     * Prefill runs before setupUI, so the setText calls in setupMedicineDetail happen before the
     * text watchers exist and set off neither a drug search nor the times-per-day watcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both the system back action and the toolbar arrow end up here, through the back
        // dispatcher.
        addOnBackPressedListener { onBackClicked() }
        setupToolbar()
        setupRecyclerViews()
        setupObservers()
        controlExpiredOrFromUpdate()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen logs the view again.
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Add Drug View",
            screenClass = this::class.java.name
        )
    }

    private fun setupToolbar() = with(binding.toolbar) {
        // The title depends only on the flag: edit mode shows the edit title, otherwise the add
        // title.
        val isUpdate = intent.getDataExtra<Boolean>(EXTRAS_IS_UPDATE)
        setTitle(getString(if (isUpdate) R.string.edit_reminder else R.string.add_medication))
        onBackClick { this@MedicationDetailActivity.onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupRecyclerViews() = with(binding) {
        rvReminders.apply {
            adapter = reminderAdapter
            layoutManager = LinearLayoutManager(context)
        }

        rvDrugs.apply {
            adapter = searchMedicationAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Every state except LoadingState and InfoConfirmRequiredState first closes the progress
     * dialog. SuccessState finishes the activity, WarningState falls back to a generic text
     * through or, and ValidationState turns each string resource id into text, one per line.
     */
    private fun setupObservers() {
        viewModel.getViewState.observe(
            this,
            Observer { state ->
                when (state) {
                    is MedicationDetailViewState.LoadingState -> showProgressDialog()
                    is MedicationDetailViewState.SuccessState -> {
                        dismissProgressDialog()
                        returnResultOK()
                        isAnyUpdate = true
                    }
                    is MedicationDetailViewState.InfoConfirmRequiredState -> showSaveMedicineConfirmDialog()
                    is MedicationDetailViewState.SearchDrugsState -> {
                        dismissProgressDialog()
                        searchMedicationAdapter.updateAdapter(state.drugs)
                    }
                    is MedicationDetailViewState.ErrorState -> {
                        dismissProgressDialog()
                        showAlertDialogTheme(
                            title = getString(R.string.error),
                            message = state.message,
                        )
                    }
                    is MedicationDetailViewState.WarningState -> {
                        dismissProgressDialog()
                        showAlertDialogTheme(
                            title = getString(R.string.warning),
                            message = state.message.or(getString(R.string.an_error_occurred_warning_text)),
                        )
                    }
                    is MedicationDetailViewState.ValidationState -> {
                        dismissProgressDialog()
                        showAlertDialogTheme(
                            title = getString(R.string.warning),
                            message = state.validationErrorList.joinToString(separator = "\n") { getString(it) },
                        )
                    }
                }
            }
        )
    }

    /**
     * Only edit mode fills the form; its reminder hours replace the list, or an empty list is used
     * when they are null.
     */
    private fun controlExpiredOrFromUpdate() {
        val isUpdate = intent.getDataExtra<Boolean>(EXTRAS_IS_UPDATE)
        val medication = intent.getDataExtra<GetPatientDrugsResultObject>(EXTRAS_MEDICATION)
        if (isUpdate) {
            setupMedicineDetail(medication)
            reminderHourList = medication.reminderHours ?: arrayListOf()
            setList()
        }
    }

    private fun setupUI() = with(binding) {
        // The watcher gets both the binding and this activity, so it can reach the form fields and
        // the internal reminder members.
        edtDrugTimesPerDay.addTextChangedListener(
            DrugTimesPerDayWatcher(
                this,
                this@MedicationDetailActivity
            )
        )
        edtDrugName.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                drugTextChanged(text)
            }
        )
        // Type 0 makes the time picked after the date start the evenly spaced schedule in
        // onTimeSet.
        edtReminderStartDate.setSafeOnClickListener {
            hideKeyboard(it)
            timePickerType = 0
            GenericDatePickerDialog(
                editText = edtReminderStartDate,
                isMaxDateToday = false,
                isMinDateToday = true,
                isTimeRequired = true,
                onTimeSetListener = this@MedicationDetailActivity
            ).show(this@MedicationDetailActivity)
        }
        // No time listener is passed here, so this picker never reaches onTimeSet.
        edtReminderExpirationDate.setSafeOnClickListener {
            hideKeyboard(it)
            GenericDatePickerDialog(
                editText = it as EditText,
                isMaxDateToday = false,
                isMinDateToday = true
            ).show(this@MedicationDetailActivity)
        }
        btnSave.setOnClickListener {
            saveMedicine()
        }
        // Type 1 makes onTimeSet add just the picked time to the existing list.
        btnAddTime.setSafeOnClickListener {
            hideKeyboard(it)
            timePickerType = 1
            GenericTimePickerDialog(
                timePickerTimeListener = this@MedicationDetailActivity
            ).show(this@MedicationDetailActivity)
        }
    }

    private fun onBackClicked() =
        when (isAnyUpdate) {
            true -> returnResultOK()
            false -> returnResultCanceled()
        }

    private fun returnResultOK() {
        setResult(RESULT_OK)
        finish()
    }

    private fun returnResultCanceled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Approving marks the information as confirmed in the view model and calls saveMedicine again,
     * so the second save does not ask again; closing the dialog saves nothing.
     */
    private fun showSaveMedicineConfirmDialog() = showAlertDialogTheme(
        title = getString(R.string.reminder_alert_dialog_title),
        message = getString(R.string.reminder_alert_dialog_description),
        positiveButtonTitle = getString(R.string.reminder_alert_approve),
        onPositiveButtonClick = {
            viewModel.updateIsInfoConfirmed(true)
            saveMedicine()
        },
        showNegativeButton = true
    )

    /**
     * Any text watcher on the field runs during setText, so the flag is lowered again right after
     * and the field's own typing starts searches again.
     */
    private fun setDrugName(
        medication: GetDrugsResultObject
    ) {
        isDrugClicked = true
        binding.edtDrugName.setText(medication.drug)
        isDrugClicked = false
    }

    /**
     * A blank field clears old suggestions; three or more typed characters start a search whose
     * results arrive as SearchDrugsState; one or two characters, or text set from a suggestion,
     * only hide the list and keep its old items.
     */
    private fun drugTextChanged(text: CharSequence?) = with(binding) {
        when {
            text.toString().isBlank() -> {
                rvDrugs.setGone()
                llOther.setVisible()
                searchMedicationAdapter.updateAdapter(emptyList())
            }
            text.toString().length >= 3 && !isDrugClicked -> {
                rvDrugs.setVisible()
                llOther.setGone()
                viewModel.requestGetDrugsAutoComplete(text.toString())
            }
            else -> {
                rvDrugs.setGone()
                llOther.setVisible()
            }
        }
    }

    /**
     * Hour and minute are padded to two digits, so 7 and 5 become "07:05", and that string is the
     * key used for the duplicate checks.
     */
    override fun onTimeSet(
        view: TimePicker?,
        hour: Int,
        minute: Int
    ) {
        val saat = if (hour < 10) "0$hour" else "$hour"
        val dakika = if (minute < 10) "0$minute" else "$minute"
        with(binding) {
            if (timePickerType == 0) {
                // For a new start time, the time is appended to the start-date text and added to
                // the list before any rebuild below.
                if (!reminderHourList.contains("$saat:$dakika")) {
                    edtReminderStartDate.setText("${edtReminderStartDate.text} $saat:$dakika")
                    reminderHourList.add("$saat:$dakika")
                    val editable: Editable? = edtDrugTimesPerDay.text
                    val timesPerDay = edtDrugTimesPerDay.text.toString()
                    // Needs a times-per-day value from 1 to 10; empty text turns into 0 through
                    // toIntOrNull and fails the range, and so does any number that does not fit in
                    // an Int.
                    if (editable != null && editable.isDigitsOnly() && (timesPerDay.toIntOrNull() ?: 0) in 1..10) {
                        // Spread the reminders evenly over the day, starting at the picked time
                        val minutes = (24 * 60) / timesPerDay.toInt()
                        // The interval uses integer division: 3 per day gives 480 minutes, so
                        // picking 08:00 yields 08:00, 16:00 and 00:00, the last on the next day
                        // because Calendar rolls the date; 7 per day gives 205 minutes and drops
                        // the 5-minute remainder.
                        reminderHourList.clear()
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        calendar.set(Calendar.MINUTE, minute)
                        // Entries built here follow the DateFormatType.DATE_TIME pattern, while
                        // the entries added by hand use the padded hour-and-minute form.
                        var hourStamp = SimpleDateFormat(DateFormatType.DATE_TIME.format).format(calendar.time)
                        reminderHourList.add(hourStamp)
                        for (i in 1 until timesPerDay.toInt()) {
                            calendar.add(Calendar.MINUTE, minutes)
                            hourStamp = SimpleDateFormat(DateFormatType.DATE_TIME.format).format(calendar.time)
                            reminderHourList.add(hourStamp)
                        }
                    } else {
                        // Without a valid count the list is emptied, which also drops the time
                        // just added above.
                        reminderHourList.clear()
                    }
                    setList()
                } else {
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = getString(R.string.reminder_alert_same_time)
                    )
                    // Even for a duplicate, the picked time is still appended to the start-date
                    // text.
                    edtReminderStartDate.setText("${edtReminderStartDate.text} $saat:$dakika")
                }
            } else {
                // The Add time path adds one time and refuses a time already in the list with a
                // warning.
                if (!reminderHourList.contains("$saat:$dakika")) {
                    reminderHourList.add("$saat:$dakika")
                    setList()
                } else {
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = getString(R.string.reminder_alert_same_time)
                    )
                }
            }
        }
    }

    /**
     * Removes the first entry equal to the given string, then refreshes the adapter.
     */
    private fun removeList(hour: String) {
        reminderHourList.remove(hour)
        setList()
    }

    /**
     * Both extras are read again on every save, and all fields go to the view model as raw text.
     * Validation results come back through the observer as ValidationState.
     */
    private fun saveMedicine() = with(binding) {
        val medication = intent.getDataExtra<GetPatientDrugsResultObject>(EXTRAS_MEDICATION)
        val isUpdate = intent.getDataExtra<Boolean>(EXTRAS_IS_UPDATE)

        if (isUpdate) {
            // Only the update call carries the personDrugId and barcode of the stored medication,
            // and it always sends active as true.
            viewModel.updateMedication(
                personDrugId = medication.personDrugId,
                drugName = "${edtDrugName.text}",
                explanation = "${edtDrugExplanation.text}",
                timesPerDay = "${edtDrugTimesPerDay.text}",
                timesPerSession = "${edtDrugTimesPerSession.text}",
                unit = tvUnit.text.toString(),
                active = true,
                startDate = "${edtReminderStartDate.text}",
                endDate = "${edtReminderExpirationDate.text}",
                hourList = reminderHourList,
                barcodeNumber = "${medication.barcodeNumber}"
            )
        } else {
            viewModel.addMedication(
                drugName = "${edtDrugName.text}",
                explanation = "${edtDrugExplanation.text}",
                timesPerDay = "${edtDrugTimesPerDay.text}",
                timesPerSession = "${edtDrugTimesPerSession.text}",
                unit = tvUnit.text.toString(),
                startDate = "${edtReminderStartDate.text}",
                endDate = "${edtReminderExpirationDate.text}",
                hourList = reminderHourList
            )
        }
    }

    /**
     * The unit label shows only when the medication has a unit. When isFromENabiz is true, name,
     * daily count, per-session count and explanation are locked and greyed, while the dates and
     * reminders stay editable; otherwise all four are enabled and shown in black.
     */
    private fun setupMedicineDetail(medication: GetPatientDrugsResultObject) = with(binding) {
        edtDrugName.setText(medication.drugName)
        edtDrugTimesPerDay.setText(medication.timesPerDay)
        edtDrugTimesPerSession.setText(medication.timesPerSession)
        edtDrugExplanation.setText(medication.useMethod)
        if (medication.unit != null) {
            tvUnit.setVisible()
            tvUnit.text = medication.unit
        } else tvUnit.setGone()
        edtReminderStartDate.setText(medication.startDate)
        edtReminderExpirationDate.setText(medication.endDate)

        if (medication.isFromENabiz) {
            edtDrugName.isEnabled = false
            edtDrugTimesPerDay.isEnabled = false
            edtDrugTimesPerSession.isEnabled = false
            edtDrugExplanation.isEnabled = false
            edtDrugName.setTextColor(getColorWithResId(R.color.greyDisable))
            edtDrugTimesPerDay.setTextColor(getColorWithResId(R.color.greyDisable))
            edtDrugTimesPerSession.setTextColor(getColorWithResId(R.color.greyDisable))
            edtDrugExplanation.setTextColor(getColorWithResId(R.color.greyDisable))
        } else {
            edtDrugName.isEnabled = true
            edtDrugTimesPerDay.isEnabled = true
            edtDrugTimesPerSession.isEnabled = true
            edtDrugExplanation.isEnabled = true
            edtDrugName.setTextColor(getColorWithResId(R.color.black))
            edtDrugTimesPerDay.setTextColor(getColorWithResId(R.color.black))
            edtDrugTimesPerSession.setTextColor(getColorWithResId(R.color.black))
            edtDrugExplanation.setTextColor(getColorWithResId(R.color.black))
        }
    }
}
