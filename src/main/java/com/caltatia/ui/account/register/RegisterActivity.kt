/*
 * Collects registration details on a form that starts blank or comes prefilled from a person
 * passed in the launching intent, then asks the view model either to create a temporary user or to
 * send a one-time code. onCreate copies the intent extras into the view model before any setup,
 * because the setup calls and the continue button read those values. Each watched text change and
 * each Turnstile token change reruns checkValidationForButton, so the continue button follows the
 * view model's isRegisterAvailable. The view model's view state drives progress, navigation and
 * alerts. Error, warning and expiry paths clear the stored token and reset the Turnstile widget.
 */
package com.caltatia.ui.account.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.TurnstileView
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.NationalityType.OTHER_CITIZEN
import com.caltatia.data.enums.NationalityType.TURKISH_CITIZEN
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityRegisterBinding
import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResultObject
import com.caltatia.ui.account.register.RegisterViewState.CheckCloudFlareSuccessState
import com.caltatia.ui.account.register.RegisterViewState.ErrorState
import com.caltatia.ui.account.register.RegisterViewState.LoadingState
import com.caltatia.ui.account.register.RegisterViewState.OTPValidationState
import com.caltatia.ui.account.register.RegisterViewState.SuccessState
import com.caltatia.ui.account.register.RegisterViewState.WarningState
import com.caltatia.ui.account.register.otp.RegisterOTPValidationActivity
import com.caltatia.ui.account.register.smsvalidation.SMSValidationActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.callPhone
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

/**
 * Acts as the Turnstile listener itself, so the widget callbacks at the bottom route each token
 * change through setCloudFlareToken.
 */
class RegisterActivity : BaseActivity(), TurnstileView.Listener {

    private val binding by lazy { ActivityRegisterBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<RegisterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // These updates must come first: setupNationalities picks the starting radio button from
        // selectedNationalityType, and checkUserIsExist and the continue button branch on person.
        viewModel.updateSelectedNationalityType(intent.getDataExtra(EXTRAS_NATIONALITY_TYPE))
        viewModel.updateIdentityNumberOrEmail(intent.getDataExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL))
        viewModel.updateBirthDate(intent.getDataExtra(EXTRAS_BIRTH_DATE))
        viewModel.updateIsCommerceChecked(intent.getDataExtra(EXTRAS_IS_COMMERCE_CHECKED))
        viewModel.updatePerson(intent.getDataExtra(EXTRAS_PERSON))

        setStatusBarIconsLight(true)
        setupToolbar()
        setupNationalities()
        setupGenders()
        setupCountries()
        setupAppointmentLanguages()
        // Runs after setupNationalities, so for an existing person its setGone calls override the
        // section visibility that the initial radio toggle applied through
        // updateFormByNationality.
        checkUserIsExist()
        setupObservers()

        // Sets the button state for the initial or prefilled fields before any typing happens.
        checkValidationForButton()
        // One watcher is shared by all fields, and only afterTextChanged does work. Text set in
        // code, such as a bottom sheet choice or clearForm, also reaches it.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        }
        binding.edtPassportNumber.addTextChangedListener(watcher)
        binding.edtName.addTextChangedListener(watcher)
        binding.edtSurname.addTextChangedListener(watcher)
        binding.edtGender.addTextChangedListener(watcher)
        binding.edtEmail.addTextChangedListener(watcher)
        // The phone field wraps its own EditText, so the listener goes on that inner view.
        binding.edtPhone.getPhoneNumberEditText().addTextChangedListener(watcher)
        binding.edtCountry.addTextChangedListener(watcher)
        binding.edtCommunicationLanguagePreference.addTextChangedListener(watcher)
        // Without a person, the form values go to requestCreateTempUser. With a person, only the
        // code request is made and the disabled prefilled fields are not read.
        binding.btnContinue.setOnClickListener {
            if (viewModel.person == null) {
                createTempUser()
            } else {
                sendOtpToUser()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Register View", RegisterActivity::class.java.name)
        // Runs on every resume, so returning from another screen checks availability again. A
        // CheckCloudFlareSuccessState result rebuilds the widget.
        viewModel.requestCheckCloudFlareAvailable()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            setSteps(2, 3)
        }
    }

    private fun setupNationalities() {
        binding.apply {
            // Tapping a label toggles its radio button. The check listeners act only when
            // isChecked is true, so an unchecked event leaves the view model and layout untouched.
            tvTurkish.setOnClickListener { rbTurkish.toggle() }
            tvOther.setOnClickListener { rbOther.toggle() }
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
            // Any value other than TURKISH_CITIZEN checks rbOther. The toggle fires the listener
            // registered just above, so the matching form layout is applied at startup.
            if (viewModel.selectedNationalityType == TURKISH_CITIZEN) {
                rbTurkish.toggle()
            } else {
                rbOther.toggle()
            }
        }
    }

    private fun setupCountries() {
        binding.edtCountry.apply {
            setOnClickListener {
                hideKeyboard(this)
                // The list is read when the field is tapped, so it holds whatever
                // requestGetCountries has loaded by then. The choice stores the item id in the
                // view model and its name in the field.
                SelectionBottomSheetDialog(list = viewModel.countriesList) { item ->
                    viewModel.updateSelectedCountryId(item.id)
                    setText(item.name)
                }.show(this@RegisterActivity)
            }
        }
    }

    private fun setupGenders() {
        binding.edtGender.apply {
            setOnClickListener {
                hideKeyboard(this)
                // Gender ids passed to updateGender are 1 for male and 2 for female. The text
                // shown is only the label.
                SelectionBottomSheetDialog(
                    list = listOf(
                        SelectionDialogItem(getString(R.string.male), 1),
                        SelectionDialogItem(getString(R.string.female), 2)
                    )
                ) { item ->
                    viewModel.updateGender(item.id)
                    setText(item.name)
                }.show(this@RegisterActivity)
            }
        }
    }

    private fun setupAppointmentLanguages() {
        binding.edtCommunicationLanguagePreference.apply {
            setOnClickListener {
                hideKeyboard(this)
                // Language ids are 1 for Turkish and 0 for English, so the id does not follow list
                // position.
                SelectionBottomSheetDialog(
                    list = listOf(
                        SelectionDialogItem(getString(R.string.turkish), 1),
                        SelectionDialogItem(getString(R.string.english), 0)
                    )
                ) { item ->
                    viewModel.updateSelectedCommunicationLanguageId(item.id)
                    setText(item.name)
                }.show(this@RegisterActivity)
            }
        }
    }

    /**
     * Countries are fetched only for a new registrant, because the country field is hidden for an
     * existing person. For an existing person, name, surname, email and phone are filled from the
     * person and disabled, and the other sections are hidden.
     */
    private fun checkUserIsExist() {
        val person = viewModel.person
        if (person == null) {
            viewModel.requestGetCountries()
        } else {
            binding.apply {
                llNationality.setGone()
                llPassportNumber.setGone()
                edtName.apply {
                    setText(person.patientName)
                    isEnabled = false
                }
                edtSurname.apply {
                    setText(person.patientSurname)
                    isEnabled = false
                }
                llGender.setGone()

                llEmail.setVisible()
                edtEmail.apply {
                    setText(person.patientMail)
                    isEnabled = false
                }

                edtPhone.apply {
                    isEnabled = false
                    hideCountryCodeAndFlag()
                    // A null patientPhone becomes an empty string, and the country code selector
                    // is hidden.
                    setPhoneNumberWithDialCode(person.patientPhone ?: "")
                }

                llCountry.setGone()
                llCommunicationLanguagePreference.setGone()

                // Since the prefilled fields are locked, this text becomes the only action here,
                // and tapping it starts a phone call.
                tvPhoneEmailChangeInfo.apply {
                    setVisible()
                    setOnClickListener { callCaltatia() }
                }
            }
        }
    }

    private fun setupObservers() {
        // The observer is tied to this activity's lifecycle, so states are only delivered while it
        // is active.
        viewModel.getViewState.observe(this) {
            when (it) {
                is LoadingState -> showProgressDialog()
                is SuccessState -> {
                    dismissProgressDialog()
                    navigateToSMSValidation(it.tempPersonId, it.message)
                }
                is ErrorState -> {
                    // After a failed request, the token is cleared and the widget reset, so the
                    // next attempt needs a new challenge. Clearing the token also re-evaluates the
                    // button.
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(getString(R.string.error), it.message)
                }
                is WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                is OTPValidationState -> {
                    dismissProgressDialog()
                    navigateToRegisterOTP(it.confirmationToken, it.message)
                }
                is CheckCloudFlareSuccessState -> {
                    // The token is cleared before setupTurnstile decides whether the widget is
                    // shown, so a token from an earlier setup is never kept.
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    setupTurnstile()
                }
            }
        }
    }

    /**
     * When Cloudflare is unavailable, the view is hidden and reset with false, and no listener is
     * attached in that branch.
     */
    private fun setupTurnstile() = binding.turnstileView.apply {
        if (viewModel.isCloudFlareAvailable()) {
            setVisible()
            initTurnstile()
            setListener(this@RegisterActivity)
        } else {
            setGone()
            resetTurnstile(false)
        }
    }

    /**
     * Updates form UI visibility based on selected nationality
     */
    private fun updateFormByNationality() {
        // Only the Turkish branch calls clearForm, which empties the passport, country and
        // language inputs that the Turkish layout hides. Switching to OTHER_CITIZEN keeps any
        // entered text.
        when (viewModel.selectedNationalityType) {
            TURKISH_CITIZEN -> {
                clearForm()
                binding.llPassportNumber.setGone()
                binding.llEmail.setVisible()
                binding.llCountry.setGone()
                binding.llCommunicationLanguagePreference.setGone()
            }
            OTHER_CITIZEN -> {
                binding.llPassportNumber.setVisible()
                binding.llEmail.setGone()
                binding.llCountry.setVisible()
                binding.llCommunicationLanguagePreference.setVisible()
            }
        }
    }

    /**
     * Both the view model ids and the visible texts are cleared, so they cannot disagree. Each
     * setText(null) also fires the shared watcher.
     */
    private fun clearForm() {
        viewModel.apply {
            updateSelectedCountryId(null)
            updateSelectedCommunicationLanguageId(null)
        }
        binding.apply {
            edtPassportNumber.setText(null)
            edtCountry.setText(null)
            edtCommunicationLanguagePreference.setText(null)
        }
    }

    private fun callCaltatia() {
        // The event is logged before the dialer is opened.
        viewModel.requestAddEventLog("callcenter")
        callPhone("4445544")
    }

    private fun checkValidationForButton(): ActivityRegisterBinding {
        // Only passport, name, surname, email and phone validity are passed. Country and language
        // changes still rerun this check through the watcher.
        binding.btnContinue.isEnabled = viewModel.isRegisterAvailable(
            passportNumber = binding.edtPassportNumber.text.toString(),
            firstName = binding.edtName.text.toString(),
            lastName = binding.edtSurname.text.toString(),
            email = binding.edtEmail.text.toString(),
            isPhoneValid = binding.edtPhone.isValid()
        )
        return binding
    }

    private fun createTempUser() {
        // The passport field's text is sent as identityNumber, and the phone goes with its country
        // code.
        viewModel.requestCreateTempUser(
            identityNumber = binding.edtPassportNumber.text.toString(),
            firstName = binding.edtName.text.toString(),
            lastName = binding.edtSurname.text.toString(),
            email = binding.edtEmail.text.toString(),
            phone = binding.edtPhone.getCurrentPhoneNumberWithCountryCode()
        )
    }

    private fun sendOtpToUser() {
        viewModel.requestSendOtpToUser()
    }

    /**
     * Forwards the values this screen received in its intent, plus the token and message from the
     * OTP state. This screen stays open, so back returns here.
     */
    private fun navigateToRegisterOTP(confirmationToken: String?, confirmationCodeInfo: String?) {
        startActivity(
            RegisterOTPValidationActivity.createIntent(
                context = this,
                confirmationToken = confirmationToken,
                confirmationCodeInfo = confirmationCodeInfo,
                nationalityType = viewModel.selectedNationalityType,
                idNumberOrEmail = viewModel.identityNumberOrEmail,
                birthDate = viewModel.birthDate,
                isCommerceChecked = viewModel.isCommerceChecked,
                person = viewModel.person
            )
        )
    }

    /**
     * The temporary person id from SuccessState is passed on. A null identityNumberOrEmail becomes
     * an empty string.
     */
    private fun navigateToSMSValidation(tempPersonId: String?, confirmationCodeInfo: String?) {
        startActivity(
            SMSValidationActivity.createIntent(
                context = this,
                tempPersonId = tempPersonId,
                confirmationCodeInfo = confirmationCodeInfo,
                nationality = viewModel.selectedNationalityType,
                identityNumberOrEmail = viewModel.identityNumberOrEmail.orEmpty(),
                isCommerceChecked = viewModel.isCommerceChecked,
            )
        )
        // Finishes after the SMS screen starts, so back does not return to this form. The OTP path
        // does not do this.
        finish()
    }

    /**
     * A solved challenge stores the token and re-evaluates the button.
     */
    override fun onSuccess(token: String) {
        setCloudFlareToken(token)
    }

    /**
     * Only expiry also resets the widget. Error and retry below just clear the token.
     */
    override fun onExpired() {
        setCloudFlareToken(token = null)
        resetTurnstile()
    }

    override fun onError() {
        setCloudFlareToken(token = null)
    }

    override fun onRetry() {
        setCloudFlareToken(token = null)
    }

    /**
     * Each token change goes through here, so the view model and the button state never drift
     * apart.
     */
    private fun setCloudFlareToken(token: String?) {
        viewModel.updateCloudFlareToken(token)
        checkValidationForButton()
    }

    private fun resetTurnstile() = binding.turnstileView.resetTurnstile()

    /**
     * The extra keys are private, so createIntent is the way to build an intent that onCreate can
     * read.
     */
    companion object {

        private const val EXTRAS_NATIONALITY_TYPE = "EXTRAS_NATIONALITY_TYPE"
        private const val EXTRAS_IDENTITY_NUMBER_OR_EMAIL = "EXTRAS_IDENTITY_NUMBER_OR_EMAIL"
        private const val EXTRAS_BIRTH_DATE = "EXTRAS_BIRTH_DATE"
        private const val EXTRAS_IS_COMMERCE_CHECKED = "EXTRAS_IS_COMMERCE_CHECKED"
        private const val EXTRAS_PERSON = "EXTRAS_PERSON"

        fun createIntent(
            context: Context,
            nationalityType: NationalityType,
            identityNumberOrEmail: String,
            birthDate: String,
            isCommerceChecked: Boolean,
            person: GetPersonForRegisterResultObject?,
        ): Intent = Intent(context, RegisterActivity::class.java).apply {
            putExtra(EXTRAS_NATIONALITY_TYPE, nationalityType)
            putExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL, identityNumberOrEmail)
            putExtra(EXTRAS_BIRTH_DATE, birthDate)
            putExtra(EXTRAS_IS_COMMERCE_CHECKED, isCommerceChecked)
            // A null person is stored as is, and onCreate then takes the new-registrant path.
            putExtra(EXTRAS_PERSON, person)
        }
    }
}
