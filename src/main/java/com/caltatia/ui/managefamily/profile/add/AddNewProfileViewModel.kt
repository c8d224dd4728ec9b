/*
 * Collects the fields for a new family profile, checks them and sends them to the server as an
 * add-profile request. On construction it starts three lookups that fill the country, blood group
 * and relation selection lists. The screen reports each pick through the update setters and then
 * calls addProfile. addProfile fills the inherited error list and either posts a ValidationState
 * or builds the request from the stored selections. The request's progress and outcome reach
 * observers only through viewState, and every subscription is kept in the inherited
 * compositeDisposable.
 */
package com.caltatia.ui.managefamily.profile.add

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.profilerequests.AddProfileRequest
import com.caltatia.network.responses.commonresponses.GetCountriesResponse
import com.caltatia.network.responses.guestresponses.GetBloodGroupsResponse
import com.caltatia.network.responses.profileresponses.AddProfileResponse
import com.caltatia.network.responses.profileresponses.GetRelationTypesResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class AddNewProfileViewModel : BaseViewModel() {

    /**
     * Only this class writes the state; observers read it through getViewState. Every write uses
     * postValue, so the state can be set from whichever thread the subscriber runs on.
     */
    private val viewState = MutableLiveData<AddNewProfileViewState>()
    val getViewState: LiveData<AddNewProfileViewState> get() = viewState

    /**
     * These lists stay empty until their lookup returns SUCCESS, and each one is cleared before it
     * is refilled, so a repeated SUCCESS replaces the entries instead of adding duplicates.
     */
    val countriesList: MutableList<SelectionDialogItem> = mutableListOf()
    val bloodGroupsList: MutableList<SelectionDialogItem> = mutableListOf()
    val relationList: MutableList<SelectionDialogItem> = mutableListOf()

    /**
     * An empty string means no nationality has been picked; "0" and "1" select different identity
     * checks in addProfileValidation.
     */
    var nationality: String = ""
        private set

    var selectedDocumentTypeId: Int? = null
        private set

    private var selectedCountryId: Int? = null
    private var selectedAppointmentLanguageId: Int? = null
    private var gender = ""
    private var bloodGroup = ""
    /**
     * Zero means no relation has been chosen, and validation rejects it; any other value is sent
     * as a string in the request.
     */
    private var selectedRelationId = 0

    /**
     * All three requests run on their own and can finish in any order, so a list may still be
     * empty when the screen first reads it.
     */
    init {
        requestGetCountries()
        requestGetBloodGroups()
        requestGetRelationTypes()
    }

    fun updateNationality(value: String) {
        this.nationality = value
    }

    fun updateSelectedDocumentTypeId(value: Int?) {
        this.selectedDocumentTypeId = value
    }

    fun updateSelectedCountryId(value: Int?) {
        this.selectedCountryId = value
    }

    fun updateSelectedAppointmentLanguageId(value: Int?) {
        this.selectedAppointmentLanguageId = value
    }

    fun updateGender(value: String) {
        this.gender = value
    }

    fun updateBloodGroup(value: String) {
        this.bloodGroup = value
    }

    fun updateSelectedRelationId(value: Int) {
        this.selectedRelationId = value
    }

    /**
     * Validation must run before the check on errorList, because it clears the list and fills it
     * again for this call. Insurance is not checked and is passed through even when it is null.
     * The phone's validity comes from the caller as isPhoneValid.
     */
    fun addProfile(
        name: String,
        surName: String,
        identityNumber: String,
        birthDate: String,
        insurance: String?,
        email: String,
        phone: String,
        isPhoneValid: Boolean,
        isSeeReport: Boolean,
    ) {
        addProfileValidation(name, surName, identityNumber, birthDate, email, isPhoneValid)

        when (errorList.isEmpty()) {
            true -> requestAddProfile(
                name, surName, birthDate, phone, email, insurance, identityNumber, isSeeReport
            )
            false -> viewState.postValue(AddNewProfileViewState.ValidationState(errorList))
        }
    }

    private fun requestGetCountries() {
        compositeDisposable.addAll(
            remoteDataSource
                .getCountries()
                .applyThreads()
                .subscribe {
                    // LOADING and ERROR change nothing, so after a failure the list keeps its
                    // earlier entries, or stays empty on the first try.
                    when (it.status) {
                        Status.LOADING -> {}
                        // Each country becomes a dialog item titled with its nationality name and
                        // carrying its countryId as data.
                        Status.SUCCESS -> {
                            countriesList.clear()
                            (it.data as GetCountriesResponse)
                                .resultObject
                                .forEach { item ->
                                    countriesList.add(
                                        SelectionDialogItem(
                                            title = item.nationalityName,
                                            data = item.countryId
                                        )
                                    )
                                }
                        }
                        Status.ERROR -> {}
                    }
                }
        )
    }


    /**
     * Fills relationList the same way as the countries, with the relation description as the title
     * and the relation id as data.
     */
    private fun requestGetRelationTypes() {
        compositeDisposable.addAll(
            remoteDataSource
                .getRelationTypes()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            relationList.clear()
                            (it.data as GetRelationTypesResponse)
                                .resultObject
                                .forEach { item ->
                                    relationList.add(
                                        SelectionDialogItem(
                                            title = item.relationTypeDesc,
                                            data = item.relationTypeId
                                        )
                                    )
                                }
                        }
                        Status.ERROR -> {}
                    }
                }
        )
    }

    private fun requestGetBloodGroups() {
        compositeDisposable.addAll(
            remoteDataSource
                .getBloodGroups()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {}
                        // Each blood group result is used as the item's title, with no data value
                        // attached.
                        Status.SUCCESS -> {
                            bloodGroupsList.clear()
                            (it.data as GetBloodGroupsResponse)
                                .resultObject
                                .forEach { item ->
                                    bloodGroupsList.add(
                                        SelectionDialogItem(
                                            title = item
                                        )
                                    )
                                }
                        }
                        Status.ERROR -> {}
                    }
                }
        )
    }

    private fun requestAddProfile(
        firstName: String,
        lastName: String,
        birthDate: String,
        phone: String,
        email: String,
        insurance: String?,
        identityNumber: String,
        isSeeReport: Boolean,
    ) {

        // The values are read from the stored selections when the request is built. identityNumber
        // is always sent as passportNo, whatever the document type, and the parent id comes from
        // SessionManager.
        val addProfileRequest = AddProfileRequest(
            relationTypeId = selectedRelationId.toString(),
            firstName = firstName,
            lastName = lastName,
            birthDate = birthDate,
            sex = gender,
            phone1 = phone,
            email = email,
            bloodGroup = bloodGroup,
            insurancePolicyNumber = insurance,
            passportNo = identityNumber,
            nationality = nationality,
            parentPersonId = SessionManager.personId,
            isAccessAllowedToReports = isSeeReport,
            identityType = selectedDocumentTypeId,
            countryId = selectedCountryId,
            appointmentLanguageId = selectedAppointmentLanguageId
        )

        compositeDisposable.addAll(
            remoteDataSource
                .addProfile(addProfileRequest)
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        // LOADING is posted so observers can show progress before the final state
                        // arrives.
                        Status.LOADING -> viewState.postValue(AddNewProfileViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as AddProfileResponse
                            // A SUCCESS status whose response has no result is reported as a
                            // WarningState with the server's messageDetail, not as success.
                            when (response.hasResult) {
                                true -> viewState.postValue(AddNewProfileViewState.SuccessState)
                                false -> viewState.postValue(
                                    AddNewProfileViewState.WarningState(
                                        response.messageDetail
                                    )
                                )
                            }
                        }
                        // A transport or server failure arrives as ERROR, and its message is
                        // passed to ErrorState.
                        Status.ERROR -> viewState.postValue(
                            AddNewProfileViewState.ErrorState(
                                it.message!!
                            )
                        )
                    }
                }
        )
    }

    private fun addProfileValidation(
        firstName: String,
        lastName: String,
        identityNumber: String,
        birthdate: String,
        email: String,
        isPhoneValid: Boolean
    ) {
        // Clearing first stops errors from an earlier attempt from being shown again. Each check
        // below adds to the list without returning early, so all the failures are reported
        // together.
        clearErrorList()

        if (TextUtils.isEmpty(firstName))
            addError(R.string.please_enter_your_name)

        if (TextUtils.isEmpty(lastName))
            addError(R.string.please_enter_your_surname)

        // Any nationality other than "", "0" or "1" skips the identity, country and language
        // checks entirely.
        when (nationality) {
            "" -> addError(R.string.please_select_nationality)
            "0" -> {
                // Document type 0 is a passport, 1 an identity document
                when (selectedDocumentTypeId) {
                    // Only 0 and 1 are checked; any other document type id adds no error.
                    null -> addError(R.string.please_enter_document_type)
                    0 -> {
                        // The empty check comes first, so a field gets at most one error, either
                        // empty or invalid.
                        if (TextUtils.isEmpty(identityNumber))
                            addError(R.string.passport_number_empty_warning)
                        else if (ValidationHelper.isPassportNoInvalid(identityNumber))
                            addError(R.string.passport_number_invalid_warning)
                    }
                    1 -> {
                        if (TextUtils.isEmpty(identityNumber))
                            addError(R.string.id_number_empty_warning)
                    }
                }

                // Country and appointment language are required only in the "0" branch.
                if (selectedCountryId == null)
                    addError(R.string.please_enter_country)

                if (selectedAppointmentLanguageId == null)
                    addError(R.string.please_enter_appointment_language)
            }
            "1" -> {
                when {
                    TextUtils.isEmpty(identityNumber) -> addError(R.string.id_number_empty_warning)
                    // Because || stops early, a 10-digit number fails on length without calling
                    // isTCKNInvalid, while an 11-digit number is also passed to isTCKNInvalid.
                    identityNumber.length != 11 || ValidationHelper.isTCKNInvalid(identityNumber) -> addError(
                        R.string.id_number_invalid_warning
                    )
                }
            }
        }

        if (TextUtils.isEmpty(birthdate))
            addError(R.string.please_enter_your_birthdate)

        if (gender == "")
            addError(R.string.please_select_gender)

        // This rejects the default of 0 until updateSelectedRelationId has stored another value.
        if (selectedRelationId == 0)
            addError(R.string.please_enter_your_intimacy)

        when {
            // Both checks use the trimmed email, so "  " gives the empty warning rather than the
            // invalid one. The request still receives the email untrimmed.
            TextUtils.isEmpty(email.trim()) -> addError(R.string.email_empty_warning)
            ValidationHelper.isEmailInvalid(email.trim()) -> addError(R.string.email_invalid_warning)
        }

        // Phone format is not checked here; only the caller's flag is used.
        if (!isPhoneValid)
            addError(R.string.phone_number_invalid_warning)
    }

}
