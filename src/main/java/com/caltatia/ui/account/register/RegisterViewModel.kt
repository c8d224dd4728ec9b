/*
 * Keeps the registration form's state and runs the sign-up network calls: the CloudFlare
 * availability check, the country list, temporary-user creation, OTP sending and event logging.
 * Each request calls remoteDataSource, applies applyThreads, adds its subscription to
 * compositeDisposable, and turns each Status into a RegisterViewState posted to viewState. The
 * screen must push the current inputs through the update* setters before calling
 * requestCreateTempUser or requestSendOtpToUser, because both build their requests from these
 * fields rather than from parameters alone. isRegisterAvailable reads the same fields to decide
 * whether submission is allowed.
 */
package com.caltatia.ui.account.register

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.guestrequests.CreateTempUserRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserRequest
import com.caltatia.network.responses.commonresponses.GetCountriesResponse
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.CreateTempUserResponse
import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResultObject
import com.caltatia.network.responses.guestresponses.SendOtpToUserResponse
import com.caltatia.ui.account.register.RegisterViewState.CheckCloudFlareSuccessState
import com.caltatia.ui.account.register.RegisterViewState.ErrorState
import com.caltatia.ui.account.register.RegisterViewState.LoadingState
import com.caltatia.ui.account.register.RegisterViewState.OTPValidationState
import com.caltatia.ui.account.register.RegisterViewState.SuccessState
import com.caltatia.ui.account.register.RegisterViewState.WarningState
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class RegisterViewModel : BaseViewModel() {

    /**
     * Writable only inside this class; the UI observes it through getViewState. postValue is used
     * so that results can be delivered from a background thread.
     */
    private val viewState = MutableLiveData<RegisterViewState>()
    val getViewState: LiveData<RegisterViewState> = viewState

    /**
     * Filled only by requestGetCountries; it stays empty until that call succeeds.
     */
    val countriesList: MutableList<SelectionDialogItem> = ArrayList()

    /**
     * The starting nationality follows the app language: Turkish selects TURKISH_CITIZEN, and
     * every other language selects OTHER_CITIZEN.
     */
    private var selectedNationality: NationalityType =
        if (LangUtils.isTurkish()) NationalityType.TURKISH_CITIZEN else NationalityType.OTHER_CITIZEN
    /**
     * The requests below treat this as the identity number for Turkish citizens and as the email
     * address for everyone else.
     */
    var identityNumberOrEmail: String? = null
        private set

    var birthDate: String? = null
        private set
    var isCommerceChecked: Boolean = false
        private set

    /**
     * When non-null, isRegisterAvailable skips every form check except the CloudFlare token check.
     */
    var person: GetPersonForRegisterResultObject? = null
        private set
    private var selectedCountryId: Int? = null
    private var selectedCommunicationLanguageId: Int? = null
    private var gender: Int? = null
    /**
     * Set by requestCheckCloudFlareAvailable. While it is true, isRegisterAvailable refuses to
     * pass until cloudFlareToken is set.
     */
    private var isCloudFlareAvailable: Boolean = false
    /**
     * Sent as the captcha value in both the temporary-user request and the OTP request.
     */
    private var cloudFlareToken: String? = null

    val selectedNationalityType: NationalityType get() = selectedNationality

    fun updateSelectedNationalityType(value: NationalityType) {
        selectedNationality = value
    }

    fun isTurkishCitizen(): Boolean = selectedNationality == NationalityType.TURKISH_CITIZEN

    fun updateIdentityNumberOrEmail(value: String?) {
        identityNumberOrEmail = value
    }

    fun updateBirthDate(value: String?) {
        birthDate = value
    }

    fun updateIsCommerceChecked(value: Boolean) {
        isCommerceChecked = value
    }

    fun updatePerson(value: GetPersonForRegisterResultObject?) {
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

    fun isCloudFlareAvailable(): Boolean = isCloudFlareAvailable

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    /**
     * LOADING is ignored, so this check never posts LoadingState. A response without a result
     * posts a warning and leaves the availability flag unchanged.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            // ignore this case
                        }
                        Status.SUCCESS -> {
                            val response = it.data as CheckCloudFlareAvailableResponse
                            if (response.hasResult) {
                                // resultObject is the availability flag itself, so a successful
                                // response can still report CloudFlare as unavailable.
                                updateCloudFlareAvailable(response.resultObject)
                                viewState.postValue(CheckCloudFlareSuccessState)
                            } else {
                                viewState.postValue(WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    fun requestGetCountries() {
        compositeDisposable.addAll(
            remoteDataSource.getCountries()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            // ignore this case
                        }
                        Status.SUCCESS -> {
                            // The list is cleared before it is refilled, so repeated successful
                            // calls replace the entries instead of duplicating them.
                            countriesList.clear()
                            val response = it.data as GetCountriesResponse

                            // Each country becomes a dialog item whose label is its nationality
                            // name and whose value is its countryId.
                            response.resultObject.forEach { data ->
                                countriesList.add(
                                    SelectionDialogItem(
                                        data.nationalityName,
                                        data.countryId
                                    )
                                )
                            }
                        }
                        // On error nothing is posted, and the list keeps whatever it held before.
                        Status.ERROR -> {}
                    }
                }
        )
    }

    fun requestCreateTempUser(
        identityNumber: String,
        firstName: String,
        lastName: String,
        email: String,
        phone: String?
    ) {
        var emailValue: String? = email
        var identityNumberValue = identityNumber

        if (!isTurkishCitizen()) {
            emailValue = identityNumberOrEmail
        }


        val request = CreateTempUserRequest(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            email = emailValue,
            identityNumber = if (isTurkishCitizen()) identityNumberOrEmail else identityNumberValue,
            nation = selectedNationality.value.toString(),
            device = SessionManager.deviceId,
            deviceInfo = SessionManager.deviceInfo,
            deviceOs = getDeviceType(),
            birthDate = birthDate,
            gender = gender,
            identityType = if (isTurkishCitizen()) null else 0,
            countryId = selectedCountryId,
            appointmentLanguageId = selectedCommunicationLanguageId,
            userAgreementAccepted = true,
            privacyPolicyAccepted = true,
            explicitConsentTextAccepted = true,
            captcha = cloudFlareToken,
        )
        compositeDisposable.addAll(
            remoteDataSource.createTempUser(request)
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data as CreateTempUserResponse

                            val tempPersonId: String? = response.resultObject?.tempPersonId

                            // Success needs both hasResult and a non-null tempPersonId. For
                            // example, hasResult true with a null resultObject posts WarningState,
                            // not SuccessState.
                            val isSuccess = response.hasResult && tempPersonId != null

                            when {
                                isSuccess -> viewState.postValue(
                                    SuccessState(
                                        response.messageDetail,
                                        tempPersonId
                                    )
                                )
                                !isSuccess -> viewState.postValue(WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * The subscription ignores every emission, so no state is posted for loading, success or
     * failure. The platform string sent here is lowercase "android", unlike getDeviceType.
     */
    fun requestAddEventLog(type: String) {
        compositeDisposable.addAll(
            remoteDataSource.addEventLog(
                AddEventLogRequest(SessionManager.personId,type,"android",SessionManager.deviceId)
            ).applyThreads()
                .subscribe {
                    // result is not used
                }
        )
    }


    /**
     * identityNumberOrEmail fills exactly one of the two identity slots: the first for Turkish
     * citizens and the second otherwise, with the other slot null. birthDate and cloudFlareToken
     * are sent as they are currently stored.
     */
    fun requestSendOtpToUser() {
        compositeDisposable.addAll(
            remoteDataSource.sendOtpToUser(
                SendOtpToUserRequest(
                    birthDate,
                    if (isTurkishCitizen()) identityNumberOrEmail else null,
                    if (!isTurkishCitizen()) identityNumberOrEmail else null,
                    cloudFlareToken
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = it.data as SendOtpToUserResponse
                            when {
                                // The OTP state carries both the server message and the response's
                                // resultObject for the verification step.
                                response.hasResult -> viewState.postValue(
                                    OTPValidationState(
                                        response.messageDetail,
                                        response.resultObject
                                    )
                                )
                                !response.hasResult -> viewState.postValue(WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Checks run in order and return false at the first failure. Example: a Turkish citizen with
     * no person, both names filled in, a gender set, an empty email and a valid phone passes,
     * provided CloudFlare is unavailable or a token is set. The email parameter is never checked
     * for non-Turkish users.
     */
    fun isRegisterAvailable(
        passportNumber: String,
        firstName: String,
        lastName: String,
        email: String,
        isPhoneValid: Boolean
    ): Boolean {
        // This check comes before the person check, so it applies even when person is already
        // loaded.
        if (isCloudFlareAvailable && cloudFlareToken == null) return false

        // With a loaded person, every check in this block is skipped and the method returns true.
        if (person == null) {
            if (selectedNationality == NationalityType.OTHER_CITIZEN) {
                // Non-Turkish users must give a non-empty passport number that ValidationHelper
                // accepts.
                if (TextUtils.isEmpty(passportNumber)) return false
                if (ValidationHelper.isPassportNoInvalid(passportNumber)) return false
            }

            if (TextUtils.isEmpty(firstName)) return false
            if (TextUtils.isEmpty(lastName)) return false
            if (gender == null) return false

            if (selectedNationality == NationalityType.TURKISH_CITIZEN) {
                // Email is optional for Turkish citizens: a blank or whitespace-only value passes,
                // and only a non-blank value must be valid.
                if (!TextUtils.isEmpty(email.trim()) && ValidationHelper.isEmailInvalid(email.trim()))
                    return false
            }

            if (!isPhoneValid) return false

            // Non-Turkish users must also have picked both a country and a communication language.
            if (selectedNationality == NationalityType.OTHER_CITIZEN) {
                if (selectedCountryId == null) return false
                if (selectedCommunicationLanguageId == null) return false
            }
        }

        return true
    }

    /**
     * Sent as deviceOs in the temporary-user request.
     */
    private fun getDeviceType(): String {
        return "Android"
    }
}
