/*
 * Collects an identity number or email plus a birth date, asks the view model to look the person
 * up, and on success opens the next add-profile screen with the result. The chosen nationality is
 * held in the view model and reshapes the input field's label, keyboard, filters and autofill
 * hint. Every edit to either field re-runs the view model's availability check to enable or
 * disable the continue button. Observed view states drive the progress dialog, error and warning
 * alerts, and navigation.
 */
package com.caltatia.ui.managefamily.addnewprofile.checkuser

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.autofill.HintConstants
import com.caltatia.R
import com.caltatia.data.enums.NationalityType
import com.caltatia.databinding.ActivityAddNewProfileCheckUserBinding
import com.caltatia.network.responses.membershipresponses.FindPersonResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.ui.managefamily.addnewprofile.AddNewProfileActivity
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class AddNewProfileCheckUserActivity : BaseActivity() {

    private val viewModel: AddNewProfileCheckUserViewModel by viewModels()

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so views must
     * not be touched before that.
     */
    private val binding: ActivityAddNewProfileCheckUserBinding by lazy {
        ActivityAddNewProfileCheckUserBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        /**
         * Carries no extras; all form state starts from the view model's defaults.
         */
        fun createIntent(context: Context) =
            Intent(context, AddNewProfileCheckUserActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setStatusBarIconsLight(withContrast = true)
        setupToolbar()
        // Selecting the initial radio button here clears the input field before the text watchers
        // below are attached, so the explicit validation call afterwards is what sets the button's
        // first enabled state.
        setupNationalities()
        setupBirthDatePicker()
        setupObservers()
        checkValidationForButton()

        binding.btnContinue.setOnClickListener {
            checkUser()
        }

        binding.edtEmailOrIdentityNumber.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.edtBirthDate.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning from the next screen or the background logs another
        // view.
        mFirebaseUtils.logScreenViewEvent(
            "Add New Profile Check User View",
            AddNewProfileCheckUserActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            setSteps(1, 3)
        }
    }

    private fun setupNationalities() {
        binding.tvTurkish.setOnClickListener {
            // RadioButton.toggle only checks an unchecked button and never unchecks one, so
            // tapping the label of the already chosen option does nothing.
            binding.rbTurkish.toggle()
        }

        binding.tvOther.setOnClickListener {
            binding.rbOther.toggle()
        }

        // The isChecked guard ignores the callback for a button being unchecked, so each switch
        // updates the view model and form once.
        binding.rbTurkish.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.updateSelectedNationalityType(NationalityType.TURKISH_CITIZEN)

                updateFormByNationality()
            }
        }

        binding.rbOther.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.updateSelectedNationalityType(NationalityType.OTHER_CITIZEN)

                updateFormByNationality()
            }
        }

        // Restores the view model's selection, for example after a configuration change, and the
        // resulting check fires the listener above, which lays out the form.
        when (viewModel.selectedNationalityType) {
            NationalityType.TURKISH_CITIZEN -> binding.rbTurkish
            NationalityType.OTHER_CITIZEN -> binding.rbOther
        }.toggle()
    }

    private fun setupBirthDatePicker() = with(binding.edtBirthDate) {
        setOnClickListener {
            // Inside with, this is the birth date field, so the keyboard is hidden before the
            // picker dialog opens.
            hideKeyboard(this)

            GenericDatePickerDialog(this).show(this@AddNewProfileCheckUserActivity)
        }
    }

    private fun setupObservers() {
        // Bound to the activity's lifecycle, so states are delivered only while it is at least
        // started.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is AddNewProfileCheckUserViewState.LoadingState -> {
                    showProgressDialog()
                }
                is AddNewProfileCheckUserViewState.SuccessState -> {
                    dismissProgressDialog()

                    // The person may be null and is passed on as is.
                    navigateToAddNewProfile(state.person)
                }
                is AddNewProfileCheckUserViewState.ErrorState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = state.message
                    )
                }
                is AddNewProfileCheckUserViewState.WarningState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun updateFormByNationality() {
        when (viewModel.selectedNationalityType) {
            NationalityType.TURKISH_CITIZEN -> {
                with(binding.tvEmailOrIdentityNumberPlaceholder) {
                    text = getString(R.string.tr_national_id)
                }

                with(binding.edtEmailOrIdentityNumber) {
                    inputType = InputType.TYPE_CLASS_NUMBER
                    // Clearing the field drops a value typed for the other nationality and, once
                    // the watchers are attached, triggers revalidation.
                    setText(null)
                    // Filters run in array order: the first rejects a whole inserted chunk if any
                    // character is not a digit, so pasting 123a inserts nothing, then LengthFilter
                    // caps the text at 11 characters.
                    filters = arrayOf(
                        InputFilter { source, start, end, dest, dstart, dend ->
                            for (i in 0 until source.length) {
                                if (!source[i].isDigit()) {
                                    return@InputFilter ""
                                }
                            }
                            source
                        },
                        InputFilter.LengthFilter(11)
                    )

                    // Autofill properties exist only from API 26, so older devices skip them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                        setAutofillHints(HintConstants.AUTOFILL_HINT_USERNAME)
                    }
                }
            }
            NationalityType.OTHER_CITIZEN -> {
                with(binding.tvEmailOrIdentityNumberPlaceholder) {
                    text = getString(R.string.email)
                }

                with(binding.edtEmailOrIdentityNumber) {
                    inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    setText(null)
                    // An empty array removes both the digit and length filters set for the
                    // national id mode.
                    filters = arrayOf()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                        setAutofillHints(HintConstants.AUTOFILL_HINT_EMAIL_ADDRESS)
                    }
                }
            }
        }
    }

    /**
     * Reads the current text of both fields each time and lets the view model decide whether the
     * continue button is enabled.
     */
    private fun checkValidationForButton() = binding.apply {
        btnContinue.isEnabled = viewModel.isCheckUserAvailable(
            emailOrIdentityNumber = edtEmailOrIdentityNumber.text.toString(),
            birthDate = edtBirthDate.text.toString()
        )
    }

    /**
     * The outcome arrives through getViewState, not as a return value.
     */
    private fun checkUser() = viewModel.requestFindPerson(
        emailOrIdentityNumber = binding.edtEmailOrIdentityNumber.text.toString(),
        birthDate = binding.edtBirthDate.text.toString()
    )

    /**
     * Field values are read again when the success state arrives, together with the nationality
     * currently held by the view model.
     */
    private fun navigateToAddNewProfile(person: FindPersonResultObject?) {
        startActivity(
            AddNewProfileActivity.createIntent(
                context = this,
                nationalityType = viewModel.selectedNationalityType,
                identityNumberOrEmail = binding.edtEmailOrIdentityNumber.text.toString(),
                birthDate = binding.edtBirthDate.text.toString(),
                person = person
            )
        )
    }
}
