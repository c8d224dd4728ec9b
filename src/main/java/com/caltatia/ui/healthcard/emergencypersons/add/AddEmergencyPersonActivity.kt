/*
 * Screen for adding an emergency contact with a name, a relation picked from a bottom sheet and a
 * phone number. On creation it asks the view model for the max form item id, which comes back as
 * MaxFormItemState and is kept in SharedVariables.itemId. Pressing Add then sends three separate
 * setMedicalResume calls that reuse that id, one per field. A single observer handles every view
 * state, showing and closing the progress dialog and raising alerts.
 */
package com.caltatia.ui.healthcard.emergencypersons.add

import android.os.Bundle
import androidx.activity.viewModels

import com.caltatia.R
import com.caltatia.application.SharedVariables
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.databinding.ActivityAddEmergencyPersonBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class AddEmergencyPersonActivity : BaseActivity() {
    private val binding by lazy { ActivityAddEmergencyPersonBinding.inflate(layoutInflater) }
    private val viewModel: AddEmergencyPersonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupRelations()
        setupObservers()

        binding.btnAdd.setOnClickListener { addMedicalRequest() }

        // Its MaxFormItemState result fills SharedVariables.itemId, which each save in
        // addMedicalRequest reads.
        viewModel.getMaxFormItem()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen counts as another view.
        mFirebaseUtils.logScreenViewEvent(
            "Health Card Add Relation View",
            AddEmergencyPersonActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.add_person))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupRelations() {
        binding.edtRelation.apply {
            setOnClickListener {
                hideKeyboard(it)
                // The chosen name goes both into the view model, where addMedicalRequest reads it
                // as the relation value, and into the field.
                SelectionBottomSheetDialog(
                    list = viewModel.relationList,
                    onItemSelected = { selectedItem ->
                        viewModel.updateSelectedRelation(selectedItem.name)
                        setText(selectedItem.name)
                    }
                ).show(this@AddEmergencyPersonActivity)
            }
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when (it) {
                is AddEmergencyPersonViewState.LoadingState -> {
                    showProgressDialog()
                }
                is AddEmergencyPersonViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), it.message)
                }
                is AddEmergencyPersonViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is AddEmergencyPersonViewState.SuccessState -> {
                    // Successes without isWillFinish change nothing here, so the progress dialog
                    // stays up.
                    if (it.isWillFinish) {
                        dismissProgressDialog()
                        finish()
                    }
                }
                is AddEmergencyPersonViewState.ValidationState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.validationErrorList.joinToString("\n") { getString(it) }
                    )
                }
                is AddEmergencyPersonViewState.MaxFormItemState -> {
                    dismissProgressDialog()
                    // Kept in SharedVariables, where all three saves in addMedicalRequest read it.
                    SharedVariables.itemId = it.maxFormItemId
                }
            }
        }
    }

    // Form field codes: 6547 name, 6548 relation, 6550 phone number
    private fun addMedicalRequest() {
        // Shown once for all three saves and closed by an error, warning, validation result or a
        // finishing success.
        showProgressDialog()

        // Every call repeats the name text and the phone field's isValid() result, along with its
        // own field code, the shared item id and that field's value.
        viewModel.setMedicalResume(
            binding.edtNameSurname.text.toString(),
            binding.edtPhone.isValid(),
            6547,
            SharedVariables.itemId,
            binding.edtNameSurname.text.toString(),
            false
        )

        viewModel.setMedicalResume(
            binding.edtNameSurname.text.toString(),
            binding.edtPhone.isValid(),
            6548,
            SharedVariables.itemId,
            viewModel.selectedRelation,
            false
        )

        // Only this last call passes true, and its value is the phone number with country code.
        viewModel.setMedicalResume(
            binding.edtNameSurname.text.toString(),
            binding.edtPhone.isValid(),
            6550,
            SharedVariables.itemId,
            binding.edtPhone.getCurrentPhoneNumberWithCountryCode(),
            true
        )
    }
}
