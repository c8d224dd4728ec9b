/*
 * Drives a two-factor login screen: the screen supplies a confirmation token and, when a
 * CloudFlare check is required, a CloudFlare token, then submits the user's code. A successful
 * validation starts a chain of remote calls, each launched from the success branch of the one
 * before: save the token and person id, fetch the person, register the device and fetch relations,
 * then fetch the bonus total. Every request's subscription is added to compositeDisposable.
 * Outcomes of the CloudFlare check, validation, refresh and the follow-up chain reach the screen
 * as OTPValidationViewState values posted to one LiveData. Resending goes through refreshCode,
 * which replaces the confirmation token and clears the CloudFlare state.
 */
package com.caltatia.ui.account.login.otp

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.guestrequests.RefreshTwoFactorRequest
import com.caltatia.network.requests.guestrequests.ValidateTwoFactorRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.RefreshTwoFactorResponse
import com.caltatia.network.responses.guestresponses.ValidateTwoFactorResponse
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.or

class OTPValidationViewModel : BaseViewModel() {

    /**
     * Values are set with postValue, so they are delivered on the main thread even when a
     * subscriber runs elsewhere.
     */
    private val _viewState = MutableLiveData<OTPValidationViewState>()
    val getViewState: LiveData<OTPValidationViewState> = _viewState

    /**
     * Sent with both validation and refresh requests, and replaced by the token that a successful
     * refresh returns.
     */
    private var confirmationToken: String? = null
    private var cloudFlareToken: String? = null
    /**
     * The screen can read this but only the view model can set it, through
     * updateCloudFlareAvailable, the availability check or a refresh.
     */
    var isCloudFlareAvailable = false
        private set

    /**
     * Resend is blocked only while a CloudFlare check is required and no token is held. With
     * available = true and token null this is false. After updateCloudFlareToken("x") it is true.
     * A successful refresh clears both, so it is true again.
     */
    val isResendAvailable: Boolean
        get() = !isCloudFlareAvailable || cloudFlareToken != null

    /**
     * Exposes only the timer's state LiveData; the timer itself is started through startTimer.
     */
    private val customCountDownTimer = CustomCountDownTimer(MutableLiveData())
    val getCustomCountDownTimer = customCountDownTimer.timerState

    fun updateConfirmationToken(confirmationToken: String?) {
        this.confirmationToken = confirmationToken
    }

    fun updateCloudFlareAvailable(cloudFlareAvailable: Boolean) {
        isCloudFlareAvailable = cloudFlareAvailable
    }

    fun updateCloudFlareToken(cloudFlareToken: String?) {
        this.cloudFlareToken = cloudFlareToken
    }

    /**
     * Loading is ignored here, so no LoadingState is shown for this check.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable().applyThreads().subscribe {
                when (it.status) {
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        (it.data as CheckCloudFlareAvailableResponse)
                            .run {
                                // resultObject is the availability flag, stored before the success
                                // state is posted so observers read the new value.
                                if (hasResult) {
                                    updateCloudFlareAvailable(resultObject)
                                    _viewState.postValue(OTPValidationViewState.CheckCloudFlareSuccessState)
                                } else {
                                    _viewState.postValue(OTPValidationViewState.WarningState(messageDetail))
                                }
                            }
                    }
                    Status.ERROR -> _viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }
        )
    }

    /**
     * Only the first step of the login chain posts LoadingState; the follow-up requests post
     * nothing until they end in success, a warning or an error.
     */
    fun requestValidateTwoFactor(confirmationCode: String) {
        compositeDisposable.addAll(
            remoteDataSource.validateTwoFactor(
                ValidateTwoFactorRequest(
                    confirmationToken,
                    confirmationCode
                )
            )
                .applyThreads().subscribe {
                    when (it.status) {
                        Status.LOADING -> _viewState.postValue(OTPValidationViewState.LoadingState)
                        Status.SUCCESS -> {
                            (it.data as ValidateTwoFactorResponse)
                                .run {
                                    // The order matters here: requestGetPerson reads
                                    // SessionManager.personId, so the token and id must be saved
                                    // first.
                                    if (hasResult) {
                                        saveTokenAndPersonId(this)
                                        SessionManager.updateRememberMe(true)
                                        requestGetPerson()
                                    } else {
                                        _viewState.postValue(OTPValidationViewState.WarningState(messageDetail))
                                    }
                                }
                        }
                        Status.ERROR -> _viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                    }
                }

        )
    }

    /**
     * Fire-and-forget: the result is never inspected and no view state is posted.
     */
    fun requestAddEventLog(type: String) {
        compositeDisposable.addAll(
            remoteDataSource.addEventLog(
                AddEventLogRequest(
                    SessionManager.personId,
                    type,
                    "android",
                    SessionManager.deviceId
                )
            )
                .applyThreads().subscribe {

                }

        )
    }

    /**
     * Called only through refreshCode. It sends the current confirmation token together with the
     * CloudFlare token, if one is held.
     */
    private fun requestRefreshTwoFactor() {
        compositeDisposable.addAll(
            remoteDataSource.refreshTwoFactor(
                RefreshTwoFactorRequest(
                    confirmationToken,
                    cloudFlareToken
                )
            )
                .applyThreads().subscribe {
                    when (it.status) {
                        Status.LOADING -> _viewState.postValue(OTPValidationViewState.LoadingState)
                        Status.SUCCESS -> {
                            (it.data as RefreshTwoFactorResponse)
                                .run {
                                    if (hasResult) {
                                        // The server's new confirmation token replaces the old
                                        // one. The CloudFlare flag and token are then reset, so
                                        // the next validation uses the fresh token and
                                        // isResendAvailable becomes true.
                                        updateConfirmationToken(resultObject?.confirmationToken)
                                        updateCloudFlareAvailable(false)
                                        updateCloudFlareToken(null)
                                        _viewState.postValue(OTPValidationViewState.RefreshState)
                                    } else {
                                        _viewState.postValue(OTPValidationViewState.WarningState(messageDetail))
                                    }
                                }
                        }
                        Status.ERROR -> _viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                    }
                }

        )
    }


    fun refreshCode() = requestRefreshTwoFactor()


    /**
     * Ends the chain with a warning when no person comes back, even if the response carries no
     * message.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(
                GetPersonRequest(
                    SessionManager.personId
                )
            )
                .applyThreads().subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            (it.data as GetPersonResponse)
                                .run {
                                    if (resultObject != null) {
                                        savePerson(resultObject)
                                        // These two requests run side by side. Only the relations
                                        // branch continues to the bonus request, so the device
                                        // registration's outcome never affects SuccessState.
                                        requestInsertMobileAppUser()
                                        requestGetSubPersons()
                                    } else {
                                        _viewState.postValue(OTPValidationViewState.WarningState(messageDetail))
                                    }
                                }
                        }
                        Status.ERROR -> _viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                    }
                }

        )
    }

    /**
     * Unlike the other steps, this one does not check hasResult; it saves resultObject as it is
     * and always moves on to the bonus request.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                GetPersonRelationsRequest(
                    SessionManager.personId
                )
            )
                .applyThreads().subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            (it.data as GetPersonRelationsResponse)
                                .run {
                                    saveSubPersons(resultObject)
                                    requestGetCaltatiaBonus()
                                }
                        }
                        Status.ERROR -> _viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                    }
                }

        )
    }

    /**
     * Uses the patient number of the current person that requestGetPerson saved. The bonus request
     * is sent even if that number is null.
     */
    private fun requestGetCaltatiaBonus() {
        compositeDisposable.addAll(
            remoteDataSource.getCaltatiaBonus(
                GetCaltatiaBonusRequest(
                    SessionManager.currentPerson?.patientNumber
                )
            )
                .applyThreads().subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            (it.data as GetCaltatiaBonusResponse)
                                .run {
                                    // The bonus is converted to text before it goes to
                                    // SessionManager. SuccessState is posted only here, so the
                                    // screen treats login as finished once the bonus step
                                    // succeeds.
                                    if (hasResult) {
                                        SessionManager.updateTotalBonus(
                                            resultObject?.toString().or("0")
                                        )
                                        _viewState.postValue(OTPValidationViewState.SuccessState)
                                    } else {
                                        _viewState.postValue(OTPValidationViewState.WarningState(messageDetail))
                                    }
                                }
                        }

                        Status.ERROR -> _viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                    }
                }

        )
    }

    /**
     * Registers the device for this person with locale, device model and OS release, plus the push
     * token and device type from SessionManager and getDeviceType.
     */
    private fun requestInsertMobileAppUser() {
        val request = InsertMobileAppUserRequest(
            SessionManager.personId,
            LangUtils.getLanguageCode(),
            "5.0.1",
            SessionManager.deviceId,
            LangUtils.getDeviceLanguage(),
            Build.MANUFACTURER + " " + Build.MODEL,
            "Android",
            Build.VERSION.RELEASE,
            SessionManager.fcmToken,
            getDeviceType(),
            "3"
        )

        // The response is ignored, so a failed registration does not stop the login.
        compositeDisposable.addAll(
            remoteDataSource.insertMobileAppUser(request).applyThreads().subscribe {
            }
        )

    }

    /**
     * Both values come from the validation response and are written into the session before any
     * later request reads them.
     */
    private fun saveTokenAndPersonId(response: ValidateTwoFactorResponse) {
        SessionManager.updateToken(response.resultObject?.token!!)
        SessionManager.updatePersonId(response.resultObject!!.personId!!)
    }

    /**
     * The fetched person becomes both the master person and the current person, so later steps
     * that read currentPerson use the logged-in user.
     */
    private fun savePerson(personInfo: Person) {
        SessionManager.updateMasterPerson(personInfo)
        SessionManager.updateCurrentPerson(personInfo)
    }

    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) =
        SessionManager.updateSubPersons(subPersons)

    /**
     * Returns a fixed value used as the device type in the registration request.
     */
    private fun getDeviceType(): String {
        return "fcm"
    }


    /**
     * The argument is passed on as the timer's end time, not as a duration.
     */
    fun startTimer(nextEventMilliseconds: Long) {
        customCountDownTimer.startWithEndTime(nextEventMilliseconds)
    }
}
