/*
 * Runs the first of three registration steps. It collects a nationality, either a national ID
 * number or an email, a birth date and consent checkboxes, then opens the next registration screen
 * with what was entered. Choosing a nationality stores the type in the view model and reshapes the
 * single input field. Every edit or checkbox change asks the view model's isCheckUserAvailable
 * whether to enable the continue button. Continue calls requestGetPersonForRegister, and the
 * observed view state then shows progress, shows an alert, or navigates with the returned person.
 */
package com.caltatia.ui.account.register.checkuser

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.caltatia.R
import com.caltatia.data.enums.NationalityType
import com.caltatia.databinding.ActivityRegisterCheckUserBinding
import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResultObject
import com.caltatia.ui.account.register.RegisterActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.helper.AOUrlHelper
import com.caltatia.utils.or
import com.caltatia.utils.setColouredSpan
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class RegisterCheckUserActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, RegisterCheckUserActivity::class.java)
    }

    private val binding by lazy { ActivityRegisterCheckUserBinding.inflate(layoutInflater) }
    private val viewModel: RegisterCheckUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(true)

        setupToolbar()
        // This must run before the validation wiring below: restoring the stored nationality
        // toggles a radio button, and its listener clears the input field through
        // updateFormByNationality.
        setupNationalities()
        setupBirthDatePicker()

        setupObservers()

        // --- butonun aktif/pasif olacak şekilde çalışması için listener eklenmesi ---
        checkValidationForButton()

        // These watchers are attached after the initial form reset, so that reset never reaches
        // them; that is why checkValidationForButton is also called directly just above.
        binding.edtEmailOrIdentityNumber.doAfterTextChanged { checkValidationForButton() }
        binding.edtBirthDate.doAfterTextChanged { checkValidationForButton() }

        // Only the consent phrase is coloured, but the click listener below is on the whole
        // TextView, so a tap anywhere on it opens the page.
        binding.tvExplicitConsentText.setColouredSpan(
            word = getString(R.string.explicit_consent_text),
            color = ContextCompat.getColor(binding.tvExplicitConsentText.context, R.color.battery_charged_blue)
        )
        binding.tvExplicitConsentText.setOnClickListener {
            navigateToWebView(getString(R.string.explicit_consent_text), AOUrlHelper.explicitConsentTextUrl)
        }

        binding.tvUserAgreement.setColouredSpan(
            word = getString(R.string.user_agreement),
            color = ContextCompat.getColor(binding.tvUserAgreement.context, R.color.battery_charged_blue)
        )
        binding.tvUserAgreement.setOnClickListener {
            navigateToWebView(getString(R.string.user_agreement), AOUrlHelper.userAgreementUrl)
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            navigateToWebView(getString(R.string.privacy_policy), AOUrlHelper.privacyPolicyUrl)
        }

        // Only these two checkboxes gate the button; cbCommerce is optional and is read only when
        // navigating.
        binding.cbExplicitConsentText.setOnCheckedChangeListener { _, _ -> checkValidationForButton() }
        binding.cbUserAgreement.setOnCheckedChangeListener { _, _ -> checkValidationForButton() }

        binding.btnContinue.setOnClickListener {
            checkUser()
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Register Check User View",
            RegisterCheckUserActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            // Marks this screen as step 1 of 3 in the toolbar's progress indicator.
            setSteps(currentStep = 1, totalStepCount = 3)
        }
    }

    private fun setupNationalities() {
        binding.apply {
            // The labels forward taps to their radio buttons; RadioButton.toggle does nothing when
            // the button is already checked, so tapping the selected option's label changes
            // nothing.
            tvTurkish.setOnClickListener {
                rbTurkish.toggle()
            }
            tvOther.setOnClickListener {
                rbOther.toggle()
            }
            // Callbacks with isChecked false are ignored, so a switch of nationality updates the
            // view model and the form once, from the button that became checked.
            rbTurkish.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.updateSelectedNationalityType(NationalityType.TURKISH_CITIZEN)
                    updateFormByNationality()
                }
            }
            rbOther.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.updateSelectedNationalityType(NationalityType.OTHER_CITIZEN)
                    updateFormByNationality()
                }
            }

            // Restores the stored choice; any value other than TURKISH_CITIZEN selects rbOther.
            // Toggling fires the listener above, which writes the same type back and resets the
            // field.
            when (viewModel.selectedNationalityType) {
                NationalityType.TURKISH_CITIZEN -> rbTurkish
                else -> rbOther
            }.toggle()
        }
    }

    private fun setupBirthDatePicker() {
        binding.edtBirthDate.apply {
            setOnClickListener {
                hideKeyboard(it)
                // The keyboard is hidden first so it does not stay over the dialog; isMaxDateToday
                // keeps future birth dates from being picked.
                GenericDatePickerDialog(editText = this,
                    isMaxDateToday = true,
                    isMinDateToday = false).show(this@RegisterCheckUserActivity)
            }
        }
    }

    private fun setupObservers() {
        // Every state except loading dismisses the progress dialog before acting. Warnings with no
        // message fall back, through the or helper, to the generic warning text.
        viewModel.getViewState.observe(this) { viewState ->
            if (viewState is RegisterCheckUserViewState.LoadingState) {
                showProgressDialog()
            } else if (viewState is RegisterCheckUserViewState.SuccessState) {
                dismissProgressDialog()
                navigateToRegister(viewState.person)
            } else if (viewState is RegisterCheckUserViewState.ErrorState) {
                dismissProgressDialog()
                showAlertDialogTheme(
                    title = getString(R.string.error),
                    message = viewState.message
                )
            } else if (viewState is RegisterCheckUserViewState.WarningState) {
                dismissProgressDialog()
                showAlertDialogTheme(
                    title = getString(R.string.warning),
                    message = viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                )
            }
        }
    }

    /**
     * Each switch sets the field's text to null, so an ID number typed for one nationality never
     * carries over as an email, or the reverse.
     */
    private fun updateFormByNationality() {
        when (viewModel.selectedNationalityType) {
            NationalityType.TURKISH_CITIZEN -> {
                binding.apply {
                    tvEmailOrIdentityNumberPlaceholder.text =
                        getString(R.string.tr_national_id)
                    edtEmailOrIdentityNumber.apply {
                        inputType = InputType.TYPE_CLASS_NUMBER
                        text = null
                        // The custom filter rejects a whole inserted chunk if any character in it
                        // is not a digit. For example, pasting "12a4" inserts nothing, while
                        // "1234" is kept. The length filter then caps the field at 11 characters.
                        filters = arrayOf(
                            InputFilter { source, _, _, _, _, _ ->
                                source.indices.forEach { index ->
                                    if (!source[index].isDigit()) {
                                        return@InputFilter ""
                                    }
                                }
                                source
                            },
                            InputFilter.LengthFilter(11),
                        )
                        // Autofill properties exist only from API 26 (O), so older devices skip
                        // the hint.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                            setAutofillHints("username")
                        }
                    }
                }
            }
            NationalityType.OTHER_CITIZEN -> {
                binding.apply {
                    tvEmailOrIdentityNumberPlaceholder.text =
                        getString(R.string.email)
                    edtEmailOrIdentityNumber.apply {
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        text = null
                        // An empty array removes the digit filter and the 11-character cap left by
                        // the other branch.
                        filters = arrayOf()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                            setAutofillHints("emailAddress")
                        }
                    }
                }
            }
        }
    }

    /**
     * The enable rule lives entirely in the view model; this method only passes it the current
     * field text and checkbox states.
     */
    private fun checkValidationForButton() {
        binding.btnContinue.isEnabled = viewModel.isCheckUserAvailable(
            emailOrIdentityNumber = binding.edtEmailOrIdentityNumber.text.toString(),
            birthDate = binding.edtBirthDate.text.toString(),
            isExplicitConsentTextChecked = binding.cbExplicitConsentText.isChecked,
            isUserAgreementChecked = binding.cbUserAgreement.isChecked
        )
    }

    /**
     * Sends the raw field text; the birth date goes as the string shown in the field, in whatever
     * format the picker wrote.
     */
    private fun checkUser() {
        viewModel.requestGetPersonForRegister(
            emailOrIdentityNumber = binding.edtEmailOrIdentityNumber.text.toString(),
            birthDate = binding.edtBirthDate.text.toString()
        )
    }

    /**
     * The values are read from the views when the success state arrives, not from the request, and
     * person is passed on even when null.
     */
    private fun navigateToRegister(person: GetPersonForRegisterResultObject?) {
        startActivity(
            RegisterActivity.createIntent(
                context = this,
                nationalityType = viewModel.selectedNationalityType,
                identityNumberOrEmail = binding.edtEmailOrIdentityNumber.text.toString(),
                birthDate = binding.edtBirthDate.text.toString(),
                isCommerceChecked = binding.cbCommerce.isChecked,
                person = person
            )
        )
    }

    private fun navigateToWebView(title: String, url: String) {
        startActivity(WebViewActivity.createIntent(
            context = this,
            title = title,
            url = url
        ))
    }
}
