/*
 * Holds the registration form's selections and, on submit, validates the input and either posts
 * the collected error string ids or sends a temporary-user creation request. The update setters
 * store nationality, document type, country, appointment language, gender and recaptcha token.
 * Both validation and the request read these values, so they must be set before createTempUser is
 * called. The countries list is filled from a remote call started at construction. Outcomes reach
 * observers only as RegisterViewState values posted to viewState from subscription callbacks.
 */
package com.caltatia.ui.login.register

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.network.requests.guestrequests.CreateTempUserRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class RegisterViewModel : BaseViewModel() {

    /**
     * Kept private so only this class changes the state; observers read it through getViewState.
     */
    private val viewState = MutableLiveData<RegisterViewState>()
    val getViewState: LiveData<RegisterViewState> = viewState

    /**
     * Null means not chosen; validation requires it only when nationality is "0".
     */
    private var selectedAppointmentLanguageId: Int? = null
    var selectedDocumentTypeId: Int? = null
        private set
    private var selectedCountryId: Int? = null
    /**
     * Zero means no gender chosen, which validation rejects.
     */
    private var gender: Int = 0
    /**
     * Stays empty until the countries request succeeds, and keeps its previous contents if that
     * request fails.
     */
    val countriesList = mutableListOf<SelectionDialogItem>()
    /**
     * Empty means not chosen; "0" and "1" select different identity checks in
     * createTempUserValidation, and any other value skips them.
     */
    var nationality: String = ""
        private set
    var recaptchaToken: String? = null
        private set

    /**
     * Starts the countries fetch as soon as the view model is created.
     */
    init {
        requestGetCountries()
    }

    fun updateNationality(nationality: String) {
        this.nationality = nationality
    }

    fun updateSelectedDocumentTypeId(selectedDocumentTypeId: Int?) {
        this.selectedDocumentTypeId = selectedDocumentTypeId
    }

    fun updateSelectedCountryId(selectedCountryId: Int?) {
        this.selectedCountryId = selectedCountryId
    }

    fun updateSelectedAppointmentLanguageId(selectedAppointmentLanguageId: Int?) {
        this.selectedAppointmentLanguageId = selectedAppointmentLanguageId
    }

    fun updateGender(gender: Int) {
        this.gender = gender
    }

    fun updateRecaptchaToken(token: String?) {
        recaptchaToken = token
    }

    /**
     * Validation always runs first, and the network request is sent only when it finds no errors.
     * The phone text itself is not checked here; only the caller's isPhoneValid flag is.
     */
    fun createTempUser(
        name: String, surName: String, identityNumber: String,
        birthDate: String,
        email: String,
        phone: String?,
        isPhoneValid: Boolean,
        isUserAgreementChecked: Boolean,
        isExplicitConsentTextChecked: Boolean
    ) {
        createTempUserValidation(
            name,
            surName,
            identityNumber,
            birthDate,
            email,
            isPhoneValid,
            isUserAgreementChecked,
            isExplicitConsentTextChecked
        )

        // errorList was cleared and refilled by the validation call just above, so errors from an
        // earlier attempt do not carry over.
        when (errorList.isEmpty()) {
            true -> {
                requestCreateTempUser(
                    name,
                    surName,
                    phone,
                    email,
                    identityNumber,
                    birthDate,
                    isUserAgreementChecked,
                    isExplicitConsentTextChecked
                )
            }

            // All collected error ids go out together in one ValidationState, and no request is
            // made.
            false -> viewState.postValue(
                RegisterViewState.ValidationState(
                    errorList
                )
            )
        }
    }

    /**
     * Loading and error results are ignored, leaving countriesList unchanged.
     */
    private fun requestGetCountries() {

        compositeDisposable.addAll(remoteDataSource.getCountries()
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        countriesList.clear()
                        // map is used only for its side effect; each country becomes an item
                        // labelled with its nationality name and keyed by its country id. A
                        // success without data throws here.
                        it.data!!.resultObject.map { country ->
                            countriesList.add(
                                SelectionDialogItem(
                                    country.nationalityName,
                                    country.countryId
                                )
                            )
                        }
                    }
                    Status.ERROR -> {
                    }
                }
            })
    }

    /**
     * Combines the form arguments with the stored selections, the session's device data and a
     * fixed true flag.
     */
    private fun requestCreateTempUser(
        firstName: String, lastName: String, phone: String?,
        email: String,
        idNumber: String,
        birthDate: String,
        IsUserAgreementChecked: Boolean,
        IsExplicitConsentTextChecked: Boolean
    ) {

        compositeDisposable.addAll(
            remoteDataSource.createTempUser(
                CreateTempUserRequest(
                    firstName,
                    lastName,
                    phone,
                    email,
                    idNumber,
                    nationality,
                    SessionManager.deviceId,
                    SessionManager.deviceInfo,
                    getDeviceType(),
                    birthDate,
                    gender,
                    selectedDocumentTypeId,
                    selectedCountryId,
                    selectedAppointmentLanguageId,
                    IsUserAgreementChecked,
                    true,
                    IsExplicitConsentTextChecked,
                    recaptchaToken
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(RegisterViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data!!
                            val tempPersonId = response.resultObject?.tempPersonId
                            // Success needs both hasResult and a non-null tempPersonId; otherwise
                            // the server's messageDetail, which may be null, is shown as a
                            // warning.
                            when {
                                response.hasResult && tempPersonId != null -> viewState.postValue(
                                    RegisterViewState.SuccessState(
                                        tempPersonId
                                    )
                                )

                                else -> viewState.postValue(RegisterViewState.WarningState(response.messageDetail))
                            }
                        }

                        // Throws if an error result carries no message.
                        Status.ERROR -> viewState.postValue(
                            RegisterViewState.ErrorState(
                                it.message!!
                            )
                        )
                    }
                })
    }

    private fun getDeviceType() = "Android"

    /**
     * Each failing rule adds one error string id, in the order the checks run.
     */
    private fun createTempUserValidation(
        firstName: String, lastName: String,
        identityNumber: String,
        birthdate: String,
        email: String,
        isPhoneValid: Boolean,
        IsUserAgreementChecked: Boolean,
        isExplicitConsentTextChecked: Boolean
    ) {
        clearErrorList()

        if (TextUtils.isEmpty(firstName)) { //name is empty
            addError(R.string.please_enter_your_name)
        }

        if (TextUtils.isEmpty(lastName)) { //last name is empty
            addError(R.string.please_enter_your_surname)
        }

        when (nationality) {
            "" -> addError(R.string.please_select_nationality)
            "0" -> {
                // Type 0 gets the passport checks and type 1 only an emptiness check; any other
                // non-null type adds no number error. For example, type 0 with an empty number
                // gives only the empty warning, because the when stops at its first match.
                when (selectedDocumentTypeId) {
                    null -> addError(R.string.please_enter_document_type)
                    0 -> when {
                        TextUtils.isEmpty(identityNumber) -> addError(R.string.passport_number_empty_warning)
                        ValidationHelper.isPassportNoInvalid(identityNumber) -> addError(R.string.passport_number_invalid_warning)
                    }
                    1 -> {
                        if (TextUtils.isEmpty(identityNumber)) addError(R.string.id_number_empty_warning)
                    }
                }
                // Country and appointment language are required for nationality "0" whatever the
                // document type.
                if (selectedCountryId == null) addError(R.string.please_enter_country)
                if (selectedAppointmentLanguageId == null) addError(R.string.please_enter_appointment_language)
            }
            "1" -> when {
                TextUtils.isEmpty(identityNumber) -> addError(R.string.id_number_empty_warning)
                // A 10-character number such as "1234567890" fails on length alone, so
                // isTCKNInvalid is never called for it.
                identityNumber.length != 11 || ValidationHelper.isTCKNInvalid(identityNumber) -> addError(R.string.id_number_invalid_warning)
            }
        }

        if (TextUtils.isEmpty(birthdate)) { //date of birth is empty
            addError(R.string.please_enter_your_birthdate)
        }

        if (gender == 0) addError(R.string.please_select_gender)

        when {
            // Trimming first means an address of only spaces counts as empty.
            TextUtils.isEmpty(email.trim()) -> addError(R.string.email_empty_warning)
            ValidationHelper.isEmailInvalid(email.trim()) -> addError(R.string.email_invalid_warning)
        }

        if (!isPhoneValid) addError(R.string.phone_number_invalid_warning)

        if (!IsUserAgreementChecked) addError(R.string.user_agreement_confirm_warning)

        if (!isExplicitConsentTextChecked) addError(R.string.explicit_consent_text_confirm_warning)
    }
}
