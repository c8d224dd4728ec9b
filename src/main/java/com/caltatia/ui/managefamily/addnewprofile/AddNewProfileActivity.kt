/*
 * Collects a family member's details for a new profile, or confirms an already found person, and
 * sends the matching request through AddNewProfileViewModel. Intent extras seed the view model in
 * onCreate before any view setup, because the toolbar step, the nationality radios and the
 * prefilled fields all read that state. Each form edit and each Turnstile token change writes to
 * the view model and then recomputes whether the continue button is enabled. The view model
 * answers through getViewState. Its states drive the progress dialog, error alerts, Turnstile
 * resets and navigation to the OTP or success screens.
 */
package com.caltatia.ui.managefamily.addnewprofile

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
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityAddNewProfileBinding
import com.caltatia.network.responses.membershipresponses.FindPersonResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.managefamily.addnewprofile.otp.AddNewProfileOTPValidationActivity
import com.caltatia.ui.managefamily.addnewprofile.success.AddNewProfileSuccessActivity
import com.caltatia.ui.managefamily.addnewprofile.success.AddProfileViewRequestSuccessActivity
import com.caltatia.utils.callPhone
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

/**
 * Implements TurnstileView.Listener so the Turnstile widget reports token success, expiry, errors
 * and retries back into setCloudFlareToken.
 */
class AddNewProfileActivity : BaseActivity(), TurnstileView.Listener {
    /**
     * Inflated lazily on first access; setContentView in onCreate touches it first, so every later
     * use sees the same view tree.
     */
    private val binding by lazy { ActivityAddNewProfileBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<AddNewProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Extras go into the view model first because the setup calls below read
        // selectedNationalityType and person; moving these after them would build the form from
        // empty state.
        viewModel.updateSelectedNationalityType(
            intent.getDataExtra(
                EXTRAS_NATIONALITY_TYPE
            )
        )
        viewModel.updateIdentityNumberOrEmail(
            intent.getDataExtra(
                EXTRAS_IDENTITY_NUMBER_OR_EMAIL
            )
        )
        viewModel.updateBirthDate(
            intent.getDataExtra(
                EXTRAS_BIRTH_DATE
            )
        )
        viewModel.updatePerson(
            intent.getDataExtra(
                EXTRAS_PERSON
            )
        )
        setStatusBarIconsLight(true)
        setupToolbar()
        setupNationalities()
        setupRelations()
        setupCountries()
        setupAppointmentLanguages()
        setupGenders()
        // Runs after setupNationalities, so its hiding of the nationality, passport, country and
        // language rows wins over any rows updateFormByNationality has just shown.
        checkUserIsExist()
        setupObservers()
        // Initial evaluation, so the button starts in the right enabled state before any text
        // changes.
        checkValidationForButton()
        // Continue routes by person. With no person found it adds a new profile. An active person
        // gets a relabeled button that sends a profile view request. An inactive person gets an
        // OTP sent first.
        viewModel.person?.let { person ->
            binding.btnContinue.apply {
                if (person.isActivePerson) {
                    text = getString(R.string.send_profile_view_request)
                    setOnClickListener { addRelationRequest() }
                } else {
                    setOnClickListener { sendOtpToUser() }
                }
            }
        } ?: binding.btnContinue.setOnClickListener { addProfile() }

        // Each watcher below only revalidates the button after an edit. The selection fields also
        // fire it when a bottom sheet choice or clearForm sets their text.
        binding.edtRelation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtPassportNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtGender.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtPhone.getPhoneNumberEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
        binding.edtCommunicationLanguagePreference.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkValidationForButton()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Add New Profile View",
            screenClass = AddNewProfileActivity::class.java.name
        )
        // Turnstile availability is checked only for an existing, inactive person, and again on
        // every resume. With no person or an active person the check is skipped, so the widget
        // setup never starts for them.
        viewModel.person?.let {
            if (!it.isActivePerson) {
                viewModel.requestCheckCloudFlareAvailable()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick { onBackPressedDispatcher.onBackPressed() }
            setLogo()
            // Example: an inactive person shows step 2 of 3, while an active person or no person
            // at all shows step 3 of 3.
            val currentStep = viewModel.person?.let {
                if (!it.isActivePerson) {
                    2
                } else {
                    3
                }
            } ?: 3
            setSteps(
                currentStep, 3
            )
        }
    }

    private fun setupNationalities() {
        binding.tvTurkish.setOnClickListener {
            binding.rbTurkish.toggle()
        }
        binding.tvOther.setOnClickListener {
            binding.rbOther.toggle()
        }
        // Each listener acts only when its button becomes checked, so an uncheck does not run the
        // form update a second time.
        binding.rbTurkish.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                viewModel.updateSelectedNationalityType(NationalityType.TURKISH_CITIZEN)
                updateFormByNationality()
            }
        }
        binding.rbOther.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                viewModel.updateSelectedNationalityType(NationalityType.OTHER_CITIZEN)
                updateFormByNationality()
            }
        }
        // The listeners are attached before this toggle, so if it checks the button, the listener
        // stores the type and lays out the form. A null type falls to the else branch and picks
        // the other-citizen radio.
        val selectedRadio = if (viewModel.selectedNationalityType == NationalityType.TURKISH_CITIZEN) {
            binding.rbTurkish
        } else {
            binding.rbOther
        }
        selectedRadio.toggle()
    }

    private fun setupRelations() {
        binding.edtRelation.setOnClickListener {
            hideKeyboard(it)
            // The chosen item's id goes to the view model and its name into the field; that text
            // change then revalidates the button.
            SelectionBottomSheetDialog(
                list = viewModel.relationList,
                onItemSelected = { item ->
                    viewModel.updateSelectedRelationTypeId(item.id)
                    binding.edtRelation.setText(item.name)
                }
            ).show(this)
        }
    }

    private fun setupCountries() {
        binding.edtCountry.setOnClickListener {
            hideKeyboard(it)
            SelectionBottomSheetDialog(
                list = viewModel.countriesList,
                onItemSelected = { item ->
                    viewModel.updateSelectedCountryId(item.id)
                    binding.edtCountry.setText(item.name)
                }
            ).show(this)
        }
    }

    private fun setupGenders() {
        binding.edtGender.setOnClickListener {
            hideKeyboard(it)
            // Fixed ids: male is 1 and female is 2, passed as given to updateGender.
            SelectionBottomSheetDialog(
                list = listOf(
                    SelectionDialogItem(
                        name = getString(R.string.male),
                        id = 1
                    ),
                    SelectionDialogItem(
                        name = getString(R.string.female),
                        id = 2
                    )
                ),
                onItemSelected = { item ->
                    viewModel.updateGender(item.id)
                    binding.edtGender.setText(item.name)
                }
            ).show(this)
        }
    }

    private fun setupAppointmentLanguages() {
        binding.edtCommunicationLanguagePreference.setOnClickListener {
            hideKeyboard(it)
            // Turkish maps to id 1 and English to id 0. clearForm resets this selection to null,
            // not to either id.
            SelectionBottomSheetDialog(
                list = listOf(
                    SelectionDialogItem(
                        name = getString(R.string.turkish),
                        id = 1
                    ),
                    SelectionDialogItem(
                        name = getString(R.string.english),
                        id = 0
                    )
                ),
                onItemSelected = { item ->
                    viewModel.updateSelectedCommunicationLanguageId(item.id)
                    binding.edtCommunicationLanguagePreference.setText(item.name)
                }
            ).show(this)
        }
    }

    /**
     * For a found person, the name and contact fields are filled from the record and locked, and
     * rows the record does not need are hidden. Only an inactive person sees the contact-change
     * note. Without a person the country list is requested instead, for the country selection
     * sheet.
     */
    private fun checkUserIsExist() {
        viewModel.person?.let { person ->
            binding.llNationality.setGone()
            binding.llPassportNumber.setGone()
            binding.edtName.apply {
                setText(person.patientName)
                isEnabled = false
            }
            binding.edtSurname.apply {
                setText(person.patientSurname)
                isEnabled = false
            }
            binding.llGender.setGone()
            binding.llEmail.setVisible()
            binding.edtEmail.apply {
                setText(person.patientMail)
                isEnabled = false
            }
            binding.edtPhone.apply {
                setVisible()
                isEnabled = false
                hideCountryCodeAndFlag()
                // A missing phone is passed as an empty string.
                setPhoneNumberWithDialCode(person.patientPhone ?: "")
            }
            binding.llCountry.setGone()
            binding.llCommunicationLanguagePreference.setGone()
            // apply returns the view, so the click listener is attached whether or not the note is
            // visible.
            binding.tvPhoneEmailChangeInfo.apply {
                if (person.isActivePerson) {
                    setGone()
                } else {
                    setVisible()
                }
            }.setOnClickListener { callCaltatia() }
        } ?: viewModel.requestGetCountries()
    }

    private fun setupObservers() {
        // Every state except loading dismisses the progress dialog before acting, so each request
        // is expected to end in one of the other states.
        viewModel.getViewState.observe(this) {
            when (it) {
                is AddNewProfileViewState.LoadingState -> {
                    showProgressDialog()
                }

                is AddNewProfileViewState.AddNewProfileSuccessState -> {
                    dismissProgressDialog()
                    navigateToAddNewProfileSuccess()
                }

                is AddNewProfileViewState.AddProfileViewRequestSuccessState -> {
                    dismissProgressDialog()
                    navigateToAddProfileViewRequestSuccess()
                }

                is AddNewProfileViewState.OTPValidationState -> {
                    dismissProgressDialog()
                    navigateToAddNewProfileOTP(
                        confirmationToken = it.confirmationToken,
                        confirmationCodeInfo = it.message
                    )
                }

                is AddNewProfileViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // The token is cleared before the widget is set up, so a stale token cannot
                    // keep the button enabled.
                    setCloudFlareToken(null)
                    setupTurnstile()
                }

                is AddNewProfileViewState.ErrorState -> {
                    dismissProgressDialog()
                    // Errors and warnings drop the token and reset the widget, so the user must
                    // pass the challenge again before retrying.
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = it.message
                    )
                }

                is AddNewProfileViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    // A warning with no message falls back to the generic warning text through or.
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    /**
     * Turkish citizens lose the foreign-only rows and their stored selections. Switching to other
     * citizen only shows the rows and keeps whatever they hold.
     */
    private fun updateFormByNationality() = when (viewModel.selectedNationalityType) {
        NationalityType.TURKISH_CITIZEN -> {
            clearForm()
            binding.llPassportNumber.setGone()
            binding.llCountry.setGone()
            binding.llCommunicationLanguagePreference.setGone()
        }

        NationalityType.OTHER_CITIZEN -> {
            binding.llPassportNumber.setVisible()
            binding.llCountry.setVisible()
            binding.llCommunicationLanguagePreference.setVisible()
        }
    }

    /**
     * Resets both the view model ids and the visible texts. Setting the texts also fires their
     * watchers, which revalidate the button.
     */
    private fun clearForm() {
        viewModel.updateSelectedCountryId(null)
        viewModel.updateSelectedCommunicationLanguageId(null)
        binding.edtPassportNumber.text = null
        binding.edtCountry.text = null
        binding.edtCommunicationLanguagePreference.text = null
    }

    // CloudFlare
    private fun setupTurnstile() = binding.turnstileView.apply {
        // When available, the widget is shown, initialised and wired to this activity's callbacks.
        // When unavailable, it is hidden and reset without reloading.
        if (viewModel.isCloudFlareAvailable) {
            setVisible()
            initTurnstile()
            setListener(this@AddNewProfileActivity)
        } else {
            setGone()
            resetTurnstile(reload = false)
        }
    }

    /**
     * Only the passport number and names are passed in; the view model reads the other choices and
     * the token from its own state.
     */
    private fun checkValidationForButton() = binding.apply {
        btnContinue.isEnabled = viewModel.isAddProfileAvailable(
            passportNumber = edtPassportNumber.text.toString(),
            firstName = edtName.text.toString(),
            lastName = edtSurname.text.toString()
        )
    }

    private fun callCaltatia() {
        // The tap is logged as a call-center event before the dialer opens with a fixed number.
        viewModel.requestAddEventLog("callcenter")
        callPhone("5550100")
    }

    /**
     * Sends the texts as typed at tap time; the relation, country, language, gender and token come
     * from the view model.
     */
    private fun addProfile() {
        viewModel.requestAddProfile(
            passportNumber = binding.edtPassportNumber.text.toString(),
            firstName = binding.edtName.text.toString(),
            lastName = binding.edtSurname.text.toString()
        )
    }

    private fun sendOtpToUser() {
        viewModel.requestSendRelationRequest()
    }

    private fun addRelationRequest() {
        viewModel.requestAddRelationRequest()
    }

    private fun navigateToAddNewProfileSuccess() {
        startActivity(AddNewProfileSuccessActivity.createIntent(this))
    }

    private fun navigateToAddProfileViewRequestSuccess() {
        startActivity(AddProfileViewRequestSuccessActivity.createIntent(this))
    }

    private fun navigateToAddNewProfileOTP(
        confirmationToken: String?,
        confirmationCodeInfo: String?
    ) {
        // Forwards the confirmation data from the OTP state together with the search inputs, the
        // person and the relation held in the view model, so the OTP screen has everything it
        // needs to finish the request.
        startActivity(
            AddNewProfileOTPValidationActivity.createIntent(
                context = this,
                confirmationToken = confirmationToken,
                confirmationCodeInfo = confirmationCodeInfo,
                identityNumberOrEmail = viewModel.identityNumberOrEmail,
                birthDate = viewModel.birthDate,
                person = viewModel.person,
                relationTypeId = viewModel.selectedRelationTypeId
            )
        )
    }

    companion object {
        /**
         * The keys are private, so createIntent is the only way here to build an intent whose
         * extras onCreate can read back.
         */
        private const val EXTRAS_NATIONALITY_TYPE = "EXTRAS_NATIONALITY_TYPE"
        private const val EXTRAS_IDENTITY_NUMBER_OR_EMAIL = "EXTRAS_IDENTITY_NUMBER_OR_EMAIL"
        private const val EXTRAS_BIRTH_DATE = "EXTRAS_BIRTH_DATE"
        private const val EXTRAS_PERSON = "EXTRAS_PERSON"
        fun createIntent(
            context: Context, nationalityType: NationalityType,
            identityNumberOrEmail: String, birthDate: String,
            person: FindPersonResultObject?
        ) =
            Intent(context, AddNewProfileActivity::class.java).apply {
                putExtra(EXTRAS_NATIONALITY_TYPE, nationalityType)
                putExtra(EXTRAS_IDENTITY_NUMBER_OR_EMAIL, identityNumberOrEmail)
                putExtra(EXTRAS_BIRTH_DATE, birthDate)
                // person may be null; onCreate passes it on unchanged, and a null person leads to
                // the new-profile flow.
                putExtra(EXTRAS_PERSON, person)
            }
    }

    /**
     * A solved challenge stores the token and revalidates the continue button.
     */
    override fun onSuccess(token: String) = setCloudFlareToken(token = token)

    /**
     * On expiry the widget is also reset so that a new challenge is shown; onError and onRetry
     * below only clear the token.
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

    // CloudFlare
    private fun setCloudFlareToken(token: String?) {
        // Every token change goes through here, so the button state is recomputed right after the
        // view model updates.
        viewModel.updateCloudFlareToken(token)
        checkValidationForButton()
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }

}
