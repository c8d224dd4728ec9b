/*
 * Collects a new family profile: each picker field opens a selection sheet (or a date picker),
 * shows the chosen label and stores the chosen value or id in AddNewProfileViewModel. Nationality
 * drives the form's shape. Choosing the "1" value hides the document, country and language fields
 * and clears their stored selections, while "0" shows them and relabels the number field from the
 * document type. Save passes the typed text plus the phone validity flag to the view model, and
 * the view-state observer then shows progress, alerts, or finishes with RESULT_OK.
 */
package com.caltatia.ui.managefamily.profile.add

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityAddNewUserBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericMaterialDatePickerDialog
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class AddNewProfileActivity : BaseActivity() {

    /**
     * Inflated on first access, so the view tree exists from setContentView onward and every later
     * binding call reuses the same instance.
     */
    private val binding by lazy { ActivityAddNewUserBinding.inflate(layoutInflater) }
    /**
     * Activity-scoped view model; picker selections live here rather than in the text fields, and
     * they survive configuration changes.
     */
    private val viewModel by viewModels<AddNewProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Add User View",
            AddNewProfileActivity::class.java.name
        )
    }

    /**
     * Listeners and the observer are attached before setDefaultSelectedNationality, so the default
     * nationality immediately reshapes the form through updateFormByNationality.
     */
    private fun ActivityAddNewUserBinding.setupUI() {
        setupToolbar()
        setupContactInfo()
        setupNationality()
        setupDocumentTypes()
        setupCountries()
        setupAppointmentLanguages()
        setupBirthDatePicker()
        setupGenders()
        setupBloodGroups()
        setupRelations()
        setupObservers()
        setDefaultSelectedNationality()

        btnSave.setOnClickListener { addProfile() }
    }

    private fun ActivityAddNewUserBinding.setupToolbar() {
        toolbar.apply {
            setTitle(getString(R.string.add_new_profile))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun ActivityAddNewUserBinding.setupContactInfo() {
        // The !! throws if the session has no master person, so this screen can only open after
        // one is set.
        val masterPerson = SessionManager.masterPerson!!
        var phoneNumber = masterPerson.phone
        val countryCode = masterPerson.getSafeCountryCode()

        // A stored phone containing "null" keeps only its last comma-separated part
        if (phoneNumber != null && phoneNumber.contains("null")) {
            // For example, "null,5551234567" becomes "5551234567".
            phoneNumber = phoneNumber.split(",").last()
        }

        // Email and phone are copied from the master person and locked, so the new profile always
        // carries the master's contact details.
        edtEmail.isEnabled = false
        edtPhone.isEnabled = false
        edtEmail.setText(masterPerson.email)

        // When getSafeCountryCode returns just "+", the phone field is left unfilled.
        if (countryCode != "+") {
            edtPhone.run { setPhoneNumberWithDialCode(phoneNumber, countryCode) }
        }
    }

    private fun ActivityAddNewUserBinding.setupNationality() {
        edtNationality.setOnClickListener { view ->
            hideKeyboard(view)
            // The "1" and "0" values are the same strings that updateFormByNationality switches
            // on; both items set a value, so value!! does not throw.
            SelectionBottomSheetDialog(
                onItemClickListener = { selectedPerson ->
                    edtNationality.setText(selectedPerson.name)
                    viewModel.updateNationality(selectedPerson.value!!)
                    updateFormByNationality()
                },
                itemList = listOf(
                    SelectionDialogItem(
                        name = getString(R.string.turkish_citizen),
                        value = "1"
                    ), SelectionDialogItem(
                        name = getString(R.string.other_citizen),
                        value = "0"
                    )
                )
            ).show(this@AddNewProfileActivity)
        }
    }

    private fun ActivityAddNewUserBinding.setupDocumentTypes() {
        edtDocumentType.setOnClickListener { view ->
            hideKeyboard(view)

            // The ids 0 and 1 match the branches in updateFormByDocumentType. Calling
            // updateFormByNationality here goes through the "0" branch, because this field is only
            // visible then, and it relabels and clears the number field.
            SelectionBottomSheetDialog(
                onItemClickListener = { selectedPerson ->
                    edtDocumentType.setText(selectedPerson.name)
                    viewModel.updateSelectedDocumentTypeId(selectedPerson.id)
                    updateFormByNationality()
                },
                itemList = listOf(
                    SelectionDialogItem(
                        name = getString(R.string.passport),
                        id = 0
                    ), SelectionDialogItem(
                        name = getString(R.string.identity_card),
                        id = 1
                    )
                )
            ).show(this@AddNewProfileActivity)
        }
    }

    private fun ActivityAddNewUserBinding.setupCountries() {
        edtCountry.setOnClickListener { view ->
            hideKeyboard(view)

            // Only the country id reaches the view model; the field text is for display.
            SelectionBottomSheetDialog(
                onItemClickListener = { selectedCountry ->
                    viewModel.updateSelectedCountryId(selectedCountry.id)
                    edtCountry.setText(selectedCountry.name)
                },
                itemList = viewModel.getCountriesList()
            ).show(this@AddNewProfileActivity)
        }
    }

    private fun ActivityAddNewUserBinding.setupAppointmentLanguages() {
        edtAppointmentLanguage.setOnClickListener { view ->
            hideKeyboard(view)
            // Turkish maps to id 1 and English to id 0; the stored id is what the view model
            // keeps.
            SelectionBottomSheetDialog(
                onItemClickListener = { selectedAppointmentLanguage ->
                    viewModel.updateSelectedAppointmentLanguageId(selectedAppointmentLanguage.id)
                    edtAppointmentLanguage.setText(selectedAppointmentLanguage.name)
                },
                itemList = listOf(
                    SelectionDialogItem(
                        name = getString(R.string.turkish),
                        id = 1
                    ), SelectionDialogItem(
                        name = getString(R.string.english),
                        id = 0
                    )
                )
            ).show(this@AddNewProfileActivity)
        }
    }

    private fun ActivityAddNewUserBinding.setupBirthDatePicker() {
        edtBirthDate.setOnClickListener {
            hideKeyboard(it)
            // The picker writes the chosen date into edtBirthDate, and addProfile later reads it
            // back as plain text.
            GenericMaterialDatePickerDialog(edtBirthDate).showDatePicker(this@AddNewProfileActivity)
        }
    }

    private fun ActivityAddNewUserBinding.setupGenders() {
        edtGender.setOnClickListener { view ->
            hideKeyboard(view)
            // Gender is stored as the "1" or "2" string; both items set a value, so value!! does
            // not throw.
            SelectionBottomSheetDialog(
                onItemClickListener = { selectedGender ->
                    viewModel.updateGender(selectedGender.value!!)
                    edtGender.setText(selectedGender.name)
                },
                itemList = listOf(
                    SelectionDialogItem(
                        name = getString(R.string.male),
                        value = "1"
                    ), SelectionDialogItem(
                        name = getString(R.string.female),
                        value = "2"
                    )
                )
            ).show(this@AddNewProfileActivity)
        }
    }

    private fun ActivityAddNewUserBinding.setupBloodGroups() {
        edtBloodGroup.setOnClickListener { view ->
            hideKeyboard(view)

            SelectionBottomSheetDialog(
                onItemClickListener = { selectedBloodGroup ->
                    viewModel.updateBloodGroup(selectedBloodGroup.name)
                    edtBloodGroup.setText(selectedBloodGroup.name)
                },
                itemList = viewModel.getBloodGroupsList()
            ).show(this@AddNewProfileActivity)
        }
    }

    private fun ActivityAddNewUserBinding.setupRelations() {
        edtRelation.setOnClickListener { view ->
            hideKeyboard(view)

            // The relation list comes from the view model, and only the selected id is stored.
            SelectionBottomSheetDialog(
                onItemClickListener = { selectedRelation ->
                    viewModel.updateSelectedRelationId(selectedRelation.id)
                    edtRelation.setText(selectedRelation.name)
                },
                itemList = viewModel.getRelationList()
            ).show(this@AddNewProfileActivity)
        }
    }

    /**
     * Tied to this activity's lifecycle. Loading shows the progress dialog, and every other state
     * dismisses it before acting.
     */
    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is AddNewProfileViewState.LoadingState -> {
                    showProgressDialog()
                }

                is AddNewProfileViewState.SuccessState -> {
                    dismissProgressDialog()
                    // RESULT_OK is set before finish so the caller receives it when this screen
                    // closes.
                    setResult(RESULT_OK)
                    finish()
                }

                is AddNewProfileViewState.ValidationState -> {
                    dismissProgressDialog()
                    // The validation list holds string resource ids, each resolved and put on its
                    // own line; two errors become a two-line alert.
                    val errors = state.validationErrorList.joinToString("\n") { getString(it) }
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        errors
                    )
                }

                is AddNewProfileViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }

                is AddNewProfileViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.error),
                        state.message
                    )
                }
            }
        }
    }

    /**
     * Sends only raw field text, with no checks here. Nationality, document, country, language,
     * gender, blood group and relation selections are already held in the view model. Phone
     * validity is passed as a flag for the view model to judge.
     */
    private fun addProfile() {
        with(binding) {
            viewModel.addProfile(
                name = edtName.text.toString(),
                surname = edtSurname.text.toString(),
                identityNumber = edtIdentityNumber.text.toString(),
                birthDate = edtBirthDate.text.toString(),
                insuranceNumber = edtInsurance.text.toString(),
                email = edtEmail.text.toString(),
                phone = edtPhone.getCurrentPhoneNumberWithCountryCode(),
                isPhoneNumberValid = edtPhone.isValid,
                shareHEsRecords = cbSeeRecord.isChecked
            )
        }
    }

    /**
     * Makes "1" the starting nationality, which also hides the other-citizen fields on first
     * display.
     */
    private fun setDefaultSelectedNationality() {
        binding.edtNationality.setText(getString(R.string.turkish_citizen))
        viewModel.updateNationality("1")
        updateFormByNationality()
    }

    /**
     * A nationality value other than "1" or "0" leaves the form unchanged.
     */
    private fun updateFormByNationality() {
        val nationality = viewModel.getNationality()
        when (nationality) {
            "1" -> { // Turkish Citizen
                // Clearing stored selections here stops a document type, country or language
                // chosen under "0" from being submitted after switching back to "1".
                clearForm()
                binding.apply {
                    tvDocumentType.setGone()
                    edtDocumentType.setGone()
                    tvCountry.setGone()
                    edtCountry.setGone()
                    tvAppointmentLanguage.setGone()
                    edtAppointmentLanguage.setGone()

                    tvIdentityNumber.setText(getString(R.string.tc_identity_number))
                    edtIdentityNumber.apply {
                        setHint(getString(R.string.tc_identity_number))
                        // The old number is dropped because its format may not fit the new rules.
                        setText(null)
                        // Assigning filters replaces any earlier length filter. Typed input is
                        // then capped at 11 characters instead of the 20 the other-citizen
                        // branches allow.
                        filters = arrayOf(InputFilter.LengthFilter(11))
                        inputType = InputType.TYPE_CLASS_NUMBER
                    }
                }
            }

            "0" -> { // Other Citizen
                binding.apply {
                    tvDocumentType.setVisible()
                    edtDocumentType.setVisible()
                    tvCountry.setVisible()
                    edtCountry.setVisible()
                    tvAppointmentLanguage.setVisible()
                    edtAppointmentLanguage.setVisible()
                }
                // Sets the number field's label and rules from whichever document type is
                // currently stored.
                updateFormByDocumentType()
            }
        }
    }

    /**
     * Resets both the view-model ids and the visible labels so the two never disagree.
     */
    private fun clearForm() {
        viewModel.apply {
            updateSelectedDocumentTypeId(null)
            updateSelectedCountryId(null)
            updateSelectedAppointmentLanguageId(null)
        }

        binding.apply {
            edtDocumentType.setText(null)
            edtCountry.setText(null)
            edtAppointmentLanguage.setText(null)
        }
    }

    /**
     * Every branch clears the number field and allows 20 characters of text input; only the label
     * and hint differ. An id other than 0, 1 or null changes nothing.
     */
    private fun updateFormByDocumentType() {
        binding.apply {
            when (viewModel.getSelectedDocumentTypeId()) {
                0 -> {
                    tvIdentityNumber.setText(getString(R.string.passport_number))
                    edtIdentityNumber.apply {
                        setHint(getString(R.string.passport_number))
                        setText(null)
                        filters = arrayOf(InputFilter.LengthFilter(20))
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }

                1 -> {
                    tvIdentityNumber.setText(getString(R.string.identity_number))
                    edtIdentityNumber.apply {
                        setHint(getString(R.string.identity_number))
                        setText(null)
                        filters = arrayOf(InputFilter.LengthFilter(20))
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }

                // Happens when no document type is chosen, for example right after switching from
                // "1" to "0", because clearForm set the id to null.
                null -> {
                    tvIdentityNumber.setText(getString(R.string.document_number))
                    edtIdentityNumber.apply {
                        setHint(getString(R.string.document_number))
                        setText(null)
                        filters = arrayOf(InputFilter.LengthFilter(20))
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        }
    }
}
