/*
 * Drives a one-time-code screen. The entered code is checked locally, then sent with the stored
 * confirmation token to one of two validation endpoints, picked by a flag the caller sets. On the
 * login path a successful check saves the token and person id, then chains the person, relations
 * and bonus requests before posting a login-success state. On the other path it switches
 * two-factor on for the session person. Refreshing the code also follows the flag and replaces the
 * stored token. Each request joins the base class's compositeDisposable, and every outcome reaches
 * the screen through one LiveData of view states.
 */
package com.caltatia.ui.login.otp

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.guestrequests.RefreshTwoFactorRequest
import com.caltatia.network.requests.guestrequests.ResendTwoFactorRequest
import com.caltatia.network.requests.guestrequests.ValidateTwoFactorRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.UpdateTwoFactorRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.RefreshTwoFactorResponse
import com.caltatia.network.responses.guestresponses.ResendTwoFactorResponse
import com.caltatia.network.responses.guestresponses.ValidateTwoFactorResponse
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.membershipresponses.UpdateTwoFactorResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.or
import io.reactivex.disposables.Disposable

class OTPValidationViewModel : BaseViewModel() {

    /**
     * Written only with postValue, so the Rx callbacks can post results from any thread; the
     * screen reads it through getViewState.
     */
    private val viewState = MutableLiveData<OTPValidationViewState>()

    val getViewState: LiveData<OTPValidationViewState>
        get() = viewState

    /**
     * The timer writes into the MutableLiveData handed to it here, and getCustomCountDownTimer
     * exposes that same holder as read-only.
     */
    private val customCountDownTimer = CustomCountDownTimer(MutableLiveData())
    val getCustomCountDownTimer: LiveData<Pair<String, Boolean?>>
        get() = customCountDownTimer.timerState

    /**
     * Sent with validation and with the login-path refresh. It stays null until
     * updateConfirmationToken is called, and a request built before then carries null.
     */
    private var confirmationToken: String? = null

    /**
     * Chooses the endpoint for both validateTwoFactor and refreshCode. It defaults to false, so
     * without updateFromLogin(true) the settings endpoints are used.
     */
    private var isFromLogin: Boolean = false

    fun updateConfirmationToken(value: String?) {
        this.confirmationToken = value
    }

    fun updateFromLogin(value: Boolean) {
        this.isFromLogin = value
    }

    /**
     * The local check fills errorList first. If there is any error, only ValidationState is posted
     * and no request is sent. For example, a code of "   " trims to empty and stops here.
     */
    fun validateTwoFactor(confirmationCode: String) {
        validateTwoFactorValidation(confirmationCode)

        if (errorList.isNotEmpty()) {
            viewState.postValue(OTPValidationViewState.ValidationState(errorList))
        } else {
            if (isFromLogin) {
                requestValidateTwoFactor(confirmationCode)
            } else {
                requestValidateTwoFactorSettings(confirmationCode)
            }
        }
    }

    /**
     * Login path. A successful result starts the chain validate, person, then relations and bonus,
     * and only the bonus step posts LoginSuccessState.
     */
    private fun requestValidateTwoFactor(confirmationCode: String) {
        // The one-slot array holds the subscription so it can be added afterwards. requireNoNulls
        // would throw if the slot were still null.
        val disposables = arrayOfNulls<Disposable>(1)

        disposables[0] = remoteDataSource
            .validateTwoFactor(ValidateTwoFactorRequest(confirmationToken, confirmationCode))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(OTPValidationViewState.LoadingState)
                    Status.SUCCESS -> {
                        val data = it.data as ValidateTwoFactorResponse
                        if (data.hasResult) {
                            // This must come before requestGetPerson, because that request and the
                            // ones after it read SessionManager.personId.
                            saveTokenAndPersonId(data)

                            SessionManager.updateRememberMe(true)
                            requestGetPerson()
                        } else {
                            viewState.postValue(OTPValidationViewState.WarningState(data.messageDetail))
                        }
                    }
                    // The !! throws if an error status arrives with no message.
                    Status.ERROR -> viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    /**
     * Settings path. No token or person id is saved here. A passing code instead turns two-factor
     * on for the person already in the session.
     */
    private fun requestValidateTwoFactorSettings(confirmationCode: String) {
        val disposables = arrayOfNulls<Disposable>(1)

        disposables[0] = remoteDataSource
            .validateTwoFactorSettings(ValidateTwoFactorRequest(confirmationToken, confirmationCode))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(OTPValidationViewState.LoadingState)
                    Status.SUCCESS -> {
                        val data = it.data as ValidateTwoFactorResponse
                        if (data.hasResult) {
                            requestUpdateTwoFactor()
                        } else {
                            viewState.postValue(OTPValidationViewState.WarningState(data.messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    /**
     * LOADING is ignored because the validation step has already posted LoadingState. The screen
     * stays in that state until this request's result arrives.
     */
    private fun requestUpdateTwoFactor() {
        val disposables = arrayOfNulls<Disposable>(1)

        disposables[0] = remoteDataSource
            .updateTwoFactor(UpdateTwoFactorRequest(SessionManager.personId, true))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        val data = it.data as UpdateTwoFactorResponse
                        if (data.hasResult) {
                            // The local flag changes only after the server reports hasResult, so a
                            // refused update leaves the session as it was.
                            SessionManager.updateMasterPersonIsTwoFactor(true)

                            viewState.postValue(OTPValidationViewState.SuccessState)
                        } else {
                            viewState.postValue(OTPValidationViewState.WarningState(data.messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    /**
     * The login path sends the current confirmation token, and the other path sends the session
     * person id. Both outcomes replace the token and post RefreshState.
     */
    fun refreshCode() {
        if (isFromLogin) {
            requestRefreshTwoFactor()
        } else {
            requestResendTwoFactor()
        }
    }

    private fun requestRefreshTwoFactor() {
        val disposables = arrayOfNulls<Disposable>(1)

        disposables[0] = remoteDataSource
            .refreshTwoFactor(RefreshTwoFactorRequest(confirmationToken))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(OTPValidationViewState.LoadingState)
                    Status.SUCCESS -> {
                        val data = it.data as RefreshTwoFactorResponse
                        if (data.hasResult) {
                            // If resultObject is null, the stored token becomes null, and the next
                            // validateTwoFactor sends null.
                            updateConfirmationToken(data.resultObject?.confirmationToken)

                            viewState.postValue(OTPValidationViewState.RefreshState)
                        } else {
                            viewState.postValue(OTPValidationViewState.WarningState(data.messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    private fun requestResendTwoFactor() {
        val disposables = arrayOfNulls<Disposable>(1)

        disposables[0] = remoteDataSource
            .resendTwoFactor(ResendTwoFactorRequest(SessionManager.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(OTPValidationViewState.LoadingState)
                    Status.SUCCESS -> {
                        val data = it.data as ResendTwoFactorResponse
                        if (data.hasResult) {
                            // This overwrites the token that requestValidateTwoFactorSettings will
                            // send with the next code.
                            updateConfirmationToken(data.resultObject?.confirmationToken)

                            viewState.postValue(OTPValidationViewState.RefreshState)
                        } else {
                            viewState.postValue(OTPValidationViewState.WarningState(data.messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    /**
     * LOADING is ignored so LoadingState from validation stays on screen. A null person posts a
     * warning and stops the chain before the relations and bonus requests.
     */
    private fun requestGetPerson() {
        val disposables = arrayOfNulls<Disposable>(1)

        disposables[0] = remoteDataSource
            .getPerson(GetPersonRequest(SessionManager.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        val data = it.data as GetPersonResponse

                        val person = data.resultObject
                        if (person != null) {
                            // The person must be saved before the bonus request, which reads
                            // currentPerson's patientNumber.
                            savePerson(person)

                            // Both requests start at once. The insert's result is never used, so
                            // the finish of the login depends only on relations, then bonus.
                            requestInsertMobileAppUser()
                            requestGetSubPersons()
                        } else {
                            viewState.postValue(OTPValidationViewState.WarningState(data.messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    private fun requestGetSubPersons() {
        val disposables = arrayOfNulls<Disposable>(1)

        disposables[0] = remoteDataSource
            .getPersonRelations(GetPersonRelationsRequest(SessionManager.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    // Unlike the other handlers, this one has no hasResult check. resultObject is
                    // handed straight to saveSubPersons and the chain goes on to the bonus.
                    Status.SUCCESS -> {
                        val data = it.data as GetPersonRelationsResponse
                        saveSubPersons(data.resultObject)

                        requestGetCaltatiaBonus()
                    }
                    Status.ERROR -> viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    private fun requestGetCaltatiaBonus() {
        val disposables = arrayOfNulls<Disposable>(1)

        // patientNumber comes from the person stored by savePerson. The request carries null if
        // there is no current person.
        disposables[0] = remoteDataSource
            .getCaltatiaBonus(GetCaltatiaBonusRequest(SessionManager.currentPerson?.patientNumber))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        val data = it.data as GetCaltatiaBonusResponse
                        if (data.hasResult) {
                            // The null-safe toString gives null for a missing result, and that
                            // value is passed to the or helper with "0".
                            SessionManager.updateTotalBonus(data.resultObject?.toString().or("0"))

                            // LoginSuccessState ends the login path only. The settings path ends
                            // with SuccessState instead.
                            viewState.postValue(OTPValidationViewState.LoginSuccessState)
                        } else {
                            viewState.postValue(OTPValidationViewState.WarningState(data.messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(OTPValidationViewState.ErrorState(it.message!!))
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    /**
     * This is fire-and-forget. Every status branch is empty, so a failure here neither shows an
     * error nor blocks the login.
     */
    private fun requestInsertMobileAppUser() {
        val disposables = arrayOfNulls<Disposable>(1)

        disposables[0] = remoteDataSource
            .insertMobileAppUser(InsertMobileAppUserRequest(
                SessionManager.personId,
                LangUtils.getLanguageCode(),
                "4.9.3",
                SessionManager.deviceId,
                LangUtils.getDeviceLanguage(),
                "${Build.MANUFACTURER} ${Build.MODEL}",
                "Android",
                Build.VERSION.RELEASE,
                SessionManager.fcmToken,
                getDeviceType(),
                "3"))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                    }
                    Status.ERROR -> {
                    }
                }
            }

        compositeDisposable.addAll(*disposables.requireNoNulls())
    }

    /**
     * Clearing first keeps errors from an earlier attempt out of this one. Trimming makes a code
     * of only whitespace count as empty.
     */
    private fun validateTwoFactorValidation(confirmationCode: String) {
        clearErrorList()
        if (TextUtils.isEmpty(confirmationCode.trim())) {
            addError(R.string.confirmation_code_empty_warning)
        }
    }

    /**
     * Each !! throws if resultObject, token or personId is null, and that abandons the login chain
     * inside the subscriber.
     */
    private fun saveTokenAndPersonId(data: ValidateTwoFactorResponse) {
        SessionManager.updateToken(data.resultObject?.token!!)
        SessionManager.updatePersonId(data.resultObject?.personId!!)
    }

    /**
     * The same Person object becomes both the master person and the current person.
     */
    private fun savePerson(resultObject: Person) {
        SessionManager.updateMasterPerson(resultObject)
        SessionManager.updateCurrentPerson(resultObject)
    }

    /**
     * Stores the relations list exactly as returned, with no filtering or check for an empty list.
     */
    private fun saveSubPersons(resultObject: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(resultObject)
    }

    private fun getDeviceType(): String {
        return "fcm"
    }

    /**
     * The count is started with 300000, and its progress is published through
     * getCustomCountDownTimer. Calling this is up to the screen, since no method here starts the
     * timer.
     */
    fun startTimer() {
        customCountDownTimer.start(300000)
    }

}
