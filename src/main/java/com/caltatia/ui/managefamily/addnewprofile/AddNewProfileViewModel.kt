/*
 * Runs the screen for adding a family member. It either creates a new sub-profile or sends a
 * relation request for a person who already exists. The screen pushes form inputs into private
 * fields through the update methods, and isAddProfileAvailable checks those fields before a
 * submit. Each request method builds its payload from the fields and SessionManager, then posts
 * its outcome to viewState. A successful add chains requestGetPerson and then requestGetSubPersons
 * to refresh the session, and only after both does it post AddNewProfileSuccessState.
 */
package com.caltatia.ui.managefamily.addnewprofile

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.SendRelationRequestRequest
import com.caltatia.network.requests.profilerequests.AddProfileRequest
import com.caltatia.network.requests.profilerequests.AddRelationRequestRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.commonresponses.GetCountriesResponse
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.membershipresponses.FindPersonResultObject
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.membershipresponses.SendRelationRequestResponse
import com.caltatia.network.responses.profileresponses.AddProfileResponse
import com.caltatia.network.responses.profileresponses.AddRelationRequestResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.network.responses.profileresponses.GetRelationTypesResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class AddNewProfileViewModel : BaseViewModel() {

    /**
     * States go out through postValue, so the network callbacks can emit from any thread.
     * Observers only see the read-only getViewState.
     */
    private val viewState: MutableLiveData<AddNewProfileViewState> = MutableLiveData()
    val getViewState: LiveData<AddNewProfileViewState> = viewState

    /**
     * Filled by requestGetCountries with one item per country, pairing nationalityName with
     * countryId. It stays empty until that call succeeds, and it keeps its old contents on error.
     */
    val countriesList: MutableList<SelectionDialogItem> = mutableListOf()
    /**
     * Filled once from init by requestGetRelationTypes, so a dialog opened before the response
     * arrives sees an empty list.
     */
    val relationList: MutableList<SelectionDialogItem> = mutableListOf()

    /**
     * LOADING is ignored here, so no spinner shows. On success the flag is stored before the state
     * is posted, so an observer reacting to CheckCloudFlareSuccessState reads the new
     * isCloudFlareAvailable.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable().applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        val response = resource.data as CheckCloudFlareAvailableResponse

                        when (response.hasResult) {
                            true -> {
                                updateCloudFlareAvailable(response.resultObject)
                                viewState.postValue(AddNewProfileViewState.CheckCloudFlareSuccessState)
                            }

                            else -> viewState.postValue(AddNewProfileViewState.WarningState(response.messageDetail))
                        }
                    }

                    Status.ERROR -> viewState.postValue(AddNewProfileViewState.ErrorState(resource.message!!))
                }
            }
        )
    }

    /**
     * The list is cleared before refilling, so a repeated call does not duplicate entries. If
     * resultObject is null, the list ends up empty. Errors are swallowed and post no state.
     */
    private fun requestGetRelationTypes() {
        compositeDisposable.addAll(
            remoteDataSource.getRelationTypes().applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        relationList.clear()
                        (resource.data as GetRelationTypesResponse).resultObject?.map {
                            relationList.add(
                                SelectionDialogItem(
                                    it.relationTypeDesc,
                                    it.relationTypeId
                                )
                            )
                        }
                    }

                    Status.ERROR -> {

                    }
                }
            }
        )
    }

    /**
     * This works like requestGetRelationTypes: it clears and refills, a null resultObject leaves
     * the list empty, and errors post nothing.
     */
    fun requestGetCountries() {
        compositeDisposable.addAll(
            remoteDataSource.getCountries().applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {}

                    Status.SUCCESS -> {
                        countriesList.clear()
                        (resource.data as GetCountriesResponse).resultObject?.map {
                            countriesList.add(SelectionDialogItem(it.nationalityName, it.countryId))
                        }
                    }

                    Status.ERROR -> {
                    }
                }
            }
        )
    }

    /**
     * Nationality decides which input goes where. For a Turkish citizen, email is the master
     * person's email and identityNumber is identityNumberOrEmail. For anyone else, email is
     * identityNumberOrEmail and identityNumber is passportNumber. The same enum is sent twice: as
     * the string of its value in nation, and as the raw value in identityType.
     */
    fun requestAddProfile(passportNumber: String, firstName: String, lastName: String) {
        compositeDisposable.addAll(
            remoteDataSource.addProfile(
                AddProfileRequest(
                    personId = SessionManager.personId,
                    firstName = firstName,
                    lastName = lastName,
                    phone = SessionManager.masterPerson?.safePhoneNumber,
                    email = when (isTurkishCitizen()) {
                        true -> SessionManager.masterPerson?.email
                        false -> identityNumberOrEmail
                    },
                    identityNumber = when (isTurkishCitizen()) {
                        true -> identityNumberOrEmail
                        false -> passportNumber
                    },
                    nation = selectedNationalityType.value.toString(),
                    birthDate = birthDate,
                    gender = gender.toString(),
                    relationTypeId = selectedRelationTypeId.toString(),
                    isSeeReport = false,
                    identityType = selectedNationalityType.value,
                    countryId = selectedCountryId,
                    appointmentLanguageId = selectedCommunicationLanguageId
                )
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    // Only the user-triggered requests post LoadingState. The later chained calls
                    // add no loading state of their own.
                    Status.LOADING -> viewState.postValue(AddNewProfileViewState.LoadingState)

                    Status.SUCCESS -> {
                        val response = resource.data as AddProfileResponse

                        when (response.hasResult) {
                            // Success does not finish the flow here. It starts the session
                            // refresh, and the final success state comes from
                            // requestGetSubPersons.
                            true -> requestGetPerson()

                            else -> viewState.postValue(AddNewProfileViewState.WarningState(response.messageDetail))
                        }
                    }

                    Status.ERROR -> viewState.postValue(AddNewProfileViewState.ErrorState(resource.message!!))
                }
            }
        )
    }

    /**
     * The empty subscriber ignores every status, so a log failure never reaches the view.
     */
    fun requestAddEventLog(type: String) {
        compositeDisposable.addAll(
            remoteDataSource.addEventLog(
                AddEventLogRequest(
                    userID = SessionManager.personId,
                    type = type,
                    platform = "android",
                    deviceId = SessionManager.deviceId
                )
            ).applyThreads().subscribe { }
        )
    }

    /**
     * When this is null, the form is adding a brand-new profile. When it is non-null, the form
     * targets an existing person, which changes the checks in isAddProfileAvailable and supplies
     * relatedPersonId to requestSendRelationRequest.
     */
    var person: FindPersonResultObject? = null
        private set
    /**
     * Per requestAddProfile, this holds an identity number for Turkish citizens and an email
     * address otherwise.
     */
    var identityNumberOrEmail: String? = null
        private set
    var birthDate: String? = null
        private set
    /**
     * Sent as captcha by requestSendRelationRequest. isAddProfileAvailable requires it for an
     * inactive existing person when the captcha service is available.
     */
    private var cloudFlareToken: String? = null
    var selectedRelationTypeId: Int? = null
        private set
    private var selectedCountryId: Int? = null
    private var selectedCommunicationLanguageId: Int? = null
    var isCloudFlareAvailable: Boolean = false
        private set
    private var gender: Int? = null

    /**
     * The default comes from the app language at construction. For example, a Turkish locale
     * starts as TURKISH_CITIZEN until updateSelectedNationalityType changes it.
     */
    var selectedNationalityType: NationalityType =
        if (LangUtils.isTurkish()) NationalityType.TURKISH_CITIZEN
        else NationalityType.OTHER_CITIZEN
        private set

    /**
     * Relation types start loading as soon as the view model is created, unlike countries, which
     * wait for requestGetCountries.
     */
    init {
        requestGetRelationTypes()
    }

    fun updateSelectedNationalityType(value: NationalityType) {
        selectedNationalityType = value
    }

    fun updateIdentityNumberOrEmail(value: String?) {
        identityNumberOrEmail = value
    }

    fun updateBirthDate(value: String?) {
        birthDate = value
    }

    fun updatePerson(value: FindPersonResultObject?) {
        person = value
    }

    fun updateSelectedCountryId(value: Int?) {
        selectedCountryId = value
    }

    fun updateSelectedCommunicationLanguageId(value: Int?) {
        selectedCommunicationLanguageId = value
    }

    fun updateGender(value: Int?) {
        gender = value
    }

    fun updateSelectedRelationTypeId(value: Int?) {
        selectedRelationTypeId = value
    }

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    fun isTurkishCitizen() = selectedNationalityType == NationalityType.TURKISH_CITIZEN

    /**
     * This path is for an existing person. The relation type is sent as a string and the captcha
     * token is included. A successful reply moves the screen to OTP validation, and
     * confirmationToken is null when the reply has no resultObject.
     */
    fun requestSendRelationRequest() {
        compositeDisposable.addAll(
            remoteDataSource.sendRelationRequest(
                SendRelationRequestRequest(
                    personId = SessionManager.personId,
                    relatedPersonId = person?.personId,
                    relationType = selectedRelationTypeId?.toString(),
                    credential = identityNumberOrEmail,
                    birthDate = birthDate,
                    captcha = cloudFlareToken
                )
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> viewState.postValue(AddNewProfileViewState.LoadingState)

                    Status.SUCCESS -> {
                        val response = resource.data as SendRelationRequestResponse

                        when (response.hasResult) {
                            true -> viewState.postValue(
                                AddNewProfileViewState.OTPValidationState(
                                    response.messageDetail,
                                    response.resultObject?.confirmationToken
                                )
                            )

                            else -> viewState.postValue(AddNewProfileViewState.WarningState(response.messageDetail))
                        }
                    }

                    Status.ERROR -> viewState.postValue(AddNewProfileViewState.ErrorState(resource.message!!))
                }
            }
        )
    }

    /**
     * This path sends no related person id and no captcha. The relation type goes as an Int rather
     * than a string. Success posts AddProfileViewRequestSuccessState directly, with no session
     * refresh.
     */
    fun requestAddRelationRequest() {
        compositeDisposable.addAll(
            remoteDataSource.addRelationRequest(
                AddRelationRequestRequest(
                    personId = SessionManager.personId,
                    credential = identityNumberOrEmail,
                    birthDate = birthDate,
                    relationType = selectedRelationTypeId
                )
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> viewState.postValue(AddNewProfileViewState.LoadingState)

                    Status.SUCCESS -> {
                        val response = resource.data as AddRelationRequestResponse

                        when (response.hasResult) {
                            true -> viewState.postValue(AddNewProfileViewState.AddProfileViewRequestSuccessState)

                            else -> viewState.postValue(AddNewProfileViewState.WarningState(response.messageDetail))
                        }
                    }

                    Status.ERROR -> viewState.postValue(AddNewProfileViewState.ErrorState(resource.message!!))
                }
            }
        )
    }

    /**
     * The request uses SessionManager.currentPerson's id, not SessionManager.personId. Success is
     * judged by a non-null resultObject rather than hasResult.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(
                GetPersonRequest(
                    personId = SessionManager.currentPerson?.personId
                )
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {}

                    Status.SUCCESS -> {
                        val response = resource.data as GetPersonResponse

                        // If resultObject is null, the chain stops here with a warning and
                        // requestGetSubPersons is never called.
                        when (response.resultObject != null) {
                            true -> {
                                savePerson(response.resultObject!!)
                                requestGetSubPersons()
                            }

                            else -> viewState.postValue(AddNewProfileViewState.WarningState(response.messageDetail))
                        }
                    }

                    Status.ERROR -> viewState.postValue(AddNewProfileViewState.ErrorState(resource.message!!))
                }
            },
        )
    }

    /**
     * No hasResult check is made. Any SUCCESS stores the returned relations and posts
     * AddNewProfileSuccessState.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                GetPersonRelationsRequest(
                    personId = SessionManager.personId
                )
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        saveSubPersons((resource.data as GetPersonRelationsResponse).resultObject)
                        viewState.postValue(AddNewProfileViewState.AddNewProfileSuccessState)
                    }

                    Status.ERROR -> viewState.postValue(AddNewProfileViewState.ErrorState(resource.message!!))
                }
            }

        )
    }

    /**
     * Writes to the shared SessionManager, so other screens see the refreshed person.
     */
    private fun savePerson(person: Person) {
        SessionManager.updateCurrentPerson(person)
    }

    /**
     * Replaces the session's sub-person list with the freshly fetched one.
     */
    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(subPersons)
    }

    /**
     * The checks run in order and return false at the first failure. For example, with no person,
     * OTHER_CITIZEN and an empty passport, the method stops at the passport check. For a Turkish
     * citizen with no person, only the relation type, the names and the gender are required;
     * identityNumberOrEmail and birthDate are not checked. When a person is set, the text
     * arguments are ignored.
     */
    fun isAddProfileAvailable(passportNumber: String, firstName: String, lastName: String): Boolean {
        // A relation type is required on both paths.
        selectedRelationTypeId ?: return false

        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null in
        // the else branch.
        val person = this.person
        if (person == null) {
            if (selectedNationalityType == NationalityType.OTHER_CITIZEN) {
                if (TextUtils.isEmpty(passportNumber)) return false
                // A true result from isPassportNoInvalid means the passport is rejected.
                if (ValidationHelper.isPassportNoInvalid(passportNumber)) return false
            }
            if (TextUtils.isEmpty(firstName)) return false
            if (TextUtils.isEmpty(lastName)) return false
            gender ?: return false
            // Country and communication language are required only for non-Turkish citizens,
            // matching the countryId and appointmentLanguageId fields sent by requestAddProfile.
            if (selectedNationalityType == NationalityType.OTHER_CITIZEN) {
                selectedCountryId ?: return false
                selectedCommunicationLanguageId ?: return false
            }
        } else {
            // An inactive existing person needs a captcha token when captcha is enabled
            if (!person.isActivePerson) {
                if (isCloudFlareAvailable) {
                    if (cloudFlareToken == null) return false
                }
            }
        }

        // Reached only when every required field for the active path is set.
        return true
    }
}
