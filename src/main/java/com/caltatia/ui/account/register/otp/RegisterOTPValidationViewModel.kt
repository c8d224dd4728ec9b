/*
 * Drives the OTP step of registration. The screen first feeds in the identity data and
 * confirmation token through the update methods, then calls requestSetPersonForRegister with the
 * typed code. On success the login is chained through person, sub-person and bonus requests, and
 * only the last of these posts SuccessState. A separate path checks whether a Cloudflare captcha
 * is required and resends the code, which replaces the confirmation token. Every request posts its
 * outcome to viewState, and each subscription is kept in compositeDisposable.
 */
package com.caltatia.ui.account.register.otp

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserRequest
import com.caltatia.network.requests.guestrequests.SetPersonForRegisterRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.GetPersonForRegisterResultObject
import com.caltatia.network.responses.guestresponses.SendOtpToUserResponse
import com.caltatia.network.responses.guestresponses.SetPersonForRegisterResponse
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.or

class RegisterOTPValidationViewModel : BaseViewModel() {
    /**
     * Decides how idNumberOrEmail is sent. TURKISH_CITIZEN sends it as idNumber, and any other
     * value, including null, sends it as email.
     */
    private var nationalityType: NationalityType? = null
    /**
     * Sent with the typed code to pair it with the OTP that was issued. A successful resend
     * overwrites it, so a later validation uses the newest token.
     */
    private var confirmationToken: String? = null
    private var idNumberOrEmail: String? = null
    private var birthDate: String? = null
    private var isCommerceChecked: Boolean = false
    private var person: GetPersonForRegisterResultObject? = null
    /**
     * True when the server reported that a captcha is needed. Together with cloudFlareToken it
     * gates isResendAvailable.
     */
    private var isCloudFlareAvailable: Boolean = false
    /**
     * Captcha token passed as the captcha field of the resend request. It is cleared after a
     * successful resend, so each resend needs a fresh token.
     */
    private var cloudFlareToken: String? = null

    private val viewState = MutableLiveData<RegisterOTPValidationViewState>()
    /**
     * Owns its own MutableLiveData, so the countdown state lives apart from viewState and is read
     * through getCustomCountDownTimer.
     */
    private val customCountDownTimer =
        CustomCountDownTimer(MutableLiveData())

    val getViewState: LiveData<RegisterOTPValidationViewState> = viewState
    val getCustomCountDownTimer: LiveData<Pair<String, Boolean>> = customCountDownTimer.timerState

    fun updateConfirmationToken(value: String?) {
        confirmationToken = value
    }

    fun updateNationalityType(value: NationalityType) {
        nationalityType = value
    }

    fun updateIdNumberOrEmail(value: String?) {
        idNumberOrEmail = value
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

    fun isCloudFlareAvailable(): Boolean {
        return isCloudFlareAvailable
    }

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource
                .checkCloudFlareAvailable()
                .applyThreads()
                .subscribe {
                    // LOADING posts nothing here, so this check runs without a loading state on
                    // screen.
                    when (it.status) {
                        Status.LOADING -> {
                            //none
                        }
                        Status.SUCCESS -> {
                            val response: CheckCloudFlareAvailableResponse = it.data!!
                            when {
                                // hasResult is compared with true and false, so a null hasResult
                                // matches neither branch and nothing is posted.
                                response.hasResult == true -> {
                                    // The server's result becomes the captcha flag, which
                                    // isResendAvailable reads.
                                    updateCloudFlareAvailable(response.resultObject)
                                    viewState.postValue(RegisterOTPValidationViewState.CheckCloudFlareSuccessState)
                                }
                                response.hasResult == false -> {
                                    viewState.postValue(RegisterOTPValidationViewState.WarningState(response.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(RegisterOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Builds the request from the fields set earlier, so the update methods must run before this
     * call. Only the code comes in as an argument.
     */
    fun requestSetPersonForRegister(confirmationCode: String) {
        compositeDisposable.addAll(
            remoteDataSource
                .setPersonForRegister(
                    SetPersonForRegisterRequest(
                        confirmationToken = confirmationToken,
                        confirmationCode = confirmationCode,
                        birthDate = birthDate,
                        idNumber = if (nationalityType == NationalityType.TURKISH_CITIZEN) idNumberOrEmail else null,
                        email = if (nationalityType != NationalityType.TURKISH_CITIZEN) idNumberOrEmail else null,
                        device = SessionManager.deviceId,
                        deviceInfo = SessionManager.deviceInfo,
                        noComm = isCommerceChecked
                    )
                )
                .applyThreads()
                .subscribe {
                    // LOADING, WarningState and ErrorState are posted directly. SUCCESS posts
                    // nothing itself and hands off to the chained requests.
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(RegisterOTPValidationViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response: SetPersonForRegisterResponse = it.data!!
                            when {
                                // The order matters: token and personId must be in SessionManager
                                // before requestGetPerson, because that request reads
                                // SessionManager.personId.
                                response.hasResult == true -> {
                                    saveTokenAndPersonId(response)
                                    SessionManager.updateRememberMe(true)
                                    requestGetPerson()
                                }
                                response.hasResult == false -> {
                                    viewState.postValue(RegisterOTPValidationViewState.WarningState(response.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(RegisterOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Blocks a resend only when a captcha is required but no token has arrived yet. For example,
     * available=true with token=null gives false. available=true with a token gives true.
     * available=false gives true whatever the token is.
     */
    fun isResendAvailable(): Boolean {
        return !(isCloudFlareAvailable && cloudFlareToken == null)
    }

    /**
     * Public entry point for resending. It takes no arguments and reuses the stored birth date,
     * identity, nationality and captcha token.
     */
    fun refreshCode() {
        requestSendOtpToUser()
    }

    private fun requestSendOtpToUser() {
        compositeDisposable.addAll(
            remoteDataSource
                .sendOtpToUser(
                    SendOtpToUserRequest(
                        birthDate = birthDate,
                        idNumber = if (nationalityType == NationalityType.TURKISH_CITIZEN) idNumberOrEmail else null,
                        email = if (nationalityType != NationalityType.TURKISH_CITIZEN) idNumberOrEmail else null,
                        captcha = cloudFlareToken
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(RegisterOTPValidationViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response: SendOtpToUserResponse = it.data!!
                            when {
                                // The new token replaces the old one, so the next
                                // requestSetPersonForRegister is paired with the resent code.
                                // Resetting the flag and clearing the token makes
                                // isResendAvailable return true until
                                // requestCheckCloudFlareAvailable runs again.
                                response.hasResult == true -> {
                                    updateConfirmationToken(response.resultObject)
                                    updateCloudFlareAvailable(false)
                                    updateCloudFlareToken(null)
                                    viewState.postValue(RegisterOTPValidationViewState.RefreshState)
                                }
                                response.hasResult == false -> {
                                    viewState.postValue(RegisterOTPValidationViewState.WarningState(response.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(RegisterOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Reads the personId that saveTokenAndPersonId stored, so it must only run after a successful
     * requestSetPersonForRegister.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource
                .getPerson(GetPersonRequest(SessionManager.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            //none
                        }
                        Status.SUCCESS -> {
                            val response: GetPersonResponse = it.data!!
                            when {
                                // savePerson runs before requestGetSubPersons, because that
                                // request leads to requestGetCaltatiaBonus, which reads
                                // SessionManager.currentPerson. requestInsertMobileAppUser starts
                                // at the same time, and its result does not affect the flow.
                                response.resultObject != null -> {
                                    savePerson(response.resultObject)
                                    requestInsertMobileAppUser()
                                    requestGetSubPersons()
                                }
                                // The branches test resultObject for non-null and null, so one of
                                // them always runs.
                                response.resultObject == null -> {
                                    viewState.postValue(RegisterOTPValidationViewState.WarningState(response.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(RegisterOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource
                .getPersonRelations(GetPersonRelationsRequest(SessionManager.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            //none
                        }
                        Status.SUCCESS -> {
                            // Unlike the other steps, this one has no hasResult check. Any SUCCESS
                            // stores the relations and moves on to the bonus request.
                            val response: GetPersonRelationsResponse = it.data!!
                            saveSubPersons(response.resultObject)
                            requestGetCaltatiaBonus()
                        }
                        Status.ERROR -> {
                            viewState.postValue(RegisterOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * patientNumber comes from the person stored by savePerson. A null currentPerson sends a null
     * patientNumber.
     */
    private fun requestGetCaltatiaBonus() {
        compositeDisposable.addAll(
            remoteDataSource
                .getCaltatiaBonus(GetCaltatiaBonusRequest(SessionManager.currentPerson?.patientNumber))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            //none
                        }
                        Status.SUCCESS -> {
                            val response: GetCaltatiaBonusResponse = it.data!!
                            when {
                                response.hasResult == true -> {
                                    // The bonus is stored as a string, and "0" is passed to the or
                                    // helper as the fallback for a null resultObject. SuccessState
                                    // is posted only here, after every step of the login chain has
                                    // finished.
                                    SessionManager.updateTotalBonus(
                                        response.resultObject?.toString().or("0")
                                    )
                                    viewState.postValue(RegisterOTPValidationViewState.SuccessState)
                                }
                                response.hasResult == false -> {
                                    viewState.postValue(RegisterOTPValidationViewState.WarningState(response.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(RegisterOTPValidationViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Registers this device and app for the signed-in person. The subscriber ignores every status,
     * so neither failure nor success reaches viewState.
     */
    private fun requestInsertMobileAppUser() {
        compositeDisposable.addAll(
            remoteDataSource
                .insertMobileAppUser(
                    InsertMobileAppUserRequest(
                        personId = SessionManager.personId,
                        appLanguage = LangUtils.getLanguageCode(),
                        appVersion = "5.0.1",
                        deviceId = SessionManager.deviceId,
                        deviceLanguage = LangUtils.getDeviceLanguage(),
                        deviceModel = Build.MANUFACTURER + " " + Build.MODEL,
                        deviceOs = "Android",
                        deviceOsVersion = Build.VERSION.RELEASE,
                        deviceToken = SessionManager.fcmToken,
                        notificationType = getDeviceType(),
                        appId = "3"
                    )
                )
                .applyThreads()
                .subscribe {
                    //none
                }
        )
    }

    /**
     * Called only when hasResult is true. Both token and personId are read with !!, so a response
     * missing either value throws here, before remember-me is set.
     */
    private fun saveTokenAndPersonId(data: SetPersonForRegisterResponse) {
        SessionManager.updateToken(data.resultObject?.token!!)
        SessionManager.updatePersonId(data.resultObject?.personId!!)
    }

    /**
     * The same Person is stored as both master and current. The bonus step later reads the current
     * person.
     */
    private fun savePerson(person: Person) {
        SessionManager.updateMasterPerson(person)
        SessionManager.updateCurrentPerson(person)
    }

    /**
     * A null list from the server is stored as an empty list.
     */
    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>?) {
        SessionManager.updateSubPersons(subPersons.orEmpty())
    }

    private fun getDeviceType() = "fcm"

    /**
     * Hands endTime to the timer unchanged. The ticks reach the screen through
     * getCustomCountDownTimer, not through viewState.
     */
    fun startTimer(endTime: Long) {
        customCountDownTimer.startWithEndTime(endTime)
    }
}
