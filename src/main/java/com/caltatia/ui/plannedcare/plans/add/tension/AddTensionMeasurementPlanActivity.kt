/*
 * Collects a start date and a period length in days for a tension measurement plan, passes them to
 * AddTensionMeasurementPlanViewModel on save, and reacts to the view states it emits. onCreate
 * wires the toolbar, then the LiveData observer, then the input widgets. The observer shows the
 * progress dialog while loading, shows alerts for error, warning and validation states, and on
 * success returns RESULT_OK and finishes. The chosen day count is held twice, as the edtDay text
 * shown to the user and as the view model's selectedDay, and the picker's OK button is the only
 * place that sets both.
 */
package com.caltatia.ui.plannedcare.plans.add.tension

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.databinding.ActivityAddTensionMeasurementPlanBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.toString
import java.util.Date

class AddTensionMeasurementPlanActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView, so every
     * later use sees that same view tree.
     */
    private val binding by lazy { ActivityAddTensionMeasurementPlanBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<AddTensionMeasurementPlanViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupObservers()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so coming back to this screen from another
        // activity logs the view again.
        mFirebaseUtils.logScreenViewEvent(
            "Add Tension Measurement Plan View",
            AddTensionMeasurementPlanActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.add_tension_measurement_plan))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this, { state ->
            when (state) {
                is AddTensionMeasurementPlanViewState.LoadingState -> {
                    showProgressDialog()
                }
                is AddTensionMeasurementPlanViewState.SuccessState -> {
                    // Every state other than LoadingState starts by dismissing the progress dialog
                    // that LoadingState opened.
                    dismissProgressDialog()
                    returnResult()
                }
                is AddTensionMeasurementPlanViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                }
                is AddTensionMeasurementPlanViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.warning), state.message.or(getString(R.string.an_error_occurred_warning_text)))
                }
                is AddTensionMeasurementPlanViewState.ValidationState -> {
                    dismissProgressDialog()
                    // Validation errors arrive as string resource ids and are shown one per line;
                    // a missing start date and a missing day give a two-line message.
                    showAlertDialogTheme(getString(R.string.warning), state.validationErrorList.joinToString("\n") {
                        getString(it)
                    })
                }
            }
        })
    }


    private fun setupUI() {
        binding.apply {
            edtStartDate.apply {
                // Prefilled with today's date, so saving without opening the picker uses today, in
                // the dot format that is later sent as the start date text.
                setText(Date().toString(DateFormatType.DATE_WITH_DOT))
                setSafeOnClickListener {
                    hideKeyboard(it)
                    // Only today or later dates can be picked; the field itself is handed to the
                    // dialog as its first argument.
                    GenericDatePickerDialog(
                        this,
                        isMaxDateToday = false,
                        isMinDateToday = true
                    ).show(this@AddTensionMeasurementPlanActivity)
                }
            }

            edtDay.setOnClickListener {
                showDayPickerView()
            }
            btnSave.setOnClickListener {
                // The field's raw text is the start date, so whatever the field holds is what the
                // view model validates and sends.
                viewModel.insertGroupPlanByPatient(edtStartDate.text.toString())
            }

        }
    }

    private fun showDayPickerView() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        val view: View =
            layoutInflater.inflate(R.layout.dialog_number_picker, null)

        val picker: NumberPicker = view.findViewById(R.id.numberPicker)
        val btnCancel: Button = view.findViewById(R.id.btnCancel)
        val btnOk: Button = view.findViewById(R.id.btnOk)

        picker.apply {
            // The 1 to 7 range keeps every value a single digit, which the restore step below
            // relies on.
            minValue = 1
            maxValue = 7
            wrapSelectorWheel = false
        }

        // restore previous selected number
        if (!TextUtils.isEmpty(binding.edtDay.text)) {
            // The field reads like "3 days", so its first character is the previous choice;
            // reading one character works only because values never exceed 7.
            picker.value = binding.edtDay.text?.get(0).toString().toInt()
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
        btnOk.setOnClickListener {
            // OK updates both the displayed text and the view model's selectedDay, keeping them in
            // step; Cancel changes neither.
            dialog.dismiss()
            picker.value.let {
                binding.edtDay.setText("$it ${getString(R.string.days)}")
                viewModel.updateSelectedDay(it)
            }


        }

        dialog.setContentView(view)
        dialog.show()
    }

    private fun returnResult() {
        // The caller that started this screen through createIntent gets RESULT_OK only after a
        // SuccessState.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                AddTensionMeasurementPlanActivity::class.java
            )
        }
    }
}
