/*
 * Drives the screen that checks the code sent for an email change: it confirms the code, can
 * resend a new one, and reloads the signed-in person afterwards. The screen must first store the
 * confirmation token, the new email and the password through the update setters, because the
 * requests read these fields rather than taking them as arguments. A confirm that succeeds runs a
 * chain of calls: confirm, then fetch the person, then fetch the related persons. Only the last
 * step posts SuccessState. Every request adds its subscription to compositeDisposable and reports
 * progress as a view state in getViewState.
 */
package com.caltatia.ui.settings.updateemail.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.guestrequests.ChangeEmailRequestRequest
import com.caltatia.network.requests.membershiprequests.ChangeEmailConfirmRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.ChangeEmailConfirmResponse
import com.caltatia.network.responses.guestresponses.ChangeEmailRequestResponse
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.applyThreads

class UpdateEmailOTPValidationViewModel : BaseViewModel() {

    /**
     * Sent along with the typed code in requestChangeEmailConfirm. It stays null until
     * updateConfirmationToken is called, and each successful resend replaces it.
     */
    private var confirmationToken: String? = null
    /**
     * Only requestChangeEmailRequest reads email and password. It uses them to rebuild the change
     * request when a new code is asked for.
     */
    private var email: String? = null
    private var password: String? = null
    /**
     * Set from the availability check and cleared after a successful resend. Together with
     * cloudFlareToken it decides isResendAvailable.
     */
    private var cloudFlareAvailable: Boolean = false
    private var cloudFlareToken: String? = null

    /**
     * States are posted from subscriber callbacks. LiveData keeps only the latest value, so states
     * posted in quick succession may reach the observer as just the last one.
     */
    private val mutableViewState = MutableLiveData<UpdateEmailOTPValidationViewState>()
    val getViewState: LiveData<UpdateEmailOTPValidationViewState> = mutableViewState

    /**
     * The timer gets its own MutableLiveData, and observers read it through
     * getCustomCountDownTimer.
     */
    private val customCountDownTimer = CustomCountDownTimer(MutableLiveData())
    val getCustomCountDownTimer: LiveData<Pair<String, Boolean>> =
        customCountDownTimer.timerState

    fun updateConfirmationToken(token: String?) {
        this.confirmationToken = token
    }

    fun updateEmail(email: String?) {
        this.email = email
    }

    fun updatePassword(password: String?) {
        this.password = password
    }

    fun isCloudFlareAvailable(): Boolean {
        return cloudFlareAvailable
    }

    fun updateCloudFlareAvailable(cloudFlareAvailable: Boolean) {
        this.cloudFlareAvailable = cloudFlareAvailable
    }

    fun updateCloudFlareToken(cloudFlareToken: String?) {
        this.cloudFlareToken = cloudFlareToken
    }

    /**
     * Asks the server whether a captcha step applies. It shows no loading state. On success it
     * stores the answer and posts CheckCloudFlareSuccessState, so the screen can then read
     * isCloudFlareAvailable.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource.checkCloudFlareAvailable()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {}

                        Status.SUCCESS -> {
                            val responseData: CheckCloudFlareAvailableResponse =
                                it.data as CheckCloudFlareAvailableResponse

                            // When hasResult is false, the message detail is shown as a warning
                            // and the stored flag is left as it was.
                            if (responseData.hasResult) {
                                updateCloudFlareAvailable(responseData.resultObject)
                                mutableViewState.postValue(UpdateEmailOTPValidationViewState.CheckCloudFlareSuccessState)
                            } else {
                                mutableViewState.postValue(
                                    UpdateEmailOTPValidationViewState.WarningState(
                                        responseData.messageDetail
                                    )
                                )
                            }
                        }

                        Status.ERROR -> {
                            mutableViewState.postValue(
                                UpdateEmailOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * The code is paired with the token stored earlier. If that token was never set, null is sent.
     */
    fun requestChangeEmailConfirm(confirmationCode: String) {
        compositeDisposable.addAll(
            remoteDataSource.changeEmailConfirm(
                ChangeEmailConfirmRequest(
                    confirmationToken,
                    confirmationCode
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            mutableViewState.postValue(UpdateEmailOTPValidationViewState.LoadingState)
                        }

                        Status.SUCCESS -> {
                            val responseData: ChangeEmailConfirmResponse =
                                it.data as ChangeEmailConfirmResponse

                            // Success here does not post SuccessState yet. The profile is reloaded
                            // first so the session holds the new email before the screen is told.
                            if (responseData.hasResult) {
                                requestGetPerson()
                            } else {
                                mutableViewState.postValue(
                                    UpdateEmailOTPValidationViewState.WarningState(
                                        responseData.messageDetail
                                    )
                                )
                            }
                        }

                        Status.ERROR -> {
                            mutableViewState.postValue(
                                UpdateEmailOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * Resend is blocked only while a captcha is required but not yet solved. For example,
     * available false gives true; available true with a null token gives false; available true
     * with token "x" gives true.
     */
    fun isResendAvailable(): Boolean {
        return !cloudFlareAvailable || cloudFlareToken != null
    }

    fun refreshCode() {
        requestChangeEmailRequest()
    }

    /**
     * Builds the request from session ids and the stored email, password and captcha token. If the
     * captcha token is null, it is sent as null.
     */
    private fun requestChangeEmailRequest() {
        compositeDisposable.addAll(
            remoteDataSource.changeEmailRequest(
                changeEmailRequestRequest = ChangeEmailRequestRequest(
                    personId = SessionManager.currentPerson?.personId,
                    masterPersonId = SessionManager.personId,
                    newEmail = email,
                    currentPassword = password,
                    captcha = cloudFlareToken
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            mutableViewState.postValue(UpdateEmailOTPValidationViewState.LoadingState)
                        }

                        Status.SUCCESS -> {
                            val responseData: ChangeEmailRequestResponse =
                                it.data as ChangeEmailRequestResponse

                            if (responseData.hasResult) {
                                // A new confirmation token is issued, so later confirms use it
                                // instead of the old one.
                                updateConfirmationToken(responseData.resultObject?.confirmationToken)
                                // Clearing both values means a fresh captcha token is never
                                // reused. After this reset, isResendAvailable returns true until a
                                // new availability check sets the flag again.
                                updateCloudFlareAvailable(false)
                                updateCloudFlareToken(null)

                                mutableViewState.postValue(UpdateEmailOTPValidationViewState.RefreshState)
                            } else {
                                mutableViewState.postValue(
                                    UpdateEmailOTPValidationViewState.WarningState(
                                        responseData.messageDetail
                                    )
                                )
                            }
                        }

                        Status.ERROR -> {
                            mutableViewState.postValue(
                                UpdateEmailOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * Fetches the master person by SessionManager.personId. Its LOADING branch posts nothing, so
     * the LoadingState from the confirm call stays the last posted state.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(GetPersonRequest(SessionManager.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {}

                        Status.SUCCESS -> {
                            val responseData: GetPersonResponse =
                                it.data as GetPersonResponse

                            // If the response has no person, the chain stops with a warning and
                            // the related persons are not fetched.
                            responseData.resultObject?.let {
                                savePerson(it)
                                requestGetSubPersons()
                            } ?: run {
                                mutableViewState.postValue(
                                    UpdateEmailOTPValidationViewState.WarningState(
                                        responseData.messageDetail
                                    )
                                )
                            }
                        }

                        Status.ERROR -> {
                            mutableViewState.postValue(
                                UpdateEmailOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * The last step of the chain after a confirm. It is the only place that posts SuccessState.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                getPersonRelationsRequest = GetPersonRelationsRequest(
                    personId = SessionManager.personId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {}

                        Status.SUCCESS -> {
                            val responseData: GetPersonRelationsResponse =
                                it.data as GetPersonRelationsResponse

                            // The result is saved without checking hasResult, and SuccessState
                            // follows right after it.
                            saveSubPersons(responseData.resultObject)
                            mutableViewState.postValue(UpdateEmailOTPValidationViewState.SuccessState)
                        }

                        Status.ERROR -> {
                            mutableViewState.postValue(
                                UpdateEmailOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * The same person is written as both the master and the current person in the session.
     */
    private fun savePerson(person: Person) {
        SessionManager.apply {
            updateMasterPerson(person)
            updateCurrentPerson(person)
        }
    }

    private fun saveSubPersons(subPersons: java.util.ArrayList<PersonRelation>) {
        SessionManager.apply {
            updateSubPersons(subPersons)
        }
    }

    /**
     * The end time is an absolute value in milliseconds, which is handed straight to the timer.
     */
    fun startTimer(endTimeInMillis: Long) {
        customCountDownTimer.startWithEndTime(endTimeInMillis)
    }

}
