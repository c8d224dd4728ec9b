/*
 * Collects one new measurement for an indicator and hands it to AddMeasurementViewModel to be
 * checked and saved. onCreate copies the intent extras written by createIntent into the view model
 * before setting up the screen, because setupToolbar and setupUI read kpiName and isTension. A
 * tension indicator shows two blood pressure fields in place of the single value field. The add
 * button sends the raw text of all four fields, and the observed view state then drives the
 * progress dialog, the alert dialogs, or closing the screen with RESULT_OK.
 */
package com.caltatia.ui.plannedcare.indicators.detail.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.databinding.ActivityAddMeasurementBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.toString
import java.util.Date

class AddMeasurementActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use refers to the same views.
     */
    private val binding by lazy { ActivityAddMeasurementBinding.inflate(layoutInflater) }

    private val viewModel: AddMeasurementViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The view model must be filled here, before the setup calls below, or the title and the
        // layout choice would read the default null name and false flag.
        intent.run {
            viewModel.updateKpiId(getDataExtra(EXTRAS_DATA_KPI_ID))
            viewModel.updateKpiName(getDataExtra(EXTRAS_DATA_KPI_NAME))
            viewModel.updateIsTension(getDataExtra(EXTRAS_DATA_IS_TENSION))
        }

        setupToolbar()
        setupUI()
        setupDatePicker()
        setupObservers()

        binding.btnAdd.setOnClickListener {
            add()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the date picker or the background logs the
        // screen again.
        mFirebaseUtils.logScreenViewEvent("Add Measurement View", this::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // A null name becomes an empty string, so the format still fills its placeholder, just
            // with nothing.
            val safeKpiName = viewModel.kpiName ?: ""
            setTitle(String.format(getString(R.string.add_new_measurement_value), safeKpiName))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupUI() {
        binding.apply {
            if (viewModel.isTension) {
                layoutValue.setGone()
                layoutHighBloodPressure.setVisible()
                layoutLowBloodPressure.setVisible()
            } else {
                layoutValue.setVisible()
                layoutHighBloodPressure.setGone()
                layoutLowBloodPressure.setGone()
            }
        }
    }

    private fun setupDatePicker() {
        binding.edtDate.apply {
            // Starts with the current date and time in DATE_TIME_WITH_DOT format, so the date
            // field is not empty unless the user clears it.
            setText(Date().toString(DateFormatType.DATE_TIME_WITH_DOT))
            setSafeOnClickListener {
                hideKeyboard(it)
                // Inside apply, this is the date field itself, handed to the dialog, while the
                // activity is the host it is shown on.
                GenericDatePickerDialog(this, isTimeRequired = true).show(this@AddMeasurementActivity)
            }
        }
    }

    private fun setupObservers() {
        // Every state except loading first dismisses the progress dialog, so each request shows
        // one dialog that is closed by its outcome.
        viewModel.getViewState.observe(this) {
            when (it) {
                is AddMeasurementViewState.LoadingState -> {
                    showProgressDialog()
                }
                is AddMeasurementViewState.SuccessState -> {
                    dismissProgressDialog()
                    // The caller only gets RESULT_OK, with no data, and must reload to see the new
                    // measurement.
                    returnResult()
                }
                is AddMeasurementViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), it.message)
                }
                is AddMeasurementViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is AddMeasurementViewState.ValidationState -> {
                    dismissProgressDialog()
                    // The list holds string resource ids, so two failed checks, such as empty high
                    // and empty low pressure, show as two lines in one alert.
                    val errorText = it.validationErrorList.joinToString("\n") { error ->
                        getString(error)
                    }
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        errorText
                    )
                }
            }
        }
    }

    private fun returnResult() {
        setResult(RESULT_OK)
        finish()
    }

    private fun add() {
        with(binding) {
            // All four fields are sent whatever the mode. The view model uses the single value or
            // the two pressures based on isTension.
            viewModel.insertPersonMeasurementDetail(
                edtValue.text.toString(),
                edtLowBloodPressure.text.toString(),
                edtHighBloodPressure.text.toString(),
                edtDate.text.toString()
            )
        }
    }

    companion object {
        private const val EXTRAS_DATA_KPI_ID = "EXTRAS_DATA_KPI_ID"
        private const val EXTRAS_DATA_KPI_NAME = "EXTRAS_DATA_KPI_NAME"
        private const val EXTRAS_DATA_IS_TENSION = "EXTRAS_DATA_IS_TENSION"

        /**
         * The keys written here are the same ones onCreate reads back, and kpiId and kpiName may
         * be null.
         */
        fun createIntent(context: Context, kpiId: String?, kpiName: String?, isTension: Boolean): Intent {
            return Intent(context, AddMeasurementActivity::class.java).apply {
                putExtra(EXTRAS_DATA_KPI_ID, kpiId)
                putExtra(EXTRAS_DATA_KPI_NAME, kpiName)
                putExtra(EXTRAS_DATA_IS_TENSION, isTension)
            }
        }
    }

}
