/*
 * Drives an account activation screen. It asks the remote source whether a captcha check is
 * enabled, stores a captcha token handed in by the UI, and requests a one-time password for the
 * session's current person. Each result reaches observers as an ActivationViewState posted to
 * viewState, which is exposed read-only as getViewState, and every subscription is added to
 * compositeDisposable. requestSendOtpToUser does not consult isActivationAvailable; it sends
 * whatever token is stored, possibly null.
 */
package com.caltatia.ui.account.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.guestrequests.SendOtpToUserForReportRequest
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.GetPersonForReportResultObject
import com.caltatia.network.responses.guestresponses.SendOtpToUserForReportResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class ActivationViewModel : BaseViewModel() {

    /**
     * Kept private so only this class sets states. postValue works from any thread, but several
     * quick posts can collapse, so observers may see only the latest.
     */
    private val viewState = MutableLiveData<ActivationViewState>()

    val getViewState: LiveData<ActivationViewState> = viewState

    /**
     * Null until the UI supplies a token, and it is sent unchanged as the captcha of the OTP
     * request.
     */
    private var cloudFlareToken: String? = null
    /**
     * Changed either by updateCloudFlareAvailable or by a successful check response.
     */
    var isCloudFlareAvailable = false
        private set

    var person: GetPersonForReportResultObject? = null
        private set

    fun updatePerson(value: GetPersonForReportResultObject?) {
        person = value
    }

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(remoteDataSource.checkCloudFlareAvailable()
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        // Loading is ignored here, so this check never shows LoadingState, unlike
                        // the OTP request.
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val response = resource.data as CheckCloudFlareAvailableResponse
                            if (response.hasResult) {
                                // The flag changes only when hasResult is true; otherwise it keeps
                                // its old value and a warning with messageDetail is posted.
                                isCloudFlareAvailable = response.resultObject
                                viewState.postValue(ActivationViewState.CheckCloudFlareSuccessState)
                            } else {
                                viewState.postValue(ActivationViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            // The double-bang throws if an error arrives without a message.
                            viewState.postValue(ActivationViewState.ErrorState(resource.message!!))
                        }
                    }
                }
        )
    }

    fun requestSendOtpToUser() {
        val person = SessionManager.currentPerson
        // Turkish citizens are sent by identity number with email null, and everyone else by email
        // with idNumber null. A null currentPerson makes isTCID false and every person field null.
        val isTCID = person?.nationality == NationalityType.TURKISH_CITIZEN

        compositeDisposable.addAll(remoteDataSource.sendOtpToUserForReport(
                SendOtpToUserForReportRequest(
                        personId = person?.personId,
                        birthDate = person?.birthDate,
                        idNumber = if (isTCID)
                            person?.identityNumber
                        else
                            null,
                        email = if (isTCID)
                            null
                        else
                            person?.email,
                        captcha = cloudFlareToken
                ))
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            viewState.postValue(ActivationViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = resource.data as SendOtpToUserForReportResponse
                            // The server message and resultObject, which becomes
                            // confirmationToken, are handed on for the OTP entry step.
                            if (response.hasResult) {
                                viewState.postValue(
                                        ActivationViewState.OTPValidationState(
                                                response.messageDetail,
                                                response.resultObject
                                        )
                                )
                            } else {
                                viewState.postValue(ActivationViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(ActivationViewState.ErrorState(resource.message!!))
                        }
                    }
                }
        )
    }

    /**
     * The result is subscribed but ignored, so no state is posted for success or failure.
     */
    fun requestAddEventLog(type: String) {
        compositeDisposable.addAll(remoteDataSource.addEventLog(
                AddEventLogRequest(
                        userID = SessionManager.personId,
                        type = type,
                        platform = "android",
                        deviceId = SessionManager.deviceId
                ))
                .applyThreads()
                .subscribe { resource -> }
        )
    }

    // A Cloudflare token is only required when the Cloudflare check is enabled
    fun isActivationAvailable(): Boolean {
        // Flag false gives true whatever the token is; flag true with a null token gives false;
        // flag true with a token gives true.
        return !isCloudFlareAvailable || cloudFlareToken != null
    }
}
