/*
 * Drives a login screen: it checks whether a CloudFlare captcha is required, sends the credentials
 * with any stored captcha token, and then either asks for a one-time code or loads the signed-in
 * person and their relations. Each request goes through remoteDataSource on the threads set by
 * applyThreads, and its subscription is added to compositeDisposable. Results reach the screen
 * only as LoginViewState values posted to _viewState, while SessionManager receives the token,
 * person id, person and sub-persons. On the direct-login path the steps run in order: login saves
 * personId, getPerson and getPersonRelations read it, and SuccessState is posted only after the
 * relations arrive.
 */
package com.caltatia.ui.account.login

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.LoginResponse
import com.caltatia.ui.account.login.LoginViewState.CheckCloudFlareSuccessState
import com.caltatia.ui.account.login.LoginViewState.ErrorState
import com.caltatia.ui.account.login.LoginViewState.LoadingState
import com.caltatia.ui.account.login.LoginViewState.OTPValidationState
import com.caltatia.ui.account.login.LoginViewState.SuccessState
import com.caltatia.ui.account.login.LoginViewState.WarningState
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.helper.ValidationHelper

class LoginViewModel : BaseViewModel() {
    /**
     * Updates use postValue, so they can come from any thread, and several quick posts may be
     * merged so that an observer sees only the last one.
     */
    private val _viewState = MutableLiveData<LoginViewState>()
    val getViewState: LiveData<LoginViewState> get() = _viewState
    /**
     * Set from the availability check, and read by isLoginAvailable: while true, login stays
     * unavailable until a token has been stored through updateCloudFlareToken.
     */
    var isCloudFlareAvailable: Boolean = false
        private set
    /**
     * Sent as the captcha field of LoginRequest, and null until a token is stored.
     */
    private var cloudFlareToken: String? = null

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    /**
     * On success with hasResult, resultObject becomes the captcha flag and
     * CheckCloudFlareSuccessState is posted; otherwise the server's messageDetail is posted as a
     * warning.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable().applyThreads().subscribe { resource ->
                when (resource.status) {
                    // No LoadingState is posted for this check.
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        resource.data!!.run {
                            if (hasResult) {
                                updateCloudFlareAvailable(resultObject)
                                _viewState.postValue(CheckCloudFlareSuccessState)
                            } else {
                                _viewState.postValue(WarningState(messageDetail))
                            }
                        }
                    }
                    Status.ERROR -> _viewState.postValue(ErrorState(resource.message!!))
                }
            })
    }

    /**
     * Builds the request with API version "2.0", the device id and device info from
     * SessionManager, and the current captcha token.
     */
    fun requestLogin(email: String, password: String) {
        compositeDisposable.addAll(
            remoteDataSource.loginWithOTP(
                apiVersion = "2.0",
                loginRequest = LoginRequest(
                    userName = email,
                    password = password,
                    device = SessionManager.deviceId,
                    deviceInfo = SessionManager.deviceInfo,
                    captcha = cloudFlareToken
                )
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    // Posted while the login request is in flight.
                    Status.LOADING -> _viewState.postValue(LoadingState)
                    Status.SUCCESS -> {
                        resource.data!!.run {
                            if (hasResult) {
                                // In the two-factor case, nothing is saved to SessionManager; the
                                // screen gets the message and the confirmationToken it needs for
                                // the code step.
                                if (resultObject?.isTwoFactor == true) {
                                    _viewState.postValue(
                                        OTPValidationState(
                                            message = messageDetail,
                                            confirmationToken = resultObject?.confirmationToken
                                        )
                                    )
                                } else {
                                    // This must run before requestGetPerson, because that request
                                    // builds its body from SessionManager.personId.
                                    saveTokenAndPersonId(this)
                                    // Every direct login, which skips two-factor, turns
                                    // remember-me on.
                                    SessionManager.updateRememberMe(true)
                                    requestGetPerson()
                                }
                            } else {
                                // When hasResult is false, no session data is stored and only the
                                // server's message is shown.
                                _viewState.postValue(WarningState(messageDetail))
                            }
                        }
                    }
                    Status.ERROR -> _viewState.postValue(ErrorState(resource.message!!))
                }
            })
    }

    /**
     * When resultObject is non-null, the person is saved and two requests start back to back
     * without being chained, so their responses may arrive in either order. Only the relations
     * response posts SuccessState.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(
                getPersonRequest = GetPersonRequest(
                    personId = SessionManager.personId
                )
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        resource.data!!.run {
                            if (resultObject != null) {
                                savePerson(resultObject)
                                requestInsertMobileAppUser()
                                requestGetSubPersons()
                            } else {
                                _viewState.postValue(WarningState(messageDetail))
                            }
                        }
                    }
                    Status.ERROR -> _viewState.postValue(ErrorState(resource.message!!))
                }
            })
    }

    /**
     * Saves the relations and then posts SuccessState, which ends the login flow.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                getPersonRelationsRequest = GetPersonRelationsRequest(
                    personId = SessionManager.personId
                )
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        resource.data!!.run {
                            saveSubPersons(resultObject)
                            _viewState.postValue(SuccessState)
                        }
                    }
                    Status.ERROR -> _viewState.postValue(ErrorState(resource.message!!))
                }
            })
    }

    /**
     * Registers this device and app with the backend using fixed appVersion, appId and deviceOs
     * strings, the FCM token and the result of getDeviceType. The empty subscriber ignores every
     * result, so this call never changes the view state.
     */
    private fun requestInsertMobileAppUser() {
        compositeDisposable.addAll(
            remoteDataSource.insertMobileAppUser(
                insertMobileAppUserRequest = InsertMobileAppUserRequest(
                    personId = SessionManager.personId,
                    appLanguage = LangUtils.getLanguageCode(),
                    appVersion = "5.0.1",
                    deviceId = SessionManager.deviceId,
                    deviceLanguage = LangUtils.getDeviceLanguage(),
                    deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
                    deviceOs = "Android",
                    deviceOsVersion = Build.VERSION.RELEASE,
                    deviceToken = SessionManager.fcmToken,
                    notificationType = getDeviceType(),
                    appId = "3"
                )
            ).applyThreads().subscribe { }
        )
    }

    // Digits-only input is checked as an 11-digit identity number, anything else as an e-mail address.
    fun isLoginAvailable(emailOrIdentityNumber: String, password: String): Boolean {
        // When a captcha is required and no token is stored, the result is false whatever the
        // input.
        if (isCloudFlareAvailable && cloudFlareToken == null) return false
        else {
            // Input that is empty after trimming is rejected.
            if (TextUtils.isEmpty(emailOrIdentityNumber.trim())) return false
            // The digit checks look at the untrimmed text: "12345" fails here, while "
            // 12345678901" contains a space and so goes on to the e-mail check.
            if (emailOrIdentityNumber.all { it.isDigit() } && emailOrIdentityNumber.length != 11) return false
            // An input of exactly 11 digits passes only if isTCKNInvalid returns false for it.
            if (emailOrIdentityNumber.all { it.isDigit() } && emailOrIdentityNumber.length == 11 &&
                ValidationHelper.isTCKNInvalid(emailOrIdentityNumber.trim())
            ) return false
            for (index in emailOrIdentityNumber.indices) {
                if (!emailOrIdentityNumber[index].isDigit()) {
                    if (ValidationHelper.isEmailInvalid(emailOrIdentityNumber.trim())) return false
                    else break
                }
            }
            // The password is not trimmed, so "   " passes here.
            return !TextUtils.isEmpty(password)
        }
    }

    /**
     * Called only on the non-two-factor path, where the response is expected to carry both the
     * token and the personId.
     */
    private fun saveTokenAndPersonId(data: LoginResponse) {
        SessionManager.run {
            updateToken(data.resultObject?.token!!)
            updatePersonId(data.resultObject?.personId!!)
        }
    }

    /**
     * The same person is stored as both master and current person.
     */
    private fun savePerson(person: Person) {
        SessionManager.run {
            updateMasterPerson(person)
            updateCurrentPerson(person)
        }
    }

    /**
     * A null relations list is stored as an empty list.
     */
    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>?) {
        SessionManager.updateSubPersons(subPersons.orEmpty())
    }

    /**
     * This value is sent as notificationType when the device is registered.
     */
    private fun getDeviceType(): String {
        return "fcm"
    }
}
