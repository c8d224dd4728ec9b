/*
 * Loads the current person's appointments, splits them into waiting and past lists, then loads
 * that person's doctors before reporting success. Each request uses the SessionManager's current
 * person, runs through applyThreads, and adds its subscription to the inherited
 * compositeDisposable. Results reach the view through one LiveData of AppointmentsViewState, while
 * the view reads the two appointment lists directly as properties. A successful delete chains into
 * a silent reload.
 */
package com.caltatia.ui.appointments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Appointment
import com.caltatia.network.requests.appointmentrequests.DeleteAppointmentRequest
import com.caltatia.network.requests.appointmentrequests.GetAllAppointmentsRequest
import com.caltatia.network.requests.appointmentrequests.GetPatientDoctorsRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class AppointmentsViewModel : BaseViewModel() {
    private val viewState = MutableLiveData<AppointmentsViewState>()
    val getViewState: LiveData<AppointmentsViewState> = viewState
    /**
     * Holds only the appointments from the latest load whose isWaiting is true; it is refilled in
     * place, so a caller holding this list sees the updates.
     */
    var waitingAppointments = arrayListOf<Appointment>()
        private set
    /**
     * Holds every other appointment from the latest load, including any whose isWaiting is not
     * true; parseAppointments clears and refills it.
     */
    val pastAppointments = arrayListOf<Appointment>()

    private fun updateWaitingAppointments(list: List<Appointment>) {
        waitingAppointments.clear()
        waitingAppointments.addAll(list)
    }

    /**
     * Passing false skips the LoadingState post; requestDelete does this because it has already
     * posted its own LoadingState.
     */
    fun requestGetAllAppointments(isLoadingWillShow: Boolean = true) {
        remoteDataSource.getAllAppointments(
            GetAllAppointmentsRequest(
                SessionManager.currentPerson?.personId,
                SessionManager.currentPerson?.patientNumber
            )
        )
            .applyThreads()
            .also {
                compositeDisposable.addAll(it.subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            if (isLoadingWillShow) viewState.postValue(AppointmentsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = resource.data!!
                            if (response.hasResult) {
                                // A null result list is treated as empty, which clears both lists;
                                // for example, three appointments with isWaiting true, false, true
                                // leave two waiting and one past.
                                updateWaitingAppointments(parseAppointments(response.resultObject ?: emptyList()))
                                // The view gets SuccessState only after the doctors call, so both
                                // appointment lists are already filled when it reacts.
                                requestGetPatientDoctors()
                            } else {
                                viewState.postValue(AppointmentsViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(AppointmentsViewState.ErrorState(resource.message!!))
                        }
                    }
                })
            }
    }

    private fun requestGetPatientDoctors() {
        remoteDataSource.getPatientDoctors(
            GetPatientDoctorsRequest(
                SessionManager.currentPerson?.personId,
                SessionManager.currentPerson?.patientNumber
            )
        )
            .applyThreads()
            .also {
                compositeDisposable.addAll(it.subscribe { resource ->
                    when (resource.status) {
                        // No loading state is posted here, because the appointment load that calls
                        // this method has already shown one if requested.
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            val response = resource.data!!
                            if (response.hasResult) {
                                // SuccessState carries the doctors result, not the appointments.
                                viewState.postValue(AppointmentsViewState.SuccessState(response.resultObject))
                            } else {
                                viewState.postValue(AppointmentsViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(AppointmentsViewState.ErrorState(resource.message!!))
                        }
                    }
                })
            }
    }

    /**
     * Returns the waiting appointments as a new list but fills pastAppointments as a side effect,
     * so the past list is replaced before waitingAppointments is updated.
     */
    private fun parseAppointments(appointments: List<Appointment>): ArrayList<Appointment> {
        val waitingAppointments = arrayListOf<Appointment>()
        pastAppointments.clear()
        for (appointment in appointments) {
            when (appointment.isWaiting) {
                true -> {
                    waitingAppointments.add(appointment)
                }
                else -> {
                    pastAppointments.add(appointment)
                }
            }
        }
        return waitingAppointments
    }

    fun requestDelete(appointment: Appointment) {
        remoteDataSource.deleteAppointment(
            DeleteAppointmentRequest(
                SessionManager.currentPerson?.personId,
                appointment.appointmentId,
                appointment.serviceId,
                SessionManager.currentPerson?.patientNumber,
                "T"
            )
        )
            .applyThreads()
            .also {
                compositeDisposable.addAll(it.subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            // On the success path the view stays in this loading state until the
                            // reload posts a result, because that reload posts no loading state of
                            // its own.
                            viewState.postValue(AppointmentsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = resource.data!!
                            if (response.hasResult) {
                                // On success the appointments are fetched again without a second
                                // loading post, and the final state comes from the doctors call.
                                requestGetAllAppointments(isLoadingWillShow = false)
                            } else {
                                viewState.postValue(AppointmentsViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(AppointmentsViewState.ErrorState(resource.message!!))
                        }
                    }
                })
            }
    }
}
