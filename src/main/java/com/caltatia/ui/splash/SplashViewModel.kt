/*
 * Drives the splash screen's startup checks and publishes one SplashViewState for the screen to
 * observe. Construction starts a Firebase Messaging token fetch when none is stored. The screen
 * then calls requestCheckVersion, and that result picks a path. If remember-me is active, the
 * device registration and the person load run side by side. Only the person load goes on to fetch
 * relations and post the final state. All session data is written to SessionManager before a
 * SuccessState is posted.
 */
package com.caltatia.ui.splash

import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.requests.guestrequests.CheckVersionRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.guestresponses.CheckVersionResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.LangUtils
import com.caltatia.utils.applyThreads
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

class SplashViewModel : BaseViewModel() {

    /**
     * Kept private so only this class sets the state, and it is exposed read-only through
     * getViewState; postValue lets subscriber callbacks set it from any thread.
     */
    private val viewState = MutableLiveData<SplashViewState>()
    val getViewState: LiveData<SplashViewState> = viewState

    /**
     * The token fetch runs on its own and is not awaited by the version check.
     */
    init {
        getFirebaseToken()
    }

    /**
     * Sends the fixed version "5.0.1" with the type from getVersionType; the screen must call
     * this, since init does not.
     */
    fun requestCheckVersion() {
        compositeDisposable.addAll(
            remoteDataSource.checkVersion(CheckVersionRequest("5.0.1", getVersionType()))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            val response = it.data as CheckVersionResponse

                            // A false hasResult gives WarningState, a hasRecord that is false or
                            // missing gives UpdateState, remember-me off gives SuccessState, and
                            // otherwise the two session requests are started.
                            if (response.hasResult) {
                                if (response.resultObject?.hasRecord == true) {
                                    if (SessionManager.isRememberMeActive) {
                                        // The registration result is not used, so only the
                                        // requestGetPerson chain decides which state the screen
                                        // receives.
                                        requestInsertMobileAppUser()
                                        requestGetPerson()
                                    } else {
                                        viewState.postValue(SplashViewState.SuccessState)
                                    }
                                } else {
                                    viewState.postValue(SplashViewState.UpdateState)
                                }
                            } else {
                                viewState.postValue(SplashViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(SplashViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * The FCM token is read from SessionManager when this runs, so it holds whatever
     * getFirebaseToken has stored by then.
     */
    private fun requestInsertMobileAppUser() {
        compositeDisposable.addAll(
            remoteDataSource.insertMobileAppUser(
                InsertMobileAppUserRequest(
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
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            // ignore
                        }
                        Status.ERROR -> {

                        }
                    }
                }
        )
    }

    private fun requestGetPerson() {
        compositeDisposable.addAll(
            remoteDataSource.getPerson(
                GetPersonRequest(
                    SessionManager.personId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetPersonResponse
                            val person = response.resultObject

                            // A null person still posts SuccessState and skips the relations
                            // request. A found person is saved first, so the session holds it
                            // before relations load.
                            person?.let { subPerson ->
                                savePerson(subPerson)
                                requestGetSubPersons()
                            } ?: run {
                                viewState.postValue(SplashViewState.SuccessState)
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(SplashViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource.getPersonRelations(
                GetPersonRelationsRequest(
                    SessionManager.personId
                )
            )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            val response = it.data as GetPersonRelationsResponse
                            val subPersons = response.resultObject

                            // Relations are stored before SuccessState is posted, so an observer
                            // that reacts to success finds the session filled.
                            saveSubPersons(subPersons)

                            viewState.postValue(SplashViewState.SuccessState)
                        }
                        Status.ERROR -> {
                            viewState.postValue(SplashViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    private fun savePerson(person: Person) {
        // The same object becomes both the master and the current person.
        SessionManager.updateMasterPerson(person)
        SessionManager.updateCurrentPerson(person)
    }

    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(subPersons)
    }

    private fun getFirebaseToken() {
        // The fetch runs only when no token is stored. A failure is only logged and not retried
        // here, so the stored token stays empty.
        if (SessionManager.fcmToken.isEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.d("getFirebaseToken", "error: ${task.exception?.message}")
                        return@OnCompleteListener
                    }

                    val token = task.result
                    SessionManager.updateFcmToken(token!!)
                }
            )
        }
    }

    /**
     * Sent as the version type in the CheckVersionRequest.
     */
    private fun getVersionType(): String {
        return "ANDROID"
    }

    /**
     * Sent as the device type in the registration request.
     */
    private fun getDeviceType(): String {
        return "fcm"
    }

}
