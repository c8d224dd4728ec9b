/*
 * Books a hospital or online appointment and pays with LifeClub through remoteDataSource, posting
 * each outcome to viewState as a GetAppointmentViewState. A successful booking does not end at
 * once: it starts a chain that reloads the current person, stores it in SessionManager, then
 * reloads the person's relations and stores them, and only then posts SuccessState. Any step that
 * answers without a result posts WarningState with the server's messageDetail, and an ERROR status
 * posts ErrorState, which stops the chain at that step. Each Rx subscription is added to
 * compositeDisposable from BaseViewModel.
 */
package com.caltatia.ui.appointments.getappointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Person
import com.caltatia.data.models.PersonRelation
import com.caltatia.network.requests.appointmentrequests.AddAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.AddVideoAppointmentRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.paymentrequests.PayWithLifeClubRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.network.responses.appointmentresponses.AddAppointmentResponse
import com.caltatia.network.responses.appointmentresponses.AddVideoAppointmentResponse
import com.caltatia.network.responses.appointmentresponses.AddVideoAppointmentResultObject
import com.caltatia.network.responses.membershipresponses.GetPersonResponse
import com.caltatia.network.responses.paymentresponses.PayWithLifeClubResponse
import com.caltatia.network.responses.profileresponses.GetPersonRelationsResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class GetAppointmentViewModel : BaseViewModel() {

    /**
     * Set only by a successful online booking. It stays null after hospital bookings, and a later
     * successful online booking overwrites it.
     */
    var videoAppointmentResultObject: AddVideoAppointmentResultObject? = null
        private set(value) {
            field = value
        }

    /**
     * Only this class posts values; observers read them through getViewState as read-only
     * LiveData.
     */
    private val viewState = MutableLiveData<GetAppointmentViewState>()
    val getViewState: LiveData<GetAppointmentViewState>
        get() = viewState

    /**
     * Starts as an empty string, not null. It becomes null when a successful online booking has no
     * resultObject or no credit id, because the value is read with a safe call.
     */
    var lifeClubCreditId: String? = ""
        private set(value) {
            field = value
        }

    /**
     * Books a hospital appointment. On success the session data is refreshed before the screen is
     * told, so SuccessState arrives only after requestGetSubPersons finishes.
     */
    fun requestAddHospitalAppointment(addAppointmentRequest: AddAppointmentRequest) {
        compositeDisposable.addAll(
            remoteDataSource.addAppointment(addAppointmentRequest)
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        // LoadingState is posted only here and in the other public requests; the
                        // chained person and relation requests post nothing on LOADING, so the
                        // screen stays in its loading state until the chain ends.
                        Status.LOADING -> viewState.postValue(GetAppointmentViewState.LoadingState)
                        Status.SUCCESS -> {
                            val addAppointmentResponse = (it.data as AddAppointmentResponse)

                            when {
                                // hasResult decides between continuing the chain and showing a
                                // warning; a SUCCESS status alone is not enough.
                                addAppointmentResponse.hasResult -> {
                                    requestGetPerson()
                                }
                                else -> {
                                    viewState.postValue(
                                        GetAppointmentViewState.WarningState(
                                            addAppointmentResponse.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR ->
                            viewState.postValue(GetAppointmentViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    fun requestAddOnlineAppointment(addVideoAppointmentRequest: AddVideoAppointmentRequest) {
        compositeDisposable.addAll(
            remoteDataSource.addVideoAppointment(addVideoAppointmentRequest)
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(GetAppointmentViewState.LoadingState)
                        Status.SUCCESS -> {
                            val addOnlineAppointmentResponse =
                                (it.data as AddVideoAppointmentResponse)

                            when {
                                addOnlineAppointmentResponse.hasResult -> {
                                    // Both fields are stored before the chain starts, so they
                                    // remain set even if the person or relation request fails
                                    // later.
                                    videoAppointmentResultObject =
                                        addOnlineAppointmentResponse.resultObject

                                    lifeClubCreditId =
                                        addOnlineAppointmentResponse.resultObject?.lifeClubCreditId

                                    requestGetPerson()
                                }
                                else -> {
                                    viewState.postValue(
                                        GetAppointmentViewState.WarningState(
                                            addOnlineAppointmentResponse.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR ->
                            viewState.postValue(GetAppointmentViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Fetches the signed-in person with the id taken from SessionManager.currentPerson. If there
     * is no current person, the safe call passes a null personId.
     */
    private fun requestGetPerson() {
        val getPersonRequest = GetPersonRequest(
            personId = SessionManager.currentPerson?.personId
        )

        compositeDisposable.addAll(
            remoteDataSource.getPerson(getPersonRequest)
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            val getPersonResponse = (it.data as GetPersonResponse)

                            when {
                                // Unlike the booking and payment calls, this step checks
                                // resultObject for null, not hasResult.
                                getPersonResponse.resultObject != null -> {
                                    savePerson(getPersonResponse.resultObject!!)
                                    // Relations are requested only after the person has been
                                    // saved, so the session is updated in this order.
                                    requestGetSubPersons()
                                }
                                else -> {
                                    viewState.postValue(
                                        GetAppointmentViewState.WarningState(
                                            getPersonResponse.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(GetAppointmentViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Takes the id from SessionManager.personId, not from the currentPerson that requestGetPerson
     * used.
     */
    private fun requestGetSubPersons() {
        compositeDisposable.addAll(
            remoteDataSource
                .getPersonRelations(GetPersonRelationsRequest(SessionManager.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {

                        }
                        Status.SUCCESS -> {
                            val getPersonRelationsResponse =
                                (it.data as GetPersonRelationsResponse)
                            // The relation list is stored as returned, with no null or empty check
                            // before it is saved.
                            saveSubPersons(getPersonRelationsResponse.resultObject)
                            // The only place SuccessState is posted; both booking flows end here
                            // when every step succeeds.
                            viewState.postValue(GetAppointmentViewState.SuccessState)
                        }
                        Status.ERROR -> {
                            viewState.postValue(GetAppointmentViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Pays with LifeClub on its own, with no person or relation refresh. On success it posts
     * PayWithLifeClubState carrying the whole response, so the screen reads the payment details
     * from it.
     */
    fun requestPayWithLifeClub(payWithLifeClubRequest: PayWithLifeClubRequest) {
        compositeDisposable.addAll(
            remoteDataSource.payWithLifeClub(payWithLifeClubRequest)
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(GetAppointmentViewState.LoadingState)
                        Status.SUCCESS -> {
                            val addAppointmentResponse = (it.data as PayWithLifeClubResponse)

                            when {
                                addAppointmentResponse.hasResult -> {
                                    viewState.postValue(
                                        GetAppointmentViewState.PayWithLifeClubState(
                                            addAppointmentResponse
                                        )
                                    )
                                }
                                else -> {
                                    viewState.postValue(
                                        GetAppointmentViewState.WarningState(
                                            addAppointmentResponse.messageDetail
                                        )
                                    )
                                }
                            }
                        }
                        Status.ERROR ->
                            viewState.postValue(GetAppointmentViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Replaces the session's current person, which the next requestGetPerson call reads its id
     * from.
     */
    private fun savePerson(person: Person) {
        SessionManager.updateCurrentPerson(person)
    }

    /**
     * Replaces the session's stored relation list with the list just fetched.
     */
    private fun saveSubPersons(subPersons: ArrayList<PersonRelation>) {
        SessionManager.updateSubPersons(subPersons)
    }
}
