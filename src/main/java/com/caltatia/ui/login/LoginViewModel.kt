/*
 * Drives the login screen by validating the typed identifier and password for the selected login
 * type, then chaining network calls and publishing each outcome as a LoginViewState through
 * LiveData. A successful login either hands back a two-factor confirmation token or stores the
 * token and person id in SessionManager and fetches the person. After that, device registration
 * and the related-persons fetch start together. Each later request reads SessionManager.personId
 * saved by an earlier step, so the order login, person, relations must hold. Every subscription is
 * added to the inherited compositeDisposable.
 */
package com.caltatia.ui.login

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.LoginType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.LoginResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class LoginViewModel : BaseViewModel() {
    private val viewState: MutableLiveData<LoginViewState> = MutableLiveData()
    /**
     * The screen observes this read-only view, and only this class writes to viewState, using
     * postValue so results can be published from whatever thread the subscriber runs on.
     */
    val getViewState: LiveData<LoginViewState> = viewState
    /**
     * Chooses which branch loginValidation runs. It starts as identity number and changes only
     * through updateSelectedLoginType.
     */
    var selectedLoginType = LoginType.TC_IDENTITY_NUMBER
        private set

    fun updateSelectedLoginType(value: LoginType) {
        selectedLoginType = value
    }

    fun login(email: String, password: String) {
        // Validation refills the inherited errorList, so it must run before the list is read. Any
        // error posts the whole list as ValidationState, and no request is sent.
        loginValidation(email, password)
        val result = errorList.isEmpty()
        when {
            !result -> viewState.postValue(LoginViewState.ValidationState(errorList))
            result -> {
                requestLogin(email, password)
            }
        }
    }

    /**
     * The identifier is trimmed before it is sent, but the password goes out exactly as typed.
     */
    private fun requestLogin(emailIdentityOrProtocolNumber: String, password: String) {
        compositeDisposable.addAll(
            remoteDataSource.login(
                "2.0",
                LoginRequest(
                    emailIdentityOrProtocolNumber.trim(),
                    password,
                    SessionManager.deviceId,
                    SessionManager.deviceInfo
                )
            )
                .applyThreads()
                .subscribe { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data!!.run {
                                when {
                                    // With a result, an isTwoFactor of true means a code must
                                    // still be entered, so only the message and confirmation token
                                    // reach the screen and nothing is saved. A false or missing
                                    // flag counts as a finished login.
                                    hasResult -> when (resultObject?.isTwoFactor) {
                                        true -> viewState.postValue(
                                            LoginViewState.OTPValidationState(
                                                messageDetail,
                                                resultObject?.confirmationToken
                                            )
                                        )
                                        false, null -> {
                                            // Token and person id must be stored before
                                            // requestGetPerson, which builds its request from
                                            // SessionManager.personId.
                                            saveTokenAndPersonId(this)
                                            SessionManager.updateRememberMe(true)
                                            requestGetPerson()
                                        }
                                    }
                                    // The call itself succeeded, but the server reported no
                                    // result, so its message is shown as a warning.
                                    !hasResult -> viewState.postValue(
                                        LoginViewState.WarningState(
                                            messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR -> viewState.postValue(LoginViewState.ErrorState(result.message!!))
                        // Only this first request shows loading. The later steps ignore LOADING,
                        // so the screen keeps this state until a success, warning or error
                        // arrives.
                        Status.LOADING -> viewState.postValue(LoginViewState.LoadingState)
                    }
                }
        )
    }

    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(
                GetPersonRequest(SessionManager.personId)
            )
                .applyThreads()
                .subscribe { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data!!.run {
                                // The fetched person is saved as both master and current person.
                                // Device registration and the sub-person fetch then start
                                // together, and only the sub-person result decides the final
                                // state.
                                when (resultObject != null) {
                                    true -> {
                                        savePerson(resultObject!!)
                                        requestInsertMobileAppUser()
                                        requestGetSubPersons()
                                    }
                                    false -> viewState.postValue(
                                        LoginViewState.WarningState(
                                            messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR -> viewState.postValue(LoginViewState.ErrorState(result.message!!))
                        Status.LOADING -> {
                        }
                    }
                }
        )
    }

    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                GetPersonRelationsRequest(SessionManager.personId)
            )
                .applyThreads()
                .subscribe { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data!!.run {
                                saveSubPersons(resultObject)
                            }
                            // SuccessState is posted only after the sub persons are saved, which
                            // ends the login chain.
                            viewState.postValue(LoginViewState.SuccessState)
                        }
                        Status.ERROR -> viewState.postValue(LoginViewState.ErrorState(result.message!!))
                        Status.LOADING -> {
                        }
                    }
                }
        )
    }

    /**
     * Registers this device for the logged-in person using session values saved earlier. The empty
     * subscriber ignores the result, so registration never changes the view state.
     */
    private fun requestInsertMobileAppUser() {
        compositeDisposable.addAll(
            remoteDataSource.insertMobileAppUser(
                InsertMobileAppUserRequest(
                    personId = SessionManager.personId,
                    languageCode = LangUtils.getLanguageCode(),
                    appVersion = "4.9.3",
                    deviceId = SessionManager.deviceId,
                    deviceLanguage = LangUtils.getDeviceLanguage(),
                    deviceModel = Build.MANUFACTURER + " " + Build.MODEL,
                    deviceType = "Android",
                    deviceVersion = Build.VERSION.RELEASE,
                    fcmToken = SessionManager.fcmToken,
                    fcmTokenType = getDeviceType(),
                    loginType = "3"
                )
            )
                .applyThreads()
                .subscribe { }
        )
    }

    private fun loginValidation(emailIdentityOrProtocolNumber: String, password: String) {
        // Old errors are cleared first so a repeated attempt starts from an empty list. The
        // password check at the end runs for either login type, so one attempt can produce two
        // errors.
        clearErrorList()
        when (selectedLoginType) {
            LoginType.EMAIL -> {
                when {
                    TextUtils.isEmpty(emailIdentityOrProtocolNumber.trim()) -> {
                        addError(R.string.email_empty_warning)
                    }
                    !TextUtils.isEmpty(emailIdentityOrProtocolNumber.trim()) -> {
                        // An eight-digit input is taken as a protocol number and skips e-mail validation
                        when {
                            (emailIdentityOrProtocolNumber.length == 8) -> {
                                when {
                                    emailIdentityOrProtocolNumber.all { it.isDigit() } -> true
                                    else -> false
                                }
                            }
                            else -> false
                        }.let { result ->
                            when {
                                // True here means an eight-digit protocol number, so no error is
                                // added. For example, 12345678 gives true and skips the check,
                                // while 1234567a gives false and goes on to isEmailInvalid.
                                result -> false
                                !result -> {
                                    if (ValidationHelper.isEmailInvalid(
                                            emailIdentityOrProtocolNumber.trim()
                                        )
                                    ) {
                                        addError(R.string.email_invalid_warning)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            LoginType.TC_IDENTITY_NUMBER -> {
                when {
                    TextUtils.isEmpty(emailIdentityOrProtocolNumber.trim()) -> {
                        addError(R.string.tckn_empty_warning)
                    }
                    !TextUtils.isEmpty(emailIdentityOrProtocolNumber.trim()) -> {
                        // Only an input of exactly 11 characters, all digits, reaches
                        // isTCKNInvalid. For example, a non-empty 12345 has the wrong length, maps
                        // to false, and adds no error in this branch.
                        when {
                            (emailIdentityOrProtocolNumber.length == 11) -> {
                                when {
                                    emailIdentityOrProtocolNumber.all { it.isDigit() } -> true
                                    else -> false
                                }
                            }
                            else -> false
                        }.let { result ->
                            when {
                                result -> true
                                !result -> false
                            }
                        }.let { result ->
                            when {
                                result -> {
                                    if (ValidationHelper.isTCKNInvalid(emailIdentityOrProtocolNumber.trim()))
                                        addError(R.string.tc_number_invalid_warning)
                                }
                                !result -> false
                            }
                        }
                    }
                }
            }
        }
        when {
            // The password is not trimmed, so only a truly empty string is flagged, and a value
            // made of spaces passes.
            TextUtils.isEmpty(password) -> {
                addError(R.string.password_empty_warning)
            }
        }
    }

    private fun saveTokenAndPersonId(data: LoginResponse) {
        // Both token and personId are forced non-null with !!, so a response without them throws
        // inside the login subscriber.
        SessionManager.updateToken(data.resultObject?.token!!)
        SessionManager.updatePersonId(data.resultObject.personId!!)
    }

    private fun savePerson(person: Person) {
        SessionManager.updateMasterPerson(person)
        SessionManager.updateCurrentPerson(person)
    }

    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(subPersons)
    }

    /**
     * The fcmTokenType value sent with the device registration request.
     */
    private fun getDeviceType() = "fcm"
}
