/*
 * Runs the OTP confirmation step of account activation. It checks whether a CloudFlare captcha is
 * needed, resends the code, and confirms the entered code. After confirmation it reloads the
 * person and their relations into SessionManager. Each request goes through applyThreads, is
 * tracked by compositeDisposable, and reports its outcome by posting
 * ActivationOTPValidationViewState values to one LiveData. Confirmation chains
 * requestSetPersonForReport, requestGetPerson and requestGetSubPersons, and only the last of these
 * posts SuccessState. The confirmation token, set from outside or by a successful resend, has to
 * be in place before the code is confirmed, because the confirm request sends it.
 */
package com.caltatia.ui.account.activation.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.NationalityType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.guestrequests.SendOtpToUserForReportRequest
import com.caltatia.network.requests.guestrequests.SetPersonForReportRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.guestresponses.SendOtpToUserForReportResponse
import com.caltatia.network.responses.guestresponses.SetPersonForReportResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.applyThreads

class ActivationOTPValidationViewModel : BaseViewModel() {

    /**
     * Single stream of screen states. Every update uses postValue, so if several values are posted
     * before the main thread runs, observers receive only the last one.
     */
    private val _viewState = MutableLiveData<ActivationOTPValidationViewState>()
    val getViewState: LiveData<ActivationOTPValidationViewState> = _viewState

    /**
     * The timer owns its own MutableLiveData, which is exposed through timerState and driven by
     * startTimer.
     */
    private val _customCountDownTimer = CustomCountDownTimer(MutableLiveData())
    val getCustomCountDownTimer = _customCountDownTimer.timerState

    /**
     * Sent with the entered code in requestSetPersonForReport. It stays null until
     * updateConfirmationToken is called or a resend succeeds.
     */
    private var confirmationToken: String? = null
    fun updateConfirmationToken(value: String?) { confirmationToken = value }

    /**
     * Whether a captcha must be solved before resending. It starts false, so isResendAvailable
     * allows a resend until the availability check sets it, and a successful resend clears it
     * again.
     */
    private var isCloudFlareAvailable: Boolean = false
    fun isCloudFlareAvailable() = isCloudFlareAvailable
    fun updateCloudFlareAvailable(value: Boolean) { isCloudFlareAvailable = value }

    /**
     * Passed as the captcha field of the resend request. It is cleared after a successful resend,
     * so each later resend that needs a captcha needs a fresh token.
     */
    private var cloudFlareToken: String? = null
    fun updateCloudFlareToken(value: String?) { cloudFlareToken = value }

    /**
     * On SUCCESS with a result, this stores resultObject as the captcha flag and posts
     * CheckCloudFlareSuccessState. Without a result it posts WarningState with messageDetail.
     * LOADING posts nothing here.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.SUCCESS -> {
                            (it.data as CheckCloudFlareAvailableResponse).apply {
                                if (hasResult) {
                                    updateCloudFlareAvailable(resultObject)
                                    _viewState.postValue(ActivationOTPValidationViewState.CheckCloudFlareSuccessState)
                                } else {
                                    _viewState.postValue(ActivationOTPValidationViewState.WarningState(messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> _viewState.postValue(ActivationOTPValidationViewState.ErrorState(it.message!!))
                        Status.LOADING -> {}
                    }
                }
        )
    }

    /**
     * Confirms the code using the current person id and the stored confirmation token. It posts
     * LoadingState while in flight, and a successful result continues into requestGetPerson rather
     * than posting success itself.
     */
    fun requestSetPersonForReport(confirmationCode: String) {
        compositeDisposable.addAll(
            remoteDataSource.setPersonForReport(
                SetPersonForReportRequest(
                    personId = SessionManager.currentPerson?.personId,
                    confirmationToken = confirmationToken,
                    confirmationCode = confirmationCode
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.SUCCESS -> {
                            (it.data as SetPersonForReportResponse).apply {
                                if (hasResult) {
                                    // Get person
                                    requestGetPerson()
                                } else {
                                    _viewState.postValue(ActivationOTPValidationViewState.WarningState(messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> _viewState.postValue(ActivationOTPValidationViewState.ErrorState(it.message!!))
                        Status.LOADING -> _viewState.postValue(ActivationOTPValidationViewState.LoadingState)
                    }
                }
        )
    }

    /**
     * Example: with no captcha required the result is true. With a captcha required and
     * cloudFlareToken null it is false. Once a token is stored it becomes true.
     */
    fun isResendAvailable(): Boolean {
        return when {
            !isCloudFlareAvailable -> true
            isCloudFlareAvailable && cloudFlareToken != null -> true
            else -> false
        }
    }

    fun refreshCode() {
        requestSendOtpToUserForReport()
    }

    /**
     * For Turkish citizens the request carries identityNumber and leaves email null. Everyone else
     * gets email and a null idNumber. With no current person, every identifying field is null.
     */
    private fun requestSendOtpToUserForReport() {
        val person = SessionManager.currentPerson
        compositeDisposable.addAll(
            remoteDataSource.sendOtpToUserForReport(
                SendOtpToUserForReportRequest(
                    personId = person?.personId,
                    birthDate = person?.birthDate,
                    idNumber = if (person?.nationality == NationalityType.TURKISH_CITIZEN) person.identityNumber else null,
                    email = if (person?.nationality != NationalityType.TURKISH_CITIZEN) person?.email else null,
                    captcha = cloudFlareToken
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.SUCCESS -> {
                            (it.data as SendOtpToUserForReportResponse).apply {
                                // A new confirmation token replaces the old one, and the captcha
                                // flag and token are reset, so isResendAvailable returns true
                                // until another availability check sets the flag.
                                if (hasResult) {
                                    updateConfirmationToken(resultObject)
                                    updateCloudFlareAvailable(false)
                                    updateCloudFlareToken(null)
                                    _viewState.postValue(ActivationOTPValidationViewState.RefreshState)
                                } else {
                                    _viewState.postValue(ActivationOTPValidationViewState.WarningState(messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> _viewState.postValue(ActivationOTPValidationViewState.ErrorState(it.message!!))
                        Status.LOADING -> _viewState.postValue(ActivationOTPValidationViewState.LoadingState)
                    }
                }
        )
    }

    /**
     * Reloads the current person by id. A non-null resultObject replaces SessionManager's current
     * person before relations are fetched. A null result posts WarningState and ends the chain
     * there, so SuccessState is never posted.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(
                GetPersonRequest(SessionManager.currentPerson?.personId)
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.SUCCESS -> {
                            (it.data as GetPersonResponse).apply {
                                if (resultObject != null) {
                                    savePerson(resultObject!!)
                                    // Get sub persons
                                    requestGetSubPersons()
                                } else {
                                    _viewState.postValue(ActivationOTPValidationViewState.WarningState(messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> _viewState.postValue(ActivationOTPValidationViewState.ErrorState(it.message!!))
                        Status.LOADING -> {}
                    }
                }
        )
    }

    /**
     * Final step of confirmation, requested with SessionManager.personId. It stores resultObject
     * without a hasResult check and then posts SuccessState.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                GetPersonRelationsRequest(SessionManager.personId)
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.SUCCESS -> {
                            (it.data as GetPersonRelationsResponse).apply {
                                saveSubPersons(resultObject)
                                _viewState.postValue(ActivationOTPValidationViewState.SuccessState)
                            }
                        }
                        Status.ERROR -> _viewState.postValue(ActivationOTPValidationViewState.ErrorState(it.message!!))
                        Status.LOADING -> {}
                    }
                }
        )
    }

    private fun savePerson(person: Person) { SessionManager.updateCurrentPerson(person) }

    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) { SessionManager.updateSubPersons(subPersons) }

    /**
     * Starts the countdown toward endTime, and progress is observed through
     * getCustomCountDownTimer.
     */
    fun startTimer(endTime: Long) { _customCountDownTimer.startWithEndTime(endTime) }

}
