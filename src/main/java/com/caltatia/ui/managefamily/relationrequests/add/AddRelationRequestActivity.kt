/*
 * Screen for sending a relation request: the user picks a nationality and a relation from bottom
 * sheets, types an identity number and taps send. Each choice is pushed straight to the view model
 * as it is made, so the send button passes only the identity text. onCreate inflates the layout,
 * wires listeners and the observer, then applies a default nationality, so the view model already
 * holds a nationality before the user touches the picker. The view model's state stream drives the
 * result: a progress dialog, a toast followed by closing the screen, or an alert dialog.
 */
package com.caltatia.ui.managefamily.relationrequests.add

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.Toast
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityAddRelationRequestBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class AddRelationRequestActivity : BaseActivity() {

    /**
     * Lazy, so the binding is inflated on first use in setContentView, before any setup method
     * reads its views.
     */
    private val binding by lazy { ActivityAddRelationRequestBinding.inflate(layoutInflater) }
    /**
     * Activity-scoped view model that holds the chosen nationality and relation id between picker
     * selections.
     */
    private val viewModel by viewModels<AddRelationRequestViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupNationality()
        setupRelations()
        setupObservers()
        setDefaultNationality()

        binding.btnSend.setOnClickListener {
            addRelationRequest()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one logs the view
        // again.
        mFirebaseUtils.logScreenViewEvent(
            "Add Relation Request View",
            AddRelationRequestActivity::class.java.name
        )
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setTitle(getString(R.string.add_relation_request_title_text))
        onBackClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupNationality() = with(binding) {
        edtNationality.setOnClickListener { view ->
            hideKeyboard(view)
            // Each item carries its nationality as a string. On selection the value is parsed to
            // Int to reconfigure the identity field and also passed as the raw string to the view
            // model.
            SelectionBottomSheetDialog(
                list = listOf(
                    SelectionDialogItem(
                        getString(R.string.turkish_citizen),
                        value = "1"
                    ),
                    SelectionDialogItem(
                        getString(R.string.other_citizen),
                        value = "0"
                    )
                ),
                onItemSelected = { item: SelectionDialogItem ->
                    edtNationality.setText(item.name)

                    updateIdentityNumberLabels(item.value!!.toInt())

                    viewModel.updateNationality(item.value!!)
                }
            ).show(this@AddRelationRequestActivity)
        }
    }

    private fun setupRelations() = with(binding) {
        edtRelation.setOnClickListener { view ->
            hideKeyboard(view)
            // The list is fetched from the view model each time the sheet opens. The selected
            // item's id goes to the view model, and only its name is shown in the field.
            SelectionBottomSheetDialog(
                list = viewModel.getRelationList(),
                onItemSelected = { item: SelectionDialogItem ->
                    viewModel.updateSelectedRelationId(item.id)
                    edtRelation.setText(item.name)
                }
            ).show(this@AddRelationRequestActivity)
        }
    }

    private fun setupObservers() {
        // Observed with the activity as lifecycle owner, so states arrive only while the screen is
        // active. Every non-loading branch dismisses the progress dialog first.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is AddRelationRequestViewState.LoadingState -> showProgressDialog()
                is AddRelationRequestViewState.SuccessState -> {
                    dismissProgressDialog()
                    runOnUiThread {
                        Toast.makeText(this, viewState.message, Toast.LENGTH_LONG).show()
                    }
                    // Closes the screen once the request succeeds, so the user sees the toast over
                    // the previous screen.
                    finish()
                }

                is AddRelationRequestViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message
                    )
                }

                is AddRelationRequestViewState.WarningState -> {
                    dismissProgressDialog()
                    // Uses the generic error text, through or, when the warning carries no usable
                    // message.
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState
                            .message
                            .or(getString(R.string.an_error_occurred_warning_text)),
                    )
                }

                is AddRelationRequestViewState.ValidationState -> {
                    dismissProgressDialog()
                    // validationErrorList holds string resource ids. Each id is resolved and they
                    // are joined one per line, so two failures show as two lines.
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState
                            .validationErrorList
                            .joinToString(separator = "\n") {
                                getString(
                                    it
                                )
                            }
                    )
                }
            }
        }
    }

    private fun setDefaultNationality() = with(binding) {
        // Matches the value of the first picker item, which is the one labelled with the same
        // string.
        val defaultNationality = "1"
        edtNationality.setText(getString(R.string.turkish_citizen))
        updateIdentityNumberLabels(NationalityType.TURKISH_CITIZEN.value)
        viewModel.updateNationality(defaultNationality)
    }

    private fun addRelationRequest() = with(binding) {
        // Sends the current text as typed, even if empty. Any rejection comes back as a
        // ValidationState or another state through the observer.
        viewModel.addRelationRequest(edtIdentityNumber.text.toString())
    }

    /**
     * Clears the field on each switch, because a number typed for one nationality may break the
     * other's length or input type. Turkish allows up to 11 characters on a numeric keyboard,
     * other allows up to 20 characters of text. A value matching neither branch leaves the field
     * unchanged.
     */
    private fun updateIdentityNumberLabels(nationality: Int) = with(binding) {
        when (nationality) {
            NationalityType.TURKISH_CITIZEN.value -> {
                edtIdentityNumber.hint = getString(R.string.tc_identity_number)
                tvIdentityNumber.text = getString(R.string.tc_identity_number)
                edtIdentityNumber.setText(null)
                // Replacing the filters array drops any filters set in the layout. Input past 11
                // characters, typed or pasted, is cut off.
                edtIdentityNumber.filters = arrayOf(InputFilter.LengthFilter(11))
                edtIdentityNumber.inputType = InputType.TYPE_CLASS_NUMBER
            }

            NationalityType.OTHER_CITIZEN.value -> {
                edtIdentityNumber.hint = getString(R.string.passport_or_identity_number)
                tvIdentityNumber.text = getString(R.string.passport_or_identity_number)
                edtIdentityNumber.setText(null)
                edtIdentityNumber.filters = arrayOf(InputFilter.LengthFilter(20))
                edtIdentityNumber.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }
}
