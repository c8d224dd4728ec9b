/*
 * Runs the screen that adds a blood glucose measurement plan from a start date and a day count.
 * Taps send values to AddBloodGlucoseMeasurementPlanViewModel: the day picker passes its choice
 * through updateSelectedDay, and Save passes the start date text to insertGroupPlanByPatient. The
 * activity observes the view model's state. Loading shows a progress dialog, success returns
 * RESULT_OK and closes, and error, warning or validation states dismiss the progress dialog and
 * show an alert. onCreate sets the content view before the toolbar, observers and fields are set
 * up, because each of those steps reads views from the binding.
 */
package com.caltatia.ui.plannedcare.plans.add.bloodglucose

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.NumberPicker
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.databinding.ActivityAddBloodGlucoseMeasurementPlanBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.toString
import java.util.Date

class AddBloodGlucoseMeasurementPlanActivity : BaseActivity() {

    /**
     * The binding is inflated on its first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityAddBloodGlucoseMeasurementPlanBinding.inflate(layoutInflater) }
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    private val viewModel: AddBloodGlucoseMeasurementPlanViewModel by viewModels()

    companion object {
        fun createIntent(context: Context) = Intent(context, AddBloodGlucoseMeasurementPlanActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar()
        setupObservers()
        setupUI()
    }

    override fun onResume() {
        super.onResume()

        mFirebaseUtils.logScreenViewEvent(
            "Add Blood Glucose Measurement Plan View",
            AddBloodGlucoseMeasurementPlanActivity::class.java.name)
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setTitle(getString(R.string.add_blood_glucose_measurement_plan))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupObservers() {
        // The observer is tied to this activity's lifecycle, so states are delivered only while
        // the activity is active.
        viewModel.getViewState.observe(this) {
            when (it) {
                is AddBloodGlucoseMeasurementPlanViewState.LoadingState -> showProgressDialog()

                is AddBloodGlucoseMeasurementPlanViewState.SuccessState -> {
                    dismissProgressDialog()
                    returnResult()
                }

                is AddBloodGlucoseMeasurementPlanViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), it.message)
                }

                is AddBloodGlucoseMeasurementPlanViewState.WarningState -> {
                    dismissProgressDialog()
                    val message = getString(R.string.an_error_occurred_warning_text)
                    showAlertDialogTheme(getString(R.string.warning), it.message.or(message))
                }

                is AddBloodGlucoseMeasurementPlanViewState.ValidationState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.warning),
                        it.validationErrorList.joinToString(separator = "\n") { id -> getString(id) })
                }
            }
        }
    }

    private fun setupUI() {
        with(binding) {
            edtStartDate.apply {
                // The start date defaults to today in the DATE_WITH_DOT format, which is also the
                // text the date picker writes back into this field.
                setText(Date().toString(DateFormatType.DATE_WITH_DOT))
                setSafeOnClickListener {
                    hideKeyboard(it)

                    // The picker is given isMaxDateToday = true and isMinDateToday = false.
                    GenericDatePickerDialog(edtStartDate, isMaxDateToday = true, isMinDateToday = false)
                        .show(this@AddBloodGlucoseMeasurementPlanActivity)
                }
            }

            edtDay.setOnClickListener { showDayPickerView() }

            btnSave.setOnClickListener {
                // The date goes to the view model exactly as it is displayed. The day count is not
                // read from edtDay here; the view model uses the value it stored through
                // updateSelectedDay.
                viewModel.insertGroupPlanByPatient(edtStartDate.text.toString())
            }
        }
    }

    private fun showDayPickerView() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_number_picker, null)
        val numberPicker: NumberPicker = dialogView.findViewById(R.id.numberPicker)
        val btnCancel: Button = dialogView.findViewById(R.id.btnCancel)
        val btnOk: Button = dialogView.findViewById(R.id.btnOk)

        // The picker offers 1 through 7 days and does not wrap, so every stored value is one
        // digit.
        numberPicker.minValue = 1
        numberPicker.maxValue = 7
        numberPicker.wrapSelectorWheel = false

        // The day count is the first character of the field's text, e.g. "3 days"
        if (!TextUtils.isEmpty(binding.edtDay.text))
            numberPicker.value = binding.edtDay.text?.get(0).toString().toInt()

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnOk.setOnClickListener {
            dialog.dismiss()
            val selectedDay = numberPicker.value
            // The number is written first, followed by a space and the days string, so the
            // first-character read above can recover it, for example 5 gives a text starting with
            // "5 ".
            binding.edtDay.setText("$selectedDay ${getString(R.string.days)}")
            // This is the only place the day count reaches the view model; Cancel leaves the
            // earlier value in place.
            viewModel.updateSelectedDay(selectedDay)
        }

        dialog.setContentView(dialogView)
        dialog.show()
    }

    private fun returnResult() {
        // Reports success to the calling screen before closing.
        setResult(RESULT_OK)
        finish()
    }

}
