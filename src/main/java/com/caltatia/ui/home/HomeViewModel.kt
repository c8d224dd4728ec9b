/*
 * Drives the home screen's startup checks by chaining remote calls. Each call hands off to the
 * next one inside its own subscriber, and each step writes results into SessionManager for later
 * steps to read. The main chain runs: fetch the person, then relations, then bonus, then
 * notification count, then doctor wait rooms. After that, local checks run in order: agreements,
 * the 18-years check, password change, and communication options. Each path ends by posting
 * exactly one terminal HomeViewState to viewState, which the UI observes through getViewState.
 * Subscriptions are added to the base class's compositeDisposable.
 */
package com.caltatia.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.generalrequests.AddStatisticRequest
import com.caltatia.network.requests.membershiprequests.GetCaltatiaBonusRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.membershiprequests.LogoutRequest
import com.caltatia.network.requests.membershiprequests.UpdatePersonAgreementsRequest
import com.caltatia.network.requests.notificationrequests.GetNotificationCountRequest
import com.caltatia.network.requests.profilerequests.Check18YearsOldRemoveRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.requests.profilerequests.UpdateKVKKInfoReadRequest
import com.caltatia.network.requests.videocallrequests.GetDoctorWaitRoomsGeneralRequest
import com.caltatia.network.responses.membershipresponses.GetCaltatiaBonusResponse
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.membershipresponses.LogoutResponse
import com.caltatia.network.responses.notificationresponses.GetNotificationCountResponse
import com.caltatia.network.responses.profileresponses.Check18YearsOldRemoveResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.network.responses.videocallresponses.GetDoctorWaitRoomsGeneralResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import com.caltatia.utils.or

import java.net.NetworkInterface

class HomeViewModel : BaseViewModel() {

    /**
     * Only this class writes the state. It uses postValue, so the subscribers can update it
     * whatever thread they run on; outside code sees only the read-only LiveData below.
     */
    private val viewState = MutableLiveData<HomeViewState>()
    val getViewState: LiveData<HomeViewState> get() = viewState

    /**
     * Entry point of the startup chain. LOADING here is the only place that shows the loader for
     * the whole sequence, because the chained calls that follow either ignore LOADING or are
     * called with isLoadingWillShow = false.
     */
    fun requestGetPerson(personId: String?) {
        val request = GetPersonRequest(personId)

        compositeDisposable.add(
            remoteDataSource.getPerson(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        Status.LOADING -> viewState.postValue(HomeViewState.LoadingState)

                        Status.SUCCESS -> {
                            // If the server returns no person, the chain stops here with
                            // SuccessState. Relations, bonus, notifications and the later checks
                            // are then skipped, and SessionManager keeps its previous person.
                            val resultObject = (response.data as GetPersonResponse).resultObject
                            if (resultObject != null) {
                                // The order matters: savePerson must run first, because the
                                // following requests read SessionManager.currentPerson for their
                                // ids and patient number.
                                savePerson(resultObject)
                                requestGetSubPersons()
                            } else {
                                viewState.postValue(HomeViewState.SuccessState)
                            }
                        }

                        Status.ERROR -> {
                            // ERROR responses are expected to carry a message; the !! makes a null
                            // message throw inside the subscriber instead of posting a state.
                            viewState.postValue(HomeViewState.ErrorState(response.message!!))
                        }
                    }
                })
    }

    private fun requestGetSubPersons() {
        // Relations are requested for SessionManager.personId, not for the personId that was
        // passed to requestGetPerson.
        val request = GetPersonRelationsRequest(SessionManager.personId)

        compositeDisposable.add(
            remoteDataSource.getPersonRelations(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        // Ignored so the loader posted by requestGetPerson is not posted a second
                        // time.
                        Status.LOADING -> Unit //do nothing

                        Status.SUCCESS -> {
                            val resultObject = (response.data as GetPersonRelationsResponse).resultObject
                            saveSubPersons(resultObject)
                            // Passing false keeps the already visible loader from being posted
                            // again by the bonus request.
                            requestGetCaltatiaBonus(false)
                        }

                        Status.ERROR -> {
                            viewState.postValue(HomeViewState.ErrorState(response.message!!))
                        }
                    }
                })
    }

    /**
     * Can be called on its own, where the default true shows the loader, or from the chain with
     * false. Either way it continues into the notification count.
     */
    fun requestGetCaltatiaBonus(isLoadingWillShow: Boolean = true) {
        val request = GetCaltatiaBonusRequest(SessionManager.currentPerson?.patientNumber)

        compositeDisposable.add(
            remoteDataSource.getCaltatiaBonus(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow) {
                                viewState.postValue(HomeViewState.LoadingState)
                            }
                        }

                        Status.SUCCESS -> {
                            val resultObject = (response.data as GetCaltatiaBonusResponse).resultObject
                            // When resultObject is null, the safe call yields null, which is
                            // passed through `or` together with "0" before it reaches
                            // SessionManager.
                            SessionManager.updateTotalBonus(resultObject?.toString().or("0"))
                            requestGetNotificationCount(false)
                        }

                        Status.ERROR -> {
                            // A failed bonus lookup does not stop the chain. It goes straight on
                            // to the notification count, unlike the other steps, which post
                            // ErrorState.
                            requestGetNotificationCount(false)
                        }
                    }
                })
    }

    fun requestGetNotificationCount(isLoadingWillShow: Boolean = true) {
        val request = GetNotificationCountRequest(SessionManager.currentPerson?.personId)

        compositeDisposable.add(
            remoteDataSource.getNotificationCount(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow) {
                                viewState.postValue(HomeViewState.LoadingState)
                            }
                        }
                        Status.SUCCESS -> {
                            val resultObject = (response.data as GetNotificationCountResponse).resultObject
                            // Only the first element's notificationCount is stored. An empty or
                            // null list leaves the stored count unchanged, but the chain still
                            // moves on.
                            if (!resultObject.isNullOrEmpty()) {
                                SessionManager.updateNotificationCount(resultObject.first().notificationCount.or("0"))
                            }
                            requestGetDoctorWaitRoomsGeneral()
                        }
                        Status.ERROR -> {
                            viewState.postValue(HomeViewState.ErrorState(response.message!!))
                        }
                    }
                })
    }

    private fun requestGetDoctorWaitRoomsGeneral() {
        val request = GetDoctorWaitRoomsGeneralRequest(
            SessionManager.currentPerson?.personId, SessionManager.currentPerson?.patientNumber
        )

        compositeDisposable.add(
            remoteDataSource.getDoctorWaitRoomsGeneral(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        Status.LOADING -> Unit
                        Status.SUCCESS -> {
                            val body = (response.data as GetDoctorWaitRoomsGeneralResponse)

                            // Both conditions are needed: a response with hasResult but a null
                            // resultObject falls through to checkUser like a negative result.
                            if (body.hasResult && body.resultObject != null) {
                                viewState.postValue(HomeViewState.DoctorWaitingState(body.resultObject))
                            } else {
                                // No waiting doctor, so the local popup checks start here.
                                checkUser()
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(HomeViewState.ErrorState(response.message!!))
                        }
                    }
                })
    }

    fun requestCheck18YearsOldRemove() {
        val request = Check18YearsOldRemoveRequest(SessionManager.currentPerson?.personId)

        compositeDisposable.add(
            remoteDataSource.check18YearsOldRemove(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        Status.LOADING -> Unit //do nothing
                        Status.SUCCESS -> {
                            val result = response.data as Check18YearsOldRemoveResponse

                            // Any positive count triggers removal. For example, a resultObject of
                            // 2 posts RemoveSubPersonState, while 0 (or hasResult false) continues
                            // to the password-change check.
                            if (result.hasResult && result.resultObject > 0) {
                                viewState.postValue(HomeViewState.RemoveSubPersonState)
                            } else {
                                checkPasswordChangeRequired()
                            }
                        }
                        Status.ERROR -> viewState.postValue(HomeViewState.ErrorState(response.message!!))
                    }
                }
        )
    }

    fun requestLogout() {
        val request = LogoutRequest(SessionManager.personId)

        compositeDisposable.add(
            remoteDataSource.logout(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status){
                        Status.LOADING -> viewState.postValue(HomeViewState.LoadingState)
                        Status.SUCCESS -> {
                            val body = response.data as LogoutResponse
                            // A response without a result does not sign out. It shows the server's
                            // messageDetail as a warning, and the session stays as it was.
                            if (body.hasResult){
                                viewState.postValue(HomeViewState.SignOutState)
                            }
                            else{
                                viewState.postValue(HomeViewState.WarningState(body.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(HomeViewState.ErrorState(response.message!!))
                        }
                    }
                }
        )
    }

    fun requestUpdatePersonAgreements() {
        // All three agreement flags are sent as true in a single request.
        val request = UpdatePersonAgreementsRequest(SessionManager.personId, true, true, true)

        compositeDisposable.add(
            remoteDataSource.updatePersonAgreements(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        Status.LOADING -> viewState.postValue(HomeViewState.LoadingState)
                        Status.SUCCESS -> {
                            // Clears the popup flag locally so that a later checkAgreementsStatus
                            // will not show the agreements again. The flow then resumes at the
                            // 18-years check, where it would have gone without the popup.
                            SessionManager.updateMasterPersonShowKvkkPopUp(false)
                            requestCheck18YearsOldRemove()
                        }
                        Status.ERROR -> {
                            viewState.postValue(HomeViewState.ErrorState(response.message!!))
                        }
                    }
                }
        )
    }

    fun requestUpdateKVKKInfoRead() {
        val request = UpdateKVKKInfoReadRequest(
            SessionManager.currentPerson?.personId, getLocalIpAddress()
        )

        compositeDisposable.add(
            remoteDataSource.updateKVKKInfoRead(request)
                .applyThreads()
                .subscribe { response ->
                    when (response.status) {
                        Status.LOADING -> viewState.postValue(HomeViewState.LoadingState)
                        Status.SUCCESS -> {
                            // After the KVKK info is marked read, the flow skips the 18-years
                            // check and goes directly to the password-change step.
                            checkPasswordChangeRequired()
                        }
                        Status.ERROR -> {
                            viewState.postValue(HomeViewState.ErrorState(response.message!!))
                        }
                    }
                })
    }

    /**
     * The device id comes from SessionManager, and the two string constants are fixed. The
     * response is never observed, so neither success nor failure changes viewState.
     */
    fun requestAddStatistic(type: String) {
        val request = AddStatisticRequest(
            SessionManager.personId,
            SessionManager.deviceId,
            "android",
            type,
            "assistant"
        )

        compositeDisposable.add(
            remoteDataSource.addStatistic(request)
                .applyThreads()
                .subscribe{}
        )
    }

    /**
     * The counter only advances while remind-later is active. It feeds the modulo check in
     * checkAgreementPopupRemindLater: for example, a count of 4 skips the popup and 6 shows it.
     */
    fun setRemindLaterCount() {
        if (SessionManager.isAgreementPopupRemindLater) {
            SessionManager.updateRemindLaterCount(SessionManager.remindLaterCount.plus(1))
        }
    }

    /**
     * private functionals
     * */
    private fun checkUser() {
        // Agreement checks run only when the selected person is the session's own personId. When a
        // related person is selected, the flow goes straight to SuccessState.
        if (SessionManager.currentPerson?.personId == SessionManager.personId) {
            checkAgreementsStatus()
        } else {
            viewState.postValue(HomeViewState.SuccessState)
        }
    }

    private fun checkAgreementsStatus() {
        // Comparing with == true treats a null masterPerson or a null flag as false, which leads
        // to the 18-years check.
        if (SessionManager.masterPerson?.showKvkkPopUp == true) {
            checkAgreementPopupRemindLater()
        } else {
            requestCheck18YearsOldRemove()
        }
    }

    private fun checkAgreementPopupRemindLater() {
        if (!SessionManager.isAgreementPopupRemindLater) {
            viewState.postValue(HomeViewState.NewAgreementsState)
        } else {
            // The popup reappears every third count. Counts 0, 3 and 6 show it, while 1, 2, 4 and
            // 5 continue to the 18-years check.
            if (SessionManager.remindLaterCount % 3 == 0) {
                viewState.postValue(HomeViewState.NewAgreementsState)
            } else {
                requestCheck18YearsOldRemove()
            }
        }
    }

    fun checkPasswordChangeRequired(){
        // Like the other flag checks, a null masterPerson counts as "not required" and moves on to
        // the communication options.
        if (SessionManager.masterPerson?.isPasswordChangeRequired == true){
            viewState.postValue(HomeViewState.ChangePasswordState)
        }
        else{
            checkCommOptionsStatus()
        }
    }

    fun checkCommOptionsStatus() {
        // This is the last check in the chain: either the contact-options popup or the final
        // SuccessState is posted.
        if (SessionManager.masterPerson?.showCommOptionsPopup == true) {
            viewState.postValue(HomeViewState.ContactOptionsState)
        } else {
            viewState.postValue(HomeViewState.SuccessState)
        }
    }

    private fun savePerson(person: Person) {
        SessionManager.updateCurrentPerson(person)
    }

    private fun saveSubPersons(personRelations: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(personRelations)
    }

    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
     * IPv6. It returns null when only loopback addresses exist, when there are no interfaces, or
     * when the enumeration throws.
     */
    private fun getLocalIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface = en.nextElement()
                val enumIpAddr = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        // The first match wins, so on devices with several active interfaces the
                        // result depends on the order in which the platform lists them.
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }
}
