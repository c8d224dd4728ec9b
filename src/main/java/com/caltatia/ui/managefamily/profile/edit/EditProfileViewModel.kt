/*
 * Holds the state of the profile edit screen and talks to remoteDataSource. It loads the country
 * list on construction, loads a person through requestGetPerson, and submits edits through
 * updateProfile. A loaded person seeds the selection fields (gender, nationality, document type,
 * country, appointment language), which the setters can then change and which both update requests
 * send. updateProfile validates into the base error list first, then picks one of two update
 * requests by the person's activeStatus. Each subscription is added to compositeDisposable, and
 * the person requests report their outcome to viewState as an EditProfileViewState.
 */
package com.caltatia.ui.managefamily.profile.edit

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.PersonType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.UpdateActivatedUserRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class EditProfileViewModel : BaseViewModel() {

    /**
     * Written only with postValue, which may be called from any thread and delivers on the main
     * thread. If several values are posted before delivery, observers may see only the latest.
     */
    private val viewState = MutableLiveData<EditProfileViewState>()
    val getViewState: LiveData<EditProfileViewState> = viewState

    /**
     * Empty until the countries request succeeds, and it stays unchanged if that request fails.
     * Each success clears the list before refilling it, so a repeated response does not duplicate
     * entries.
     */
    val countriesList: MutableList<SelectionDialogItem> = ArrayList()

    /**
     * Set only by a successful requestGetPerson. If nothing has been loaded, personId and
     * patientNumber go to the server as null, and updateProfile takes the requestUpdatePerson
     * path.
     */
    private var person: Person? = null

    private var selectedCountryId: Int? = null

    var personType: PersonType? = null
        private set
    var nationalityType: NationalityType? = null
        private set
    private var selectedDocumentTypeId: Int? = null
    private var selectedAppointmentLanguageId: Int? = null

    /**
     * An empty string means no gender is selected, and updateProfileValidation reports that as an
     * error.
     */
    private var gender = ""

    /**
     * Country loading starts as soon as the ViewModel is constructed, and countriesList is filled
     * asynchronously.
     */
    init {
        requestGetCountries()
    }

    fun updatePersonType(value: PersonType) {
        personType = value
    }

    fun getPerson(): Person? {
        return this.person
    }

    private fun updatePerson(value: Person?) {
        person = value
    }

    fun updateNationalityType(value: NationalityType) {
        nationalityType = value
    }

    fun updateSelectedDocumentTypeId(value: Int?) {
        selectedDocumentTypeId = value
    }

    fun updateSelectedCountryId(value: Int?) {
        selectedCountryId = value
    }

    fun updateSelectedAppointmentLanguageId(value: Int?) {
        selectedAppointmentLanguageId = value
    }

    fun updateGender(value: String) {
        gender = value
    }

    /**
     * Sends nothing if any check fails. For example, an empty name with no gender selected yields
     * two errors in one ValidationState and no request.
     */
    fun updateProfile(
        name: String, surName: String,
        identityNumber: String, birthDate: String
    ) {
        updateProfileValidation(name, surName, identityNumber, birthDate)

        if (errorList.isNotEmpty()) {
            viewState.postValue(EditProfileViewState.ValidationState(errorList))
        } else {
            // A null person or a null activeStatus falls through to the else branch.
            when(person?.activeStatus){
                // Members with active status 2 or 3 are updated through the activated-user request
                2, 3 -> {
                    // Name, surname and identity number are validated but not sent on this path.
                    // Only the birthdate and the stored selections go out.
                    requestUpdateActivatedUser(birthDate)
                }
                else -> {
                    requestUpdatePerson(name, surName, birthDate, identityNumber)
                }
            }
        }
    }

    /**
     * LOADING posts LoadingState, and ERROR posts ErrorState with the resource message. A success
     * whose resultObject is null posts WarningState with the server's messageDetail instead.
     */
    fun requestGetPerson(personId: String) {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(GetPersonRequest(personId))
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> viewState.postValue(EditProfileViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = resource.data!!
                            val resultObject = response.resultObject

                            // The selections are seeded from the loaded person, so an update made
                            // without user changes sends the stored values back unchanged.
                            if (resultObject != null) {
                                updatePerson(resultObject)

                                // A null gender in the response leaves the current gender value in
                                // place, which is empty unless set earlier.
                                resultObject.gender?.let { updateGender(it.toString()) }
                                updateNationalityType(resultObject.nationality)
                                updateSelectedDocumentTypeId(resultObject.identityType)
                                updateSelectedCountryId(resultObject.countryId)
                                updateSelectedAppointmentLanguageId(resultObject.appointmentLanguageId)

                                viewState.postValue(EditProfileViewState.GetPersonSuccessState)
                            } else
                                viewState.postValue(EditProfileViewState.WarningState(response.messageDetail))
                        }
                        Status.ERROR -> viewState.postValue(EditProfileViewState.ErrorState(resource.message!!))
                    }
                }
        )
    }

    /**
     * LOADING and ERROR are ignored, so no view state is posted and a failure leaves countriesList
     * as it was.
     */
    private fun requestGetCountries() {
        compositeDisposable.addAll(
            remoteDataSource.getCountries()
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            countriesList.clear()

                            val response = resource.data!!

                            // Each country becomes a dialog item labelled with its nationalityName
                            // and identified by its countryId.
                            for (country in response.resultObject)
                                countriesList.add(
                                    SelectionDialogItem(country.nationalityName, country.countryId)
                                )
                        }
                        Status.ERROR -> {
                        }
                    }
                }
        )
    }

    /**
     * The person ID and patient number are taken from the loaded person, and the other selections
     * from the current fields.
     */
    private fun requestUpdateActivatedUser(birthdate: String) {
        compositeDisposable.addAll(
            remoteDataSource.updateActivatedUser(
                UpdateActivatedUserRequest(
                    person?.personId,
                    person?.patientNumber,
                    birthdate,
                    gender,
                    selectedDocumentTypeId,
                    selectedCountryId,
                    selectedAppointmentLanguageId
                )
            )
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> viewState.postValue(EditProfileViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = resource.data!!

                            // A response with hasResult false is shown as a warning using the
                            // server's messageDetail, not as an error.
                            if (response.hasResult)
                                viewState.postValue(EditProfileViewState.SuccessState)
                            else
                                viewState.postValue(EditProfileViewState.WarningState(response.messageDetail))
                        }
                        Status.ERROR -> viewState.postValue(EditProfileViewState.ErrorState(resource.message!!))
                    }
                }
        )
    }

    /**
     * The nationality is sent as the string form of its value, or as null if no nationality type
     * has been set.
     */
    private fun requestUpdatePerson(firstName: String, lastName: String, birthdate: String, identityNumber: String) {
        compositeDisposable.addAll(
            remoteDataSource.updatePerson(
                UpdatePersonRequest(
                    person?.personId, firstName, lastName,
                    birthdate,
                    identityNumber,
                    nationalityType?.value?.toString(),
                    0,
                    0,
                    gender,
                    selectedDocumentTypeId,
                    selectedCountryId,
                    selectedAppointmentLanguageId
                )
            )
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> viewState.postValue(EditProfileViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = resource.data!!

                            if (response.hasResult) {
                                viewState.postValue(EditProfileViewState.SuccessState)
                            } else {
                                viewState.postValue(EditProfileViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(EditProfileViewState.ErrorState(resource.message!!))
                    }
                }
        )
    }

    /**
     * The error list is cleared first so that messages from an earlier attempt do not linger. The
     * checks then accumulate, so every problem is reported at once.
     */
    private fun updateProfileValidation(
        firstName: String,
        lastName: String,
        identityNumber: String,
        birthdate: String
    ) {
        clearErrorList()

        if (TextUtils.isEmpty(firstName))
            addError(R.string.please_enter_your_name)

        if (TextUtils.isEmpty(lastName))
            addError(R.string.please_enter_your_surname)

        // Identity checks depend on nationality. A null nationalityType or any other type skips
        // the identity, country and language checks entirely.
        when (nationalityType) {
            NationalityType.TURKISH_CITIZEN -> {
                if (TextUtils.isEmpty(identityNumber))
                    addError(R.string.id_number_empty_warning)
                else {
                    // A 10-character number such as "1234567890" fails the length test, and
                    // short-circuit evaluation means isTCKNInvalid is not called.
                    if (identityNumber.length != 11 ||
                        ValidationHelper.isTCKNInvalid(identityNumber)
                    )
                        addError(R.string.id_number_invalid_warning)
                }
            }
            NationalityType.OTHER_CITIZEN -> {
                if (TextUtils.isEmpty(identityNumber))
                    addError(R.string.passport_number_empty_warning)
                else {
                    if (ValidationHelper.isPassportNoInvalid(identityNumber))
                        addError(R.string.passport_number_invalid_warning)
                }

                // Only foreign citizens must pick a country and an appointment language.
                if (selectedCountryId == null)
                    addError(R.string.please_enter_country)

                if (selectedAppointmentLanguageId == null)
                    addError(R.string.please_enter_appointment_language)
            }
            else -> {
            }
        }

        // The birthdate is checked only for emptiness, not for its format.
        if (TextUtils.isEmpty(birthdate))
            addError(R.string.please_enter_your_birthdate)

        // Only the exact empty string counts as unselected.
        if (gender == "") {
            addError(R.string.please_select_gender)
        }
    }
}
