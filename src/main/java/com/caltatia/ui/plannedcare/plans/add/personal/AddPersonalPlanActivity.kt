/*
 * Screen for adding a personal plan, where the user picks a plan type, a date and a description,
 * then saves. The plan type chosen in a bottom sheet is stored in the view model, while the date
 * and description are read from the fields only when save is tapped. The view model's state stream
 * drives the progress dialog and alerts. On SuccessState the activity returns RESULT_OK and
 * closes.
 */
package com.caltatia.ui.plannedcare.plans.add.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.DateFormatType
import com.caltatia.databinding.ActivityAddPersonalPlanBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.toString
import java.util.Date

internal class AddPersonalPlanActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use gets
     * the same binding.
     */
    private val binding by lazy { ActivityAddPersonalPlanBinding.inflate(layoutInflater) }
    private val viewModel: AddPersonalPlanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupObservers()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another activity logs a new
        // screen view.
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Add Personal Plan View", screenClass = this::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.run {
            toolbar.run {
                setTitle(getString(R.string.add_personal_plan))
                onBackClick { onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    private fun setupObservers() {
        // Tied to this activity's lifecycle. Every state except LoadingState dismisses the
        // progress dialog before it acts.
        viewModel.getViewState.observe(this) {
            when (it) {
                is AddPersonalPlanViewState.LoadingState -> {
                    showProgressDialog()
                }

                is AddPersonalPlanViewState.SuccessState -> {
                    dismissProgressDialog()
                    returnResult()
                }

                is AddPersonalPlanViewState.GetPlanTypesSuccessState -> {
                    dismissProgressDialog()
                }

                is AddPersonalPlanViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message
                    )
                }

                is AddPersonalPlanViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }

                is AddPersonalPlanViewState.ValidationState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.validationErrorList.joinToString("\n") {
                            getString(it)
                        }
                    )
                }
            }
        }
    }

    private fun setupUI() {
        binding.run {
            edtPlanType.setOnClickListener {
                hideKeyboard(it)
                // The selected item's id goes to the view model for saving. Only its name is shown
                // in the field.
                SelectionBottomSheetDialog(
                    list = viewModel.planTypeList
                ) { item ->
                    viewModel.updateSelectedPlanTypeId(item.id)
                    edtPlanType.setText(item.name)
                }.show(this@AddPersonalPlanActivity)
            }
            edtDate.run {
                // Prefilled with today's date, so saving without opening the picker sends today.
                setText(Date().toString(DateFormatType.DATE_WITH_DOT))
                setSafeOnClickListener {
                    hideKeyboard(it)
                    // The picker writes into this field, and neither date limit is set, so past
                    // and future dates are allowed.
                    GenericDatePickerDialog(
                        editText = this, isMaxDateToday = false, isMinDateToday = false
                    ).show(this@AddPersonalPlanActivity)
                }
            }
            btnSave.setOnClickListener {
                // Passes the raw field texts. Checks and the outcome come back through the
                // observed view state, not as a return value.
                viewModel.insertUserFollow(
                    edtDate.text.toString(), edtDescription.text.toString()
                )
            }
        }
    }

    private fun returnResult() {
        // RESULT_OK tells the launching screen that a plan was added.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * The intent carries no extras, so the screen always starts empty.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, AddPersonalPlanActivity::class.java)
    }
}
