/*
 * Runs the account registration screen: it collects personal details, lays out the form for
 * Turkish or foreign citizens, gets a recaptcha token and then asks RegisterViewModel to create a
 * temporary user. Each picker field opens a bottom sheet, and the chosen item is written both into
 * the field and into the view model. Nationality and document type choices change the
 * identity-number field and which rows are shown. The continue button runs checkRecaptcha, which
 * calls createTempUser once a token is stored. An observer turns each RegisterViewState into a
 * progress dialog, an alert, or navigation to SMS validation.
 */
package com.caltatia.ui.login.register

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityRegisterBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericMaterialDatePickerDialog
import com.caltatia.ui.login.register.smsvalidation.SMSValidationActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.helper.AOUrlHelper
import unnamed.SafetyHelper

class RegisterActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; every listener below then
     * works on this one instance.
     */
    private val binding by lazy {
        ActivityRegisterBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view model that survives configuration changes; it holds nationality, the
     * selected ids and the recaptcha token.
     */
    private val viewModel by viewModels<RegisterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LangUtils.checkLanguage(this, this)

        setupToolbar()
        setupNationality()
        setupDocumentTypes()
        setupCountries()
        setupAppointmentLanguages()
        setupBirthDatePicker()
        setupGenders()
        setupAgreements()
        setupObservers()

        // Runs after all listeners and the observer are wired, so the screen opens in the
        // Turkish-citizen layout with the foreign-only rows hidden.
        setDefaultSelectedNationality()

        binding.btnContinue.setOnClickListener {
            checkRecaptcha()
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only on creation, so returning from a web view or dialog
        // logs the screen again.
        mFirebaseUtils.logScreenViewEvent(
            "Register View",
            RegisterActivity::class.java.name
        )
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setTitle(getString(R.string.create_account))
        }
    }

    private fun setupNationality() {
        binding.edtNationality.setOnClickListener { view ->
            hideKeyboard(view)

            // Nationality values: "1" Turkish citizen, "0" other
            val items = arrayOf(
                SelectionDialogItem(name = getString(R.string.turkish_citizen), value = "1"),
                SelectionDialogItem(name = getString(R.string.other_citizen), value = "0")
            )

            val selectionDialog = SelectionBottomSheetDialog(
                items = items.toList(),
                onClickItem = { selectedItem ->
                    binding.edtNationality.setText(selectedItem.name)
                    viewModel.updateNationality(selectedItem.value!!)
                    updateFormByNationality()
                }
            )

            selectionDialog.show(this)
        }
    }

    private fun setupDocumentTypes() {
        binding.edtDocumentType.setOnClickListener { view ->
            hideKeyboard(view)

            val items = arrayOf(
                SelectionDialogItem(
                    name = getString(R.string.passport),
                    id = 0
                ),
                SelectionDialogItem(
                    name = getString(R.string.identity_card),
                    id = 1
                )
            )

            val selectionDialog = SelectionBottomSheetDialog(
                items = items.toList(),
                onClickItem = { selectedItem ->
                    binding.edtDocumentType.setText(selectedItem.name)
                    viewModel.updateSelectedDocumentTypeId(selectedItem.id)
                    updateFormByNationality()
                }
            )

            selectionDialog.show(this)
        }
    }

    private fun setupCountries() {
        binding.edtCountry.setOnClickListener { view ->
            hideKeyboard(view)

            // The items come from the view model's countriesList rather than a fixed list; only
            // the id and the shown name are kept.
            val selectionDialog = SelectionBottomSheetDialog(
                items = viewModel.countriesList,
                onClickItem = { selectedItem ->
                    viewModel.updateSelectedCountryId(selectedItem.id)
                    binding.edtCountry.setText(selectedItem.name)
                }
            )

            selectionDialog.show(this)
        }
    }

    private fun setupAppointmentLanguages() {
        binding.edtAppointmentLanguage.setOnClickListener { view ->
            hideKeyboard(view)

            // These ids do not follow list position: Turkish is sent as 1 and English as 0.
            val items = arrayOf(
                SelectionDialogItem(
                    name = getString(R.string.turkish),
                    id = 1
                ),
                SelectionDialogItem(
                    name = getString(R.string.english),
                    id = 0
                )
            )

            val selectionDialog = SelectionBottomSheetDialog(
                items = items.toList(),
                onClickItem = { selectedItem ->
                    viewModel.updateSelectedAppointmentLanguageId(selectedItem.id)
                    binding.edtAppointmentLanguage.setText(selectedItem.name)
                }
            )

            selectionDialog.show(this)
        }
    }

    private fun setupBirthDatePicker() {
        binding.edtBirthDate.setOnClickListener { view ->
            hideKeyboard(view)
            // The picker is handed the birth-date field itself; createTempUser reads the date only
            // from that field's text, never from the view model.
            GenericMaterialDatePickerDialog(binding.edtBirthDate).showDatePicker(this)
        }
    }

    private fun setupGenders() {
        binding.edtGender.setOnClickListener { view ->
            hideKeyboard(view)

            // Gender ids sent to the view model: 1 for male, 2 for female.
            val items = arrayOf(
                SelectionDialogItem(
                    name = getString(R.string.male),
                    id = 1
                ),
                SelectionDialogItem(
                    name = getString(R.string.female),
                    id = 2
                )
            )

            val selectionDialog = SelectionBottomSheetDialog(
                items = items.toList(),
                onClickItem = { selectedItem ->
                    viewModel.updateGender(selectedItem.id)
                    binding.edtGender.setText(selectedItem.name)
                }
            )

            selectionDialog.show(this)
        }
    }

    private fun setupAgreements() {
        // Each of the three texts opens WebViewActivity with its own title and an address from
        // AOUrlHelper.
        with(binding) {
            tvUserAgreement.setOnClickListener {
                navigateToWebView(
                    title = getString(R.string.user_agreement),
                    url = AOUrlHelper.getUserAgreementUrl()
                )
            }

            tvPrivacyPolicy.setOnClickListener {
                navigateToWebView(
                    title = getString(R.string.privacy_policy),
                    url = AOUrlHelper.getPrivacyPolicyUrl()
                )
            }

            tvExplicitConsentText.setOnClickListener {
                navigateToWebView(
                    title = getString(R.string.explicit_consent_text),
                    url = AOUrlHelper.getExplicitConsentTextUrl()
                )
            }
        }
    }

    private fun setupObservers() {
        // Observed with this activity as lifecycle owner; every state except loading first
        // dismisses the progress dialog.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                RegisterViewState.LoadingState -> {
                    showProgressDialog()
                }

                is RegisterViewState.SuccessState -> {
                    dismissProgressDialog()

                    // The email and both checkbox states are read from the views when success
                    // arrives, while nationality comes from the view model.
                    startActivity(
                        SMSValidationActivity.createIntent(
                            context = this,
                            tempPersonId = viewState.tempPersonId,
                            email = binding.edtEmail.text.toString(),
                            nationality = viewModel.nationality,
                            commerce = binding.cbCommerce.isChecked,
                            seeRecord = binding.cbSeeRecord.isChecked
                        )
                    )

                    // Finishing removes this screen, so going back from SMS validation does not
                    // return to the filled form.
                    finish()
                }

                is RegisterViewState.ErrorState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message
                    )
                }

                is RegisterViewState.WarningState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }

                is RegisterViewState.ValidationState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = viewState.validationErrorList.joinToString("\n") { error ->
                            getString(error)
                        }
                    )
                }
            }
        }
    }

    /**
     * First tap with no token goes to showRecaptcha; its success callback stores the token and
     * calls back here, which now reaches createTempUser. Later taps reuse the stored token without
     * a new check.
     */
    private fun checkRecaptcha() {
        if (viewModel.recaptchaToken != null) {
            createTempUser()
            return
        }

        showRecaptcha()
    }

    private fun showRecaptcha() {
        SafetyHelper(
            activity = this,
            onSuccess = {
                viewModel.updateRecaptchaToken(it)
                checkRecaptcha()
            },
            onFailure = {
                viewModel.updateRecaptchaToken(null)
            }
        ).showRecaptcha()
    }

    /**
     * Field text is sent as typed; the phone goes with its country code plus the phone field's own
     * validity flag, and any rejection comes back through the observer.
     */
    private fun createTempUser() {
        with(binding) {
            viewModel.createTempUser(
                name = edtName.text.toString(),
                surname = edtSurname.text.toString(),
                identityNumber = edtIdentityNumber.text.toString(),
                birthDate = edtBirthDate.text.toString(),
                email = edtEmail.text.toString(),
                phoneNumber = edtPhone.currentPhoneNumberWithCountryCode,
                isPhoneCodeValid = edtPhone.isValid(),
                userAgreementChecked = cbUserAgreement.isChecked,
                explicitConsentTextChecked = cbExplicitConsentText.isChecked
            )
        }
    }

    /**
     * Sets the same default that picking "Turkish citizen" would set: the field text, nationality
     * "1" and the matching layout.
     */
    private fun setDefaultSelectedNationality() {
        binding.edtNationality.setText(getString(R.string.turkish_citizen))
        viewModel.updateNationality("1")
        updateFormByNationality()
    }

    private fun updateFormByNationality() {
        // For "1", foreign-only selections are reset, their rows hidden, and the number field
        // becomes an empty, digits-only input capped at 11 characters.
        if (viewModel.nationality == "1") {
            clearForm()

            with(binding) {
                llDocumentType.setGone()
                llCountry.setGone()
                llAppointmentLanguage.setGone()

                tvIdentityNumber.text = getString(R.string.tc_identity_number)
                edtIdentityNumber.apply {
                    hint = getString(R.string.identity_number)
                    text = null
                    filters = arrayOf(InputFilter.LengthFilter(11))
                    inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        } else if (viewModel.nationality == "0") {
            // For "0" the three rows are shown and the number field follows the document type. Any
            // other nationality value leaves the form as it is.
            with(binding) {
                llDocumentType.setVisible()
                llCountry.setVisible()
                llAppointmentLanguage.setVisible()
            }

            updateFormByDocumentType()
        }
    }

    private fun clearForm() {
        // Resetting the view model ids as well as the texts means no hidden foreign-only choice
        // stays stored after switching to Turkish.
        viewModel.updateSelectedDocumentTypeId(null)
        viewModel.updateSelectedCountryId(null)
        viewModel.updateSelectedAppointmentLanguageId(null)

        with(binding) {
            edtDocumentType.setText(null)
            edtCountry.setText(null)
            edtAppointmentLanguage.setText(null)
        }
    }

    /**
     * Each branch empties the number field and sets a 20-character text input; only the label and
     * hint change. For example, id 0 gives "passport number", and no selection gives the generic
     * document-number label. An id outside 0, 1 and null changes nothing.
     */
    private fun updateFormByDocumentType() {
        // Document type ids: 0 passport, 1 identity card
        when (viewModel.selectedDocumentTypeId) {
            0 -> {
                with(binding) {
                    tvIdentityNumber.text = getString(R.string.passport_number)
                    edtIdentityNumber.apply {
                        hint = getString(R.string.passport_number)
                        text = null
                        filters = arrayOf(InputFilter.LengthFilter(20))
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }

            1 -> {
                with(binding) {
                    tvIdentityNumber.text = getString(R.string.identity_number)
                    edtIdentityNumber.apply {
                        hint = getString(R.string.identity_number)
                        text = null
                        filters = arrayOf(InputFilter.LengthFilter(20))
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }

            null -> {
                with(binding) {
                    tvIdentityNumber.text = getString(R.string.document_number)
                    edtIdentityNumber.apply {
                        hint = getString(R.string.document_number)
                        text = null
                        filters = arrayOf(InputFilter.LengthFilter(20))
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        }
    }

    /**
     * Shared by the three agreement links; the web view screen is opened on top, so this screen
     * and its entered data stay in place.
     */
    private fun navigateToWebView(title: String, url: String) {
        startActivity(
            WebViewActivity.createIntent(
                context = this,
                title = title,
                url = url
            )
        )
    }
}
