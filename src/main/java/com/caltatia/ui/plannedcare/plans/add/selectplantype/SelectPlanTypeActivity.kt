/*
 * Lets the user choose which kind of plan to add and reports back to the caller with RESULT_OK
 * once a plan has been added. The personal, blood glucose and tension options each open their own
 * add screen through one shared result launcher. A RESULT_OK from any of those screens makes this
 * screen return RESULT_OK as well. The vaccine option asks for confirmation first, then asks the
 * view model to insert a group plan. The view model's states then drive the progress dialog and
 * alert dialogs, and its success state also ends with returnResult.
 */
package com.caltatia.ui.plannedcare.plans.add.selectplantype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.ActivitySelectPlanTypeBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.plannedcare.plans.add.bloodglucose.AddBloodGlucoseMeasurementPlanActivity
import com.caltatia.ui.plannedcare.plans.add.personal.AddPersonalPlanActivity
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeViewState.ErrorState
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeViewState.LoadingState
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeViewState.SuccessState
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeViewState.WarningState
import com.caltatia.ui.plannedcare.plans.add.tension.AddTensionMeasurementPlanActivity
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class SelectPlanTypeActivity : BaseActivity() {

    private val binding by lazy { ActivitySelectPlanTypeBinding.inflate(layoutInflater) }

    private val viewModel: SelectPlanTypeViewModel by viewModels()

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started. Only RESULT_OK is passed on; a cancelled child screen leaves the user here to pick
     * again.
     */
    private val addResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                returnResult()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar()
        setupObservers()

        with(binding) {
            llAddPersonalPlan.setOnClickListener { navigateToAddPersonalPlan() }
            llAddBloodGlucoseMeasurementPlan.setOnClickListener { navigateToAddBloodGlucoseMeasurementPlan() }
            llAddTensionMeasurementPlan.setOnClickListener { navigateToAddTensionMeasurementPlan() }
            llAddVaccinePlan.setOnClickListener { showVaccineConfirmPopup() }
            llPregnancyPlan.apply {
                // A null current person fails the == true check, so the option is hidden.
                if (SessionManager.currentPerson?.isAdultWoman() == true) setVisible()
                else setGone()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from a child add screen logs the view again.
        mFirebaseUtils.logScreenViewEvent(
            "Select Plan Type View",
            SelectPlanTypeActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.select_plan))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupObservers() {
        // Tied to this activity's lifecycle, so states are delivered only while it is active.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                LoadingState -> showProgressDialog()
                SuccessState -> {
                    dismissProgressDialog()
                    returnResult()
                }
                is ErrorState -> {
                    dismissProgressDialog()
                    // ErrorState always carries a message, so it is shown as is.
                    showAlertDialogTheme(
                        message = state.message,
                        title = getString(R.string.error)
                    )
                }

                is WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text)),
                        title = getString(R.string.warning)
                    )
                }
            }
        }
    }

    private fun navigateToAddPersonalPlan() {
        addResult.launch(AddPersonalPlanActivity.createIntent(this))
    }

    private fun navigateToAddBloodGlucoseMeasurementPlan() {
        addResult.launch(AddBloodGlucoseMeasurementPlanActivity.createIntent(this))
    }

    private fun navigateToAddTensionMeasurementPlan() {
        addResult.launch(AddTensionMeasurementPlanActivity.createIntent(this))
    }

    private fun showVaccineConfirmPopup() {
        // Only the positive button starts the insert; choosing no just closes the dialog.
        showAlertDialogTheme(
            title = getString(R.string.warning),
            message = getString(R.string.add_vaccine_plan_confirm_text),
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.no),
            positiveButtonTitle = getString(R.string.yes),
            onPositiveButtonClick = { viewModel.requestInsertGroupPlanByPatient() }
        )
    }

    /**
     * Shared by the launcher callback and SuccessState; the caller gets RESULT_OK with no data
     * intent.
     */
    private fun returnResult() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * The intent carries no extras, so callers pass nothing in.
         */
        fun createIntent(context: Context) = Intent(context, SelectPlanTypeActivity::class.java)
    }
}
