/*
 * Runs the one-time-code step of adding a family profile: the screen first pushes its inputs in
 * through the update setters, then either confirms a code or asks for a new one. Confirming runs a
 * fixed chain: requestConfirmRelationRequest, then requestGetPerson, then requestGetSubPersons,
 * and only the last of these posts SuccessState. Resending uses the same stored fields, replaces
 * confirmationToken with the one returned, and clears the captcha fields that isResendAvailable
 * reads. Every call adds its subscription to compositeDisposable, and every result reaches the
 * screen as a view state posted through viewState.
 */
package com.caltatia.ui.managefamily.addnewprofile.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.membershiprequests.ConfirmRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.SendRelationRequestRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.membershipresponses.FindPersonResultObject
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.CustomCountDownTimer
import com.caltatia.utils.applyThreads

/**
 * Requests read the stored fields when they are built, so each update setter must run before the
 * call that depends on it. A later update does not change a request that is already in flight.
 */
class AddNewProfileOTPValidationViewModel : BaseViewModel() {

    /**
     * Results are posted with postValue, so they can come from background subscribers. If two
     * values are posted before the main thread runs, LiveData delivers only the last one.
     */
    private val viewState = MutableLiveData<AddNewProfileOTPValidationViewState>()

    val getViewState: LiveData<AddNewProfileOTPValidationViewState>
        get() = viewState

    /**
     * The timer writes into its own MutableLiveData, and getCustomCountDownTimer exposes that same
     * object without wrapping it.
     */
    private val customCountDownTimer = CustomCountDownTimer(MutableLiveData())

    val getCustomCountDownTimer: LiveData<Pair<String, Boolean>>
        get() = customCountDownTimer.timerState

    /**
     * The screen supplies the first value. Each successful resend replaces it, so a confirmation
     * always sends the token from the most recent successful send.
     */
    private var confirmationToken: String? = null

    private var identityNumberOrEmail: String? = null

    private var birthDate: String? = null

    /**
     * Only personId is read from this object, as the target of the relation request.
     */
    private var person: FindPersonResultObject? = null

    /**
     * The value is converted to a String when sent. A null stays null rather than becoming the
     * text "null".
     */
    private var relationTypeId: Int? = null

    /**
     * This starts as false, so isResendAvailable returns true until
     * requestCheckCloudFlareAvailable stores a result.
     */
    private var isCloudFlareAvailable: Boolean = false

    private var cloudFlareToken: String? = null

    fun updateConfirmationToken(value: String?) {
        this.confirmationToken = value
    }

    fun updateIdentityNumberOrEmail(value: String?) {
        this.identityNumberOrEmail = value
    }

    fun updateBirthDate(value: String?) {
        this.birthDate = value
    }

    fun updatePerson(value: FindPersonResultObject?) {
        this.person = value
    }

    fun updateRelationTypeId(value: Int?) {
        this.relationTypeId = value
    }

    fun isCloudFlareAvailable(): Boolean {
        return isCloudFlareAvailable
    }

    fun updateCloudFlareAvailable(value: Boolean) {
        this.isCloudFlareAvailable = value
    }

    fun updateCloudFlareToken(value: String?) {
        this.cloudFlareToken = value
    }

    /**
     * LOADING posts nothing here, so the screen gets no loading state for this check.
     */
    fun requestCheckCloudFlareAvailable() {
        compositeDisposable.addAll(
            remoteDataSource
                .checkCloudFlareAvailable()
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            val checkCloudFlareAvailableResponse =
                                it.data!!
                            when (checkCloudFlareAvailableResponse.hasResult) {
                                true -> {
                                    // The server result becomes the flag as it arrives. A true
                                    // flag with no token yet makes isResendAvailable return false.
                                    updateCloudFlareAvailable(checkCloudFlareAvailableResponse.resultObject)
                                    viewState.postValue(AddNewProfileOTPValidationViewState.CheckCloudFlareSuccessState)
                                }
                                false -> {
                                    viewState.postValue(
                                        AddNewProfileOTPValidationViewState.WarningState(
                                            checkCloudFlareAvailableResponse.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                AddNewProfileOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * The confirmationToken sent is whatever is stored when this is called, paired with the code
     * typed by the user.
     */
    fun requestConfirmRelationRequest(confirmationCode: String) {
        compositeDisposable.addAll(
            remoteDataSource
                .confirmRelationRequest(
                    ConfirmRelationRequestRequest(
                        this@AddNewProfileOTPValidationViewModel.confirmationToken,
                        confirmationCode
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        // Only this step and the resend post LoadingState. The two follow-up
                        // requests ignore LOADING, so the loading state stays until SuccessState,
                        // a warning or an error arrives.
                        Status.LOADING -> {
                            viewState.postValue(AddNewProfileOTPValidationViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val confirmRelationRequestResponse =
                                it.data!!
                            when (confirmRelationRequestResponse.hasResult) {
                                // A confirmed code does not finish the flow yet: the session
                                // person and relations are reloaded first, and success is posted
                                // only at the end of that chain.
                                true -> {
                                    requestGetPerson()
                                }
                                false -> {
                                    viewState.postValue(
                                        AddNewProfileOTPValidationViewState.WarningState(
                                            confirmRelationRequestResponse.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                AddNewProfileOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    // Resending is possible when no captcha is required or a captcha token is present.
    fun isResendAvailable(): Boolean {
        // For example, a true flag with a null token gives false, while a true flag with any
        // token, even an empty one, gives true.
        return !isCloudFlareAvailable || cloudFlareToken != null
    }

    fun refreshCode() {
        // This is the public entry point for a resend. It reuses the same person, relation type,
        // identity and birth date that were set for the original send.
        requestSendRelationRequest()
    }

    private fun requestSendRelationRequest() {
        compositeDisposable.addAll(
            remoteDataSource
                .sendRelationRequest(
                    SendRelationRequestRequest(
                        SessionManager.personId,
                        person?.personId,
                        relationTypeId?.toString(),
                        identityNumberOrEmail,
                        birthDate,
                        cloudFlareToken
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            viewState.postValue(AddNewProfileOTPValidationViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val sendRelationshipResponse = it.data!!
                            when (sendRelationshipResponse.hasResult) {
                                true -> {
                                    // If resultObject is null, the stored token becomes null, and
                                    // a later confirmation sends a null token.
                                    updateConfirmationToken(sendRelationshipResponse.resultObject?.confirmationToken)
                                    // Both captcha fields are reset after each successful send. So
                                    // isResendAvailable returns true again without a new token,
                                    // until another availability check sets the flag back to true.
                                    updateCloudFlareAvailable(false)
                                    updateCloudFlareToken(null)
                                    viewState.postValue(AddNewProfileOTPValidationViewState.RefreshState)
                                }
                                false -> {
                                    viewState.postValue(AddNewProfileOTPValidationViewState.WarningState(sendRelationshipResponse.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                AddNewProfileOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * This reloads the session person using SessionManager.currentPerson?.personId. The relations
     * request after it uses SessionManager.personId instead.
     */
    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource
                .getPerson(
                    GetPersonRequest(
                        SessionManager.currentPerson?.personId
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            val getPersonResponse = it.data!!
                            // This step branches on whether resultObject is null, not on hasResult
                            // as the other responses do.
                            when (getPersonResponse.resultObject != null) {
                                true -> {
                                    // The session person is saved before relations are requested,
                                    // so it stays updated even if the relations call then fails.
                                    savePerson(getPersonResponse.resultObject!!)
                                    requestGetSubPersons()
                                }
                                false -> {
                                    viewState.postValue(
                                        AddNewProfileOTPValidationViewState.WarningState(
                                            getPersonResponse.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                AddNewProfileOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * This is the last step of the confirmation chain and has no hasResult or warning branch.
     * resultObject is passed straight on, and success follows.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource
                .getPersonRelations(
                    GetPersonRelationsRequest(SessionManager.personId)
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            val response = it.data!!
                            saveSubPersons(response.resultObject)
                            // SuccessState is posted only after both the person and the relation
                            // list have been written to SessionManager.
                            viewState.postValue(AddNewProfileOTPValidationViewState.SuccessState)
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                AddNewProfileOTPValidationViewState.ErrorState(
                                    it.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    private fun savePerson(person: Person) {
        // This writes into the shared session, so other screens that read SessionManager see the
        // refreshed person.
        SessionManager.updateCurrentPerson(person)
    }

    private fun saveSubPersons(personRelations: ArrayList<PersonRelation>) {
        // This replaces the session's relation list with the list returned by the server.
        SessionManager.updateSubPersons(personRelations)
    }

    fun startTimer(endTime: Long) {
        // endTime is handed to the timer unchanged. The timer then publishes its ticks through
        // getCustomCountDownTimer.
        customCountDownTimer.startWithEndTime(endTime)
    }
}
