/*
 * Fetches the doctor-detail list for the doctor chosen through updateSelectedDoctor and exposes
 * the result as DoctorDetailViewState LiveData. request() subscribes to the remote call and maps
 * each Resource status to a loading, success or error state.
 */
package com.caltatia.ui.appointments.doctordetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Resource
import com.caltatia.network.requests.appointmentrequests.GetDoctorDetailRequest
import com.caltatia.network.responses.appointmentresponses.GetDoctorDetailResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorsAutoCompleteResultObject
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import io.reactivex.Observable

class DoctorDetailViewModel : BaseViewModel() {

    private var selectedDoctor: GetDoctorsAutoCompleteResultObject? = null

    private val viewState = MutableLiveData<DoctorDetailViewState>()

    val getViewState: LiveData<DoctorDetailViewState>
        get() = viewState

    fun updateSelectedDoctor(value: GetDoctorsAutoCompleteResultObject) {
        selectedDoctor = value
    }

    /**
     * It throws if called before updateSelectedDoctor, since both doctor fields use !!. The
     * patient number and person id are sent as null when SessionManager has no current person.
     */
    private fun requestDoctorDetail(): Observable<Resource<GetDoctorDetailResponse>> {
        return remoteDataSource.getDoctorDetail(
                GetDoctorDetailRequest(
                        doctorCode = selectedDoctor!!.doctorCode,
                        patientNumber = SessionManager.currentPerson?.patientNumber,
                        personId = SessionManager.currentPerson?.personId,
                        medicalServiceId = selectedDoctor!!.medicalServiceCode
                )
        )
    }

    /**
     * The subscription is kept in compositeDisposable so it can be disposed with the view model.
     * postValue lets states be set from whichever thread the subscriber runs on.
     */
    fun request() {
        compositeDisposable.addAll(requestDoctorDetail().applyThreads().subscribe {
            when (it.status) {

                Status.LOADING -> {
                    viewState.postValue(DoctorDetailViewState.LoadingState)
                }

                Status.SUCCESS -> {
                    // A null response body or null resultObject becomes an empty list, which the
                    // activity treats as nothing to show.
                    viewState.postValue(DoctorDetailViewState.SuccessState(doctorDetailList = it.data?.resultObject.orEmpty()))
                }

                Status.ERROR -> {
                    viewState.postValue(DoctorDetailViewState.ErrorState(message = it.message!!))
                }
            }
        })
    }

}
