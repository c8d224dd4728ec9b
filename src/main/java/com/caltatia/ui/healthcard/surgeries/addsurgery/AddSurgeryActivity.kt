/*
 * Collects a surgery's name, date and description, hands them to the view model, and reacts to the
 * states it publishes. onCreate sets up the toolbar, the add button, the date field and the
 * observer. The loading state shows a progress dialog and every other state dismisses it. Success
 * sets RESULT_OK and closes the screen.
 */
package com.caltatia.ui.healthcard.surgeries.addsurgery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.AOToolbar
import com.caltatia.data.enums.DateFormatType
import com.caltatia.databinding.ActivityAddSurgeryBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.utils.or
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.toString
import java.util.Date

class AddSurgeryActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras; callers wanting the outcome must launch it for
         * a result, since returnResult only sets a result code.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddSurgeryActivity::class.java)
        }
    }

    /**
     * Inflated lazily on first access, which happens in setContentView before any setup step
     * touches a view.
     */
    private val binding by lazy { ActivityAddSurgeryBinding.inflate(layoutInflater) }
    private val viewModel: AddSurgeryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
        setupDatePicker()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so a screen view is recorded each time the activity returns to the
        // foreground, not only on creation.
        mFirebaseUtils.logScreenViewEvent(
            "Add Surgery View",
            AddSurgeryActivity::class.java.name
        )
    }

    private fun setupDatePicker() {
        val edtDate = binding.edtDate
        // Prefills today's date in the dot format, so submitting without opening the picker sends
        // the current date as text.
        edtDate.setText(Date().toString(DateFormatType.DATE_WITH_DOT))
        edtDate.setSafeOnClickListener {
            // The keyboard is hidden first; the picker receives the date field itself as its
            // target.
            hideKeyboard(it)
            GenericDatePickerDialog(edtDate).show(this@AddSurgeryActivity)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.add_surgery))
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupUI() {
        binding.btnAdd.setOnClickListener {
            // Sends the three field texts exactly as typed, with no trimming or checks here.
            viewModel.addSurgery(
                binding.edtOperationName.text.toString(),
                binding.edtDate.text.toString(),
                binding.edtDescription.text.toString()
            )
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is AddSurgeryViewState.LoadingState -> {
                    showProgressDialog()
                }
                is AddSurgeryViewState.SuccessState -> {
                    dismissProgressDialog()
                    returnResult()
                }
                is AddSurgeryViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                }
                is AddSurgeryViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is AddSurgeryViewState.ValidationState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        state.validationErrorList.joinToString("\n") { getString(it) }
                    )
                }
            }
        }
    }

    private fun returnResult() {
        // Only a result code is returned, no data intent, so the caller receives no details of the
        // added surgery.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
