/*
 * Drives the SMS confirmation step. It checks the entered code, activates the temporary user, logs
 * in with the email as username and the confirmation code as password, then loads the person, the
 * related persons and the bonus total. Each step is an Rx call added to compositeDisposable, and
 * each step's success handler starts the next one. The chain therefore runs in order and ends at
 * the first warning or error. Results are written to SessionManager, and later steps read personId
 * and currentPerson from it. The UI observes getViewState, and only the bonus step posts
 * SuccessState.
 */
package com.caltatia.ui.login.register.smsvalidation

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
import com.caltatia.network.requests.guestrequests.ActivateTempUserRequest
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.ActivateTempUserResponse
import com.caltatia.network.responses.guestresponses.LoginResponse
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.or

class SMSValidationViewModel : BaseViewModel() {

    /**
     * Written with postValue from the subscribe callbacks. Observers get only the read-only
     * getViewState, so they cannot post states.
     */
    private val viewState = MutableLiveData<SMSValidationViewState>()
    val getViewState: LiveData<SMSValidationViewState> get() = viewState

    /**
     * Entry point from the screen. Validation fills errorList through BaseViewModel's addError. If
     * that list is not empty, the errors are posted as ValidationState and no request is sent. The
     * email is passed through to become the login username.
     */
    fun activateTempUser(tempPersonId: String, confirmationCode: String, isCommerceChecked: Boolean, isSeeHealthRecordChecked: Boolean, email: String) {
        activateTempUserValidation(confirmationCode)
        if (errorList.isNotEmpty()) {
            viewState.postValue(SMSValidationViewState.ValidationState(errorList))
            return
        }
        requestActivateTempUser(tempPersonId, confirmationCode, isCommerceChecked, isSeeHealthRecordChecked, email)
    }

    /**
     * The health-record flag is sent as the string "true" or "false", while the commerce flag
     * stays a Boolean. Only this step posts LoadingState; later steps ignore LOADING, so the UI
     * stays loading until a terminal state arrives.
     */
    private fun requestActivateTempUser(tempPersonId: String, confirmationCode: String, isCommerceChecked: Boolean, isSeeHealthRecordChecked: Boolean, email: String) {
        compositeDisposable.add(
            remoteDataSource.activateTempUser(ActivateTempUserRequest(tempPersonId, confirmationCode, isCommerceChecked, if (isSeeHealthRecordChecked) "true" else "false"))
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            viewState.postValue(SMSValidationViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val data = (resource.data as ActivateTempUserResponse)
                            // A false hasResult means the server refused activation, and its
                            // messageDetail is shown as a warning.
                            if (data.hasResult) {
                                // The confirmation code doubles as the login password.
                                requestLogin(email, confirmationCode)
                            } else {
                                viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            // The !! throws if an ERROR resource arrives without a message.
                            viewState.postValue(SMSValidationViewState.ErrorState(resource.message!!))
                        }
                    }
                }
        )
    }

    /**
     * The username is trimmed but the password is not, so the code is sent exactly as typed.
     */
    private fun requestLogin(username: String, password: String) {
        compositeDisposable.add(
            remoteDataSource.login("2.0", LoginRequest(username.trim(), password, SessionManager.deviceId, SessionManager.deviceInfo))
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val data = (resource.data as LoginResponse)
                            if (data.hasResult) {
                                // Must run before requestGetPerson, which reads
                                // SessionManager.personId.
                                saveTokenAndPersonId(data)
                                SessionManager.updateRememberMe(true)
                                requestGetPerson()
                            } else {
                                viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(SMSValidationViewState.ErrorState(resource.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Fetches the person whose id was just stored by the login step.
     */
    private fun requestGetPerson() {
        compositeDisposable.add(
            remoteDataSource.getPerson(GetPersonRequest(SessionManager.personId))
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val data = (resource.data as GetPersonResponse)
                            if (data.resultObject != null) {
                                // Sets both master and current person. requestGetCaltatiaBonus
                                // reads currentPerson's patientNumber, so this has to happen
                                // first.
                                savePerson(data.resultObject as Person)
                                // Fire-and-forget: it runs alongside the sub-person load, and its
                                // outcome never reaches the view state.
                                requestInsertMobileAppUser()
                                requestGetSubPersons()
                            } else {
                                viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(SMSValidationViewState.ErrorState(resource.message!!))
                    }
                }
        )
    }

    private fun requestGetSubPersons() {
        compositeDisposable.add(
            remoteDataSource.getPersonRelations(GetPersonRelationsRequest(SessionManager.personId))
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING ->
                            Unit
                        Status.SUCCESS -> {
                            val data = (resource.data as GetPersonRelationsResponse)
                            // Unlike the other steps, there is no hasResult or null check here;
                            // resultObject goes straight to SessionManager.
                            saveSubPersons(data.resultObject)
                            requestGetCaltatiaBonus()
                        }
                        Status.ERROR ->
                            viewState.postValue(SMSValidationViewState.ErrorState(resource.message!!))
                    }
                }
        )
    }

    /**
     * patientNumber is read through a safe call, so the request gets null if no current person is
     * set.
     */
    private fun requestGetCaltatiaBonus() {
        compositeDisposable.add(
            remoteDataSource.getCaltatiaBonus(GetCaltatiaBonusRequest(SessionManager.currentPerson?.patientNumber))
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val data = (resource.data as GetCaltatiaBonusResponse)
                            if (data.hasResult) {
                                // A null resultObject yields a null string, which goes through the
                                // utils or helper with "0" as its fallback argument. The success
                                // state is posted only after the total is stored.
                                SessionManager.updateTotalBonus(data.resultObject?.toString().or("0"))
                                viewState.postValue(SMSValidationViewState.SuccessState)
                            } else {
                                viewState.postValue(SMSValidationViewState.WarningState(data.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(SMSValidationViewState.ErrorState(resource.message!!))
                    }
                }
        )
    }

    /**
     * Registers this device and its FCM token for the logged-in person, using a fixed app version
     * string and platform name. The empty subscriber means no state is posted on loading, success
     * or error.
     */
    private fun requestInsertMobileAppUser() {
        compositeDisposable.add(
            remoteDataSource.insertMobileAppUser(
                InsertMobileAppUserRequest(
                    SessionManager.personId,
                    LangUtils.getLanguageCode(),
                    "4.9.3",
                    SessionManager.deviceId,
                    LangUtils.getDeviceLanguage(),
                    Build.MANUFACTURER + " " + Build.MODEL,
                    "Android",
                    Build.VERSION.RELEASE,
                    SessionManager.fcmToken,
                    getDeviceType(),
                    "3"
                )
            ).applyThreads()
                .subscribe {
                }
        )
    }

    /**
     * Clears earlier errors first so a retry starts fresh. Because of the trim, a whitespace-only
     * code such as "  " counts as empty.
     */
    private fun activateTempUserValidation(confirmationCode: String) {
        clearErrorList()
        if (TextUtils.isEmpty(confirmationCode.trim())) {
            addError(R.string.confirmation_code_empty_warning)
        }
    }

    private fun saveTokenAndPersonId(data: LoginResponse) {
        with(SessionManager) {
            // Either !! throws if hasResult is true but the result lacks a token or personId.
            updateToken(data.resultObject!!.token!!)
            updatePersonId(data.resultObject!!.personId!!)
        }
    }

    private fun savePerson(person: Person) {
        with(SessionManager) {
            updateMasterPerson(person)
            updateCurrentPerson(person)
        }
    }

    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(subPersons)
    }

    /**
     * Constant device type sent with the FCM token in the insert request.
     */
    private fun getDeviceType(): String  = "fcm"
}
