/*
 * Shows an edit form for one person: it loads the person by id, fills the fields, lets the user
 * change nationality, country, language, birth date and gender through pickers, and sends the
 * edited values to the view model to save. onCreate stores the person type in the view model,
 * wires the pickers and the state observer, and then requests the person. When the person arrives,
 * the form is shaped by nationality, locked according to person type and activation status, and
 * filled with the loaded values. Picker choices go to the view model at once, while the text
 * fields are read only when Save is pressed; a success state returns RESULT_OK and closes the
 * screen.
 */
package com.caltatia.ui.managefamily.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.PersonType
import com.caltatia.data.models.Person
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.ActivityEditProfileBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.ui.managefamily.profile.edit.EditProfileViewState.ErrorState
import com.caltatia.ui.managefamily.profile.edit.EditProfileViewState.GetPersonSuccessState
import com.caltatia.ui.managefamily.profile.edit.EditProfileViewState.LoadingState
import com.caltatia.ui.managefamily.profile.edit.EditProfileViewState.SuccessState
import com.caltatia.ui.managefamily.profile.edit.EditProfileViewState.ValidationState
import com.caltatia.ui.managefamily.profile.edit.EditProfileViewState.WarningState
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.hideKeyboard
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme

class EditProfileActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later binding use sees the same views.
     */
    private val binding by lazy { ActivityEditProfileBinding.inflate(layoutInflater) }

    private val viewModel: EditProfileViewModel by viewModels()

    companion object {
        private const val EXTRAS_DATA_PERSON_ID = "EXTRAS_DATA_PERSON_ID"
        private const val EXTRAS_DATA_PERSON_TYPE = "EXTRAS_DATA_PERSON_TYPE"

        // Builds the launch intent; personId may be null and is stored as given, then read back in
        // onCreate for the person request.
        fun createIntent(
            context: Context, personType: PersonType, personId: String?
        ) = Intent(context, EditProfileActivity::class.java).apply {
            putExtra(EXTRAS_DATA_PERSON_TYPE, personType)
            putExtra(EXTRAS_DATA_PERSON_ID, personId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupToolbar and before any person state arrives, because the toolbar
        // title and setupUI both branch on viewModel.personType.
        viewModel.updatePersonType(intent.getDataExtra(EXTRAS_DATA_PERSON_TYPE))

        setupToolbar()
        setupNationality()
        setupCountries()
        setupAppointmentLanguages()
        setupBirthDatePicker()
        setupGenders()

        // Registered before the request below so the loading, result and error states it produces
        // reach the when block.
        setupObservers()

        binding.btnSave.setOnClickListener { updateProfile() }

        // Call service for get person detail.
        viewModel.requestGetPerson(intent.getDataExtra(EXTRAS_DATA_PERSON_ID))
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Edit User View", javaClass.name)
    }

    // region Setup Methods

    private fun setupToolbar() {
        binding.toolbar.apply {
            // A SUB_PERSON_CAN_SELF_LOGIN person gets the show title, matching setFormDisabled,
            // which makes the whole form read-only for that type.
            setTitle(
                if (viewModel.personType == PersonType.SUB_PERSON_CAN_SELF_LOGIN) {
                    getString(R.string.show_info)
                } else {
                    getString(R.string.edit_info)
                }
            )

            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupNationality() {
        binding.edtNationality.setOnClickListener {
            hideKeyboard(it)

            // These ids go through NationalityType.fromInt, so they must match that mapping;
            // choosing one then reshapes the identity and country fields via
            // updateFormByNationality.
            val items = listOf(
                SelectionDialogItem(
                    id = 1,
                    name = getString(R.string.turkish_citizen)
                ),
                SelectionDialogItem(
                    id = 0,
                    name = getString(R.string.other_citizen)
                )
            )

            SelectionBottomSheetDialog(
                list = items,
                onItemSelected = {
                    binding.edtNationality.setText(it.name)
                    viewModel.updateNationalityType(NationalityType.fromInt(it.id))

                    updateFormByNationality()
                }
            ).show(this)
        }
    }

    private fun setupCountries() {
        binding.edtCountry.setOnClickListener {
            hideKeyboard(it)

            // Read at click time, so the sheet shows whatever country list the view model holds at
            // that moment.
            val countries = viewModel.countriesList

            SelectionBottomSheetDialog(
                list = countries,
                onItemSelected = {
                    viewModel.updateSelectedCountryId(it.id)

                    binding.edtCountry.setText(it.name)
                }
            ).show(this)
        }
    }

    private fun setupAppointmentLanguages() {
        binding.edtCommunicationLanguagePreference.setOnClickListener {
            hideKeyboard(it)

            // The ids 1 and 0 are the same values setPersonDetail maps back from
            // appointmentLanguageId to the Turkish and English labels.
            val items = listOf(
                SelectionDialogItem(
                    id = 1,
                    name = getString(R.string.turkish)
                ),
                SelectionDialogItem(
                    id = 0,
                    name = getString(R.string.english)
                )
            )

            SelectionBottomSheetDialog(
                list = items,
                onItemSelected = {
                    viewModel.updateSelectedAppointmentLanguageId(it.id)

                    binding.edtCommunicationLanguagePreference.setText(it.name)
                }
            ).show(this)
        }
    }

    private fun setupBirthDatePicker() {
        binding.edtBirthDate.setOnClickListener {
            hideKeyboard(it)

            // The picker writes straight into edtBirthDate; the date reaches the view model only
            // when updateProfile reads that text on save.
            GenericDatePickerDialog(binding.edtBirthDate).show(this)
        }
    }

    private fun setupGenders() {
        binding.edtGender.setOnClickListener {
            hideKeyboard(it)

            // Gender items carry only a string value and no id; value!! below relies on both items
            // setting it, and setPersonDetail maps the stored gender 1 and 2 back to these labels.
            val items = listOf(
                SelectionDialogItem(
                    name = getString(R.string.male),
                    value = "1"
                ),
                SelectionDialogItem(
                    name = getString(R.string.female),
                    value = "2"
                )
            )

            SelectionBottomSheetDialog(
                list = items,
                onItemSelected = {
                    viewModel.updateGender(it.value!!)
                    binding.edtGender.setText(it.name)
                }
            ).show(this)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is LoadingState -> showProgressDialog()
                is SuccessState -> {
                    dismissProgressDialog()

                    returnResult()
                }
                is GetPersonSuccessState -> {
                    dismissProgressDialog()

                    // Runs before setPersonDetail because it clears the identity number, and for
                    // Turkish citizens also the country and language; in the reverse order the
                    // loaded values would be wiped.
                    updateFormByNationality()

                    // getPerson() is expected to be non-null in this state; the !! throws
                    // otherwise.
                    setupUI(viewModel.getPerson()!!)
                    setPersonDetail(viewModel.getPerson()!!)
                }
                is ErrorState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        getString(R.string.error), state.message
                    )
                }
                is WarningState -> {
                    dismissProgressDialog()

                    // When the warning carries no usable message, a generic warning text is given
                    // to or as the alternative.
                    showAlertDialogTheme(
                        getString(R.string.warning), state.message.or(
                            getString(R.string.an_error_occurred_warning_text)
                        )
                    )
                }
                is ValidationState -> {
                    dismissProgressDialog()

                    showAlertDialogTheme(
                        getString(R.string.warning), state.validationErrorList.joinToString("\n") {
                            getString(it)
                        }
                    )
                }
            }
        }
    }

    //endregion

    // region Helper Methods

    private fun updateProfile() {
        // Only the free-text fields are passed here; nationality, country, language and gender
        // were already pushed to the view model when picked.
        viewModel.updateProfile(
            name = binding.edtName.text.toString(),
            surName = binding.edtSurname.text.toString(),
            identityNumber = binding.edtIdentityNumber.text.toString(),
            birthDate = binding.edtBirthDate.text.toString()
        )
    }

    private fun setupUI(person: Person) {
        // Master and non-self-login sub persons are locked only once activated, self-login sub
        // persons are always read-only, and any other type keeps the form editable.
        when (viewModel.personType) {
            PersonType.MASTER_PERSON,
            PersonType.SUB_PERSON_CAN_NOT_SELF_LOGIN -> checkActivationState(person)
            PersonType.SUB_PERSON_CAN_SELF_LOGIN -> setFormDisabled()
            else -> {}
        }
    }

    private fun updateFormByNationality() {
        with(binding) {
            when (viewModel.nationalityType) {
                NationalityType.OTHER_CITIZEN -> {
                    // Update Selected Document Type Id
                    viewModel.updateSelectedDocumentTypeId(0)

                    llCountry.setVisible()
                    llCommunicationLanguagePreference.setVisible()
                    tvIdentityNumber.text = getString(R.string.passport_number)
                    edtIdentityNumber.apply {
                        // The identity number is cleared on every nationality switch because the
                        // two formats differ; a passport number takes up to 20 characters of plain
                        // text.
                        setText(null)
                        filters = arrayOf<InputFilter>(LengthFilter(20))
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }

                NationalityType.TURKISH_CITIZEN -> {
                    clearForm()

                    llCountry.setGone()
                    llCommunicationLanguagePreference.setGone()
                    tvIdentityNumber.text = getString(R.string.tr_national_id)
                    edtIdentityNumber.apply {
                        setText(null)
                        filters = arrayOf(
                            InputFilter { source, _, _, _, _, _ ->
                                for (i in source.indices) {
                                    if (!Character.isDigit(source[i])) {
                                        return@InputFilter ""
                                    }
                                }

                                source
                            }, LengthFilter(11)
                        )
                        inputType = InputType.TYPE_CLASS_NUMBER
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Resets the view model's document type, country and language ids to null and clears the two
     * matching fields; the identity number is cleared separately by updateFormByNationality.
     */
    private fun clearForm() {
        viewModel.apply {
            updateSelectedDocumentTypeId(null)
            updateSelectedCountryId(null)
            updateSelectedAppointmentLanguageId(null)
        }

        with(binding) {
            edtCountry.setText(null)
            edtCommunicationLanguagePreference.setText(null)
        }
    }

    /**
     * Locks the form for an activated person (active status 2 or 3).
     */
    private fun checkActivationState(person: Person) {
        with(binding) {
            when (person.activeStatus) {
                // Any other active status falls through with no change, leaving every field
                // editable.
                2,
                3 -> setFormForActivatedUser(person)
            }
        }
    }

    private fun setPersonDetail(person: Person) {
        with(binding) {
            edtName.setText(person.firstName)
            edtSurname.setText(person.lastName)
            edtIdentityNumber.setText(person.identityNumber)
            // The country name is filled even for Turkish citizens, whose country row
            // updateFormByNationality has hidden.
            edtCountry.setText(person.countryName)
            edtBirthDate.setText(person.birthDate)

            // A nationality matching neither branch leaves the field text unchanged.
            when (person.nationality) {
                NationalityType.TURKISH_CITIZEN -> {
                    edtNationality.setText(getString(R.string.turkish_citizen))
                }

                NationalityType.OTHER_CITIZEN -> {
                    edtNationality.setText(getString(R.string.other_citizen))
                }
            }

            when (person.appointmentLanguageId) {
                1 -> edtCommunicationLanguagePreference.setText(getString(R.string.turkish))
                0 -> edtCommunicationLanguagePreference.setText(getString(R.string.english))
            }

            when (person.gender) {
                1 -> edtGender.setText(getString(R.string.male))
                2 -> edtGender.setText(getString(R.string.female))
            }
        }
    }

    private fun setFormForActivatedUser(person: Person) {
        with(binding) {
            edtName.isEnabled = false
            edtSurname.isEnabled = false
            edtNationality.isEnabled = false
            edtIdentityNumber.isEnabled = false
            edtBirthDate.isEnabled = false
            edtGender.isEnabled = false

            // Country and language stay enabled here, so activated non-Turkish persons keep the
            // save button to change them, while activated Turkish citizens have nothing editable
            // left and lose it.
            if (person.nationality == NationalityType.TURKISH_CITIZEN) {
                btnSave.setGone()
            }
        }
    }

    /**
     * Unlike setFormForActivatedUser, this also disables country and language and always hides
     * save, leaving the form view-only.
     */
    private fun setFormDisabled() {
        with(binding) {
            edtName.isEnabled = false
            edtSurname.isEnabled = false
            edtNationality.isEnabled = false
            edtCountry.isEnabled = false
            edtCommunicationLanguagePreference.isEnabled = false
            edtIdentityNumber.isEnabled = false
            edtBirthDate.isEnabled = false
            edtGender.isEnabled = false

            btnSave.setGone()
        }
    }

    private fun returnResult() {
        // The caller receives RESULT_OK with no data, after which the screen closes.
        setResult(RESULT_OK)
        finish()
    }

    //endregion
}
