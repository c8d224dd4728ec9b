/*
 * Drives the SMS code step of registration. The screen first passes in the temporary person id,
 * the login identifier, the commerce consent and the captcha token, then submits the code. A
 * successful activation starts a chain in which each request runs only after the previous one
 * succeeded: login, fetch the person, then device registration and the relations load, and finally
 * the bonus. SuccessState is posted only when the bonus step completes. Every subscription goes
 * into compositeDisposable and reports through the one viewState LiveData; a resend clears the
 * captcha state, and countdown output is exposed separately.
 */
package com.caltatia.ui.account.register.smsvalidation

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.guestrequests.ActivateTempUserRequest
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.network.requests.guestrequests.ResendOtpForActivateTempUserRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.ActivateTempUserResponse
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.LoginResponse
import com.caltatia.network.responses.guestresponses.ResendOtpForActivateTempUserResponse
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.or

import java.util.ArrayList

import kotlin.Pair

/**
 * Holds per-screen registration inputs in plain fields and writes session results into
 * SessionManager as the chain progresses, so later requests read ids stored by earlier ones.
 */
class SMSValidationViewModel : BaseViewModel() {
    /**
     * Updated only through postValue, so callbacks can report from whichever thread applyThreads
     * delivers them on.
     */
    private val viewState = MutableLiveData<SMSValidationViewState>()
    val getViewState: LiveData<SMSValidationViewState>
        get() = viewState

    /**
     * The timer gets its own MutableLiveData, and getCustomCountDownTimer exposes that same
     * timerState instance read-only.
     */
    private val customCountDownTimer = CustomCountDownTimer(MutableLiveData())
    val getCustomCountDownTimer: LiveData<Pair<String, Boolean>> = customCountDownTimer.timerState

    /**
     * Stays null until updateTempPersonId is called, and is sent unchanged in both the activation
     * and the resend requests.
     */
    private var tempPersonId: String? = null
    /**
     * Sent as the login identifier once activation succeeds.
     */
    private var idNumberOrEmail: String? = null
    private var nationalityType: NationalityType? = null
    /**
     * Sent with the activation request; false unless the screen sets it.
     */
    private var isCommerceChecked = false
    /**
     * Set from the server check and reset to false after a successful resend; read by
     * isResendAvailable.
     */
    private var isCloudFlareAvailable = false
    /**
     * Sent with each resend request and cleared after a successful one.
     */
    private var cloudFlareToken: String? = null

    fun updateTempPersonId(value: String?) {
        tempPersonId = value
    }

    fun updateNationalityType(value: NationalityType) {
        nationalityType = value
    }

    fun updateIdNumberOrEmail(value: String?) {
        idNumberOrEmail = value
    }

    fun updateIsCommerceChecked(value: Boolean) {
        isCommerceChecked = value
    }

    fun isCloudFlareAvailable(): Boolean {
        return isCloudFlareAvailable
    }

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    /**
     * Asks the server whether the captcha check is active. LOADING is ignored here, so no loading
     * state is shown for this check.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> return@subscribe
                        Status.SUCCESS -> {
                            // The cast assumes SUCCESS always carries this response type; a
                            // different payload would throw ClassCastException.
                            val data = it.data as CheckCloudFlareAvailableResponse
                            when (data.hasResult) {
                                true -> {
                                    // The server's resultObject becomes the flag that gates
                                    // resending.
                                    updateCloudFlareAvailable(data.resultObject)
                                    viewState.postValue(SMSValidationViewState.CheckCloudFlareSuccessState)
                                }
                                false -> viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            SMSValidationViewState.ErrorState(
                               it.message!!
                            )
                        )
                    }
                }
        )
    }

    /**
     * Activation with hasResult true hands the same code to requestLogin, which starts the rest of
     * the chain.
     */
    fun requestActivateTempUser(confirmationCode: String) {
        compositeDisposable.addAll(
            remoteDataSource.activateTempUser(
                ActivateTempUserRequest(tempPersonId, confirmationCode, isCommerceChecked, "false")
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(SMSValidationViewState.LoadingState)
                        Status.SUCCESS -> {
                            val data = it.data as ActivateTempUserResponse
                            when (data.hasResult) {
                                // The confirmation code doubles as the login password for this
                                // first login.
                                true -> requestLogin(confirmationCode)
                                false -> viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            SMSValidationViewState.ErrorState(
                                message = it.message!!
                            )
                        )
                    }
                }
        )
    }

    // A resend needs a captcha token only while the captcha check is active
    fun isResendAvailable(): Boolean {
        // For example, with the flag false this returns true with no token; with the flag true and
        // a null token it returns false; with the flag true and a token set it returns true.
        return !isCloudFlareAvailable || cloudFlareToken != null
    }

    /**
     * Does not check isResendAvailable itself, so callers gate on it before calling.
     */
    fun refreshCode() {
        requestResendOtpForActivateTempUser()
    }

    /**
     * Posts LoadingState while the resend is in flight, like activation does.
     */
    private fun requestResendOtpForActivateTempUser() {
        compositeDisposable.addAll(
            remoteDataSource.resendOtpForActivateTempUser(
                ResendOtpForActivateTempUserRequest(tempPersonId, cloudFlareToken)
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(SMSValidationViewState.LoadingState)
                        Status.SUCCESS -> {
                            val data = it.data as ResendOtpForActivateTempUserResponse
                            when (data.hasResult) {
                                true -> {
                                    // Once the flag is false, isResendAvailable returns true until
                                    // requestCheckCloudFlareAvailable sets the flag again.
                                    updateCloudFlareAvailable(false)
                                    updateCloudFlareToken(null)

                                    viewState.postValue(SMSValidationViewState.RefreshState)
                                }
                                false -> viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            SMSValidationViewState.ErrorState(
                                message = it.message!!
                            )
                        )
                    }
                }
        )
    }

    /**
     * Sends the stored identifier plus device id and info from SessionManager; LOADING is ignored
     * because activation already posted LoadingState.
     */
    private fun requestLogin(password: String) {
        compositeDisposable.addAll(
            remoteDataSource.login(
                "2.0",
                LoginRequest(
                    idNumberOrEmail, password,
                    SessionManager.deviceId, SessionManager.deviceInfo
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> return@subscribe
                        Status.SUCCESS -> {
                            val data = it.data as LoginResponse
                            when (data.hasResult) {
                                true -> {
                                    // Must run before requestGetPerson, which reads
                                    // SessionManager.personId; remember-me is turned on, so the
                                    // new session persists.
                                    saveTokenAndPersonId(data)
                                    SessionManager.updateRememberMe(true)
                                    requestGetPerson()
                                }
                                false -> viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            SMSValidationViewState.ErrorState(it.message!!)
                        )
                    }
                }
        )
    }

    /**
     * Here a null resultObject, rather than hasResult, decides between the warning and the
     * continuing chain.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(
                GetPersonRequest(personId = SessionManager.personId)
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> return@subscribe
                        Status.SUCCESS -> {
                            val data = it.data as GetPersonResponse
                            when (val person = data.resultObject) {
                                null -> viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                                else -> {
                                    // Must come before the relations and bonus steps, because the
                                    // bonus request reads SessionManager.currentPerson.
                                    savePerson(person)
                                    // Device registration runs alongside the relations request,
                                    // and its outcome is never inspected, so the chain continues
                                    // whether or not it succeeds.
                                    requestInsertMobileAppUser()
                                    requestGetSubPersons()
                                }
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            SMSValidationViewState.ErrorState(it.message!!)
                        )
                    }
                }
        )
    }

    /**
     * Unlike the other steps, success is not checked with hasResult; resultObject is stored
     * directly and the bonus request follows.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                getPersonRelationsRequest = GetPersonRelationsRequest(SessionManager.personId)
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> return@subscribe
                        Status.SUCCESS -> {
                            val data = it.data as GetPersonRelationsResponse
                            saveSubPersons(data.resultObject)
                            requestGetCaltatiaBonus()
                        }
                        Status.ERROR -> viewState.postValue(
                            SMSValidationViewState.ErrorState(
                                message = it.message!!
                            )
                        )
                    }
                }
        )
    }

    /**
     * Uses the patient number of the person saved in requestGetPerson; if currentPerson is null, a
     * null number is sent.
     */
    private fun requestGetCaltatiaBonus() {
        compositeDisposable.addAll(
            remoteDataSource.getCaltatiaBonus(
                GetCaltatiaBonusRequest(SessionManager.currentPerson?.patientNumber)
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> return@subscribe
                        Status.SUCCESS -> {
                            val data = it.data as GetCaltatiaBonusResponse
                            when (data.hasResult) {
                                true -> {
                                    // A null resultObject yields a null string at this point,
                                    // which is passed to or together with "0" before being stored
                                    // as the total bonus.
                                    SessionManager.updateTotalBonus(data.resultObject?.toString().or("0"))
                                    // The only place that posts SuccessState, so the screen
                                    // finishes only after every earlier step succeeded.
                                    viewState.postValue(SMSValidationViewState.SuccessState)
                                }
                                false -> viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(
                            SMSValidationViewState.ErrorState(
                                message = it.message!!
                            )
                        )
                    }
                }
        )
    }

    /**
     * Registers this install for push delivery. deviceModel joins manufacturer and model with a
     * space, and the token is the FCM token held in SessionManager.
     */
    private fun requestInsertMobileAppUser() {
        compositeDisposable.addAll(
            remoteDataSource.insertMobileAppUser(
                InsertMobileAppUserRequest(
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
            )
                .applyThreads()
                .subscribe {

                }
        )
    }

    /**
     * Called only after hasResult is true; the non-null assertions throw if the login result lacks
     * a token or personId.
     */
    private fun saveTokenAndPersonId(data: LoginResponse) {
        SessionManager.updateToken(data.resultObject?.token!!)
        SessionManager.updatePersonId(data.resultObject.personId!!)
    }

    /**
     * The same person becomes both the master and the current person; later steps read the current
     * one.
     */
    private fun savePerson(person: Person) {
        SessionManager.updateMasterPerson(person)
        SessionManager.updateCurrentPerson(person)
    }

    /**
     * Replaces the stored relations with the list from the relations response.
     */
    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(subPersons)
    }

    /**
     * Sent as notificationType, matching the FCM device token sent beside it.
     */
    private fun getDeviceType(): String {
        return "fcm"
    }

    /**
     * Delegates to the countdown timer, whose updates arrive through getCustomCountDownTimer.
     */
    fun startTimer(endTime: Long) {
        customCountDownTimer.startWithEndTime(endTime)
    }

}
