/*
 * Drives the one-time-code step of changing the account phone number, holding values the screen
 * feeds in and turning each network result into a view state. Confirming a code sends the stored
 * confirmation token with the typed code. On success it reloads the person and then the person
 * relations, writes both into SessionManager, and only then posts SuccessState. Resending sends
 * the stored phone, password and CloudFlare token, keeps the new confirmation token and posts
 * RefreshState. The setters must run before these requests, because each request reads the fields
 * when it is called.
 */
package com.caltatia.ui.settings.updatephone.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.guestrequests.ChangePhoneRequestRequest
import com.caltatia.network.requests.membershiprequests.ChangePhoneConfirmRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.ChangePhoneConfirmResponse
import com.caltatia.network.responses.guestresponses.ChangePhoneRequestResponse
import com.caltatia.network.responses.guestresponses.CheckCloudFlareAvailableResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.applyThreads

class UpdatePhoneOTPValidationViewModel : BaseViewModel() {

    /**
     * Token from a change-phone request that ties a typed code to that request; it is replaced on
     * each successful resend.
     */
    private var confirmationToken: String? = null
    private var phone: String? = null
    private var password: String? = null
    /**
     * Whether a resend needs a CloudFlare token; set by requestCheckCloudFlareAvailable and
     * cleared after a successful resend.
     */
    private var isCloudFlareAvailable = false
    private var cloudFlareToken: String? = null

    /**
     * Written with postValue so callbacks on any thread can update it; LiveData keeps only the
     * latest pending value, so states posted in quick succession may reach the observer as just
     * the last one.
     */
    private val viewState = MutableLiveData<UpdatePhoneOTPValidationViewState>()
    val getViewState: LiveData<UpdatePhoneOTPValidationViewState> = viewState

    /**
     * Countdown state for the resend wait, passed unchanged to the view through
     * getCustomCountDownTimer.
     */
    private val customCountDownTimer = CustomCountDownTimer(MutableLiveData())
    val getCustomCountDownTimer = customCountDownTimer.timerState

    fun updateConfirmationToken(value: String?) {
        confirmationToken = value
    }

    fun updatePhone(value: String?) {
        phone = value
    }

    fun updatePassword(value: String?) {
        password = value
    }

    fun isCloudFlareAvailable(): Boolean = isCloudFlareAvailable

    fun updateCloudFlareAvailable(value: Boolean) {
        isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        cloudFlareToken = value
    }

    /**
     * The flag is stored before CheckCloudFlareSuccessState is posted, so an observer calling
     * isCloudFlareAvailable or isResendAvailable on that state sees the new value.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(remoteDataSource.checkCloudFlareAvailable().applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    val result = it.data as CheckCloudFlareAvailableResponse
                    if (result.hasResult) {
                        updateCloudFlareAvailable(result.resultObject)
                        viewState.postValue(UpdatePhoneOTPValidationViewState.CheckCloudFlareSuccessState)
                    } else {
                        viewState.postValue(UpdatePhoneOTPValidationViewState.WarningState(result.messageDetail))
                    }
                }
                Status.ERROR -> {
                    viewState.postValue(UpdatePhoneOTPValidationViewState.ErrorState(it.message!!))
                }
            }
        })
    }

    /**
     * Needs confirmationToken already set, by updateConfirmationToken or a prior resend; success
     * posts nothing here and instead starts the reload chain that ends in requestGetSubPersons.
     */
    fun requestChangePhoneConfirm(confirmationCode: String) {
        compositeDisposable.addAll(remoteDataSource.changePhoneConfirm(ChangePhoneConfirmRequest(confirmationToken, confirmationCode)).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> {
                    viewState.postValue(UpdatePhoneOTPValidationViewState.LoadingState)
                }
                Status.SUCCESS -> {
                    val result = it.data as ChangePhoneConfirmResponse
                    if (result.hasResult) {
                        requestGetPerson()
                    } else {
                        viewState.postValue(UpdatePhoneOTPValidationViewState.WarningState(result.messageDetail))
                    }
                }
                Status.ERROR -> {
                    viewState.postValue(UpdatePhoneOTPValidationViewState.ErrorState(it.message!!))
                }
            }
        })
    }

    /**
     * A flag of false gives true whatever the token; a flag of true with a null token gives false;
     * a flag of true with a token set gives true.
     */
    fun isResendAvailable(): Boolean {
        return !isCloudFlareAvailable || cloudFlareToken != null
    }

    fun refreshCode() {
        requestChangePhoneRequest()
    }

    private fun requestChangePhoneRequest() {
        // The current person id, session person id, phone, password and token are all read at call
        // time.
        compositeDisposable.addAll(remoteDataSource.changePhoneRequest(ChangePhoneRequestRequest(SessionManager.currentPerson?.personId, SessionManager.personId, phone, password, cloudFlareToken)).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> {
                    viewState.postValue(UpdatePhoneOTPValidationViewState.LoadingState)
                }
                Status.SUCCESS -> {
                    val result = it.data as ChangePhoneRequestResponse
                    if (result.hasResult) {
                        val resultObject = result.resultObject
                        updateConfirmationToken(resultObject?.confirmationToken)
                        // Clearing both makes isResendAvailable true again and keeps this token
                        // out of the next request until new values are set.
                        updateCloudFlareAvailable(false)
                        updateCloudFlareToken(null)
                        viewState.postValue(UpdatePhoneOTPValidationViewState.RefreshState)
                    } else {
                        viewState.postValue(UpdatePhoneOTPValidationViewState.WarningState(result.messageDetail))
                    }
                }
                Status.ERROR -> {
                    viewState.postValue(UpdatePhoneOTPValidationViewState.ErrorState(it.message!!))
                }
            }
        })
    }

    /**
     * LOADING posts nothing here or in requestGetSubPersons, so the LoadingState from the confirm
     * step stays the last posted state until the chain ends.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(remoteDataSource.getPerson(GetPersonRequest(SessionManager.personId)).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    val response = it.data as GetPersonResponse
                    val result = response.resultObject
                    // A null resultObject ends the chain with a warning, so relations are not
                    // fetched and SuccessState is not posted.
                    if (result != null) {
                        savePerson(result)
                        requestGetSubPersons()
                    } else {
                        viewState.postValue(UpdatePhoneOTPValidationViewState.WarningState(response.messageDetail))
                    }
                }
                Status.ERROR -> {
                    viewState.postValue(UpdatePhoneOTPValidationViewState.ErrorState(it.message!!))
                }
            }
        })
    }

    private fun requestGetSubPersons() {
        compositeDisposable.addAll(remoteDataSource.getPersonRelations(GetPersonRelationsRequest(SessionManager.personId)).applyThreads().subscribe {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    val response = it.data as GetPersonRelationsResponse
                    // Relations are saved before SuccessState is posted, so an observer reacting
                    // to it finds SessionManager already updated.
                    saveSubPersons(response.resultObject)
                    viewState.postValue(UpdatePhoneOTPValidationViewState.SuccessState)
                }
                Status.ERROR -> {
                    viewState.postValue(UpdatePhoneOTPValidationViewState.ErrorState(it.message!!))
                }
            }
        })
    }

    /**
     * The same fetched person becomes both the master and the current person.
     */
    private fun savePerson(person: Person) {
        SessionManager.updateMasterPerson(person)
        SessionManager.updateCurrentPerson(person)
    }

    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) =
            SessionManager.updateSubPersons(subPersons)

    fun startTimer(endTime: Long) {
        customCountDownTimer.startWithEndTime(endTime)
    }
}
