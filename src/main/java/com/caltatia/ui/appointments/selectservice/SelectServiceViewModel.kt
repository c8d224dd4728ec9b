package com.caltatia.ui.appointments.selectservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.Status
import com.caltatia.data.models.GenericSearchItem
import com.caltatia.network.requests.appointmentrequests.GetMedicalServicesRequest
import com.caltatia.network.responses.appointmentresponses.GetMedicalServicesResultObject
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class SelectServiceViewModel : BaseViewModel() {
    /**
     * Private mutable holder that observers read through getViewState; each state is posted with
     * postValue.
     */
    private val viewState = MutableLiveData<HospitalAppointmentSelectServiceViewState>()
    val getViewState: LiveData<HospitalAppointmentSelectServiceViewState> = viewState

    /**
     * Rebuilt on every emission, so it holds only the latest response's services.
     */
    val serviceList: MutableList<GenericSearchItem<GetMedicalServicesResultObject>> = mutableListOf()

    fun request(facilityId: String) {
        // Kept in compositeDisposable so it can be disposed along with the view model's other
        // subscriptions.
        compositeDisposable.addAll(
            requestGetServices(facilityId)
                .applyThreads()
                .map {
                    // Cleared first so a repeated emission does not duplicate entries; null data
                    // or resultObject leaves it empty.
                    serviceList.clear()
                    it.data?.let { data ->
                        data.resultObject?.forEach {
                            // Each item's title is the service's medicalServiceName, and the whole
                            // result object is kept as its data.
                            serviceList.add(GenericSearchItem("", 0, title = it.medicalServiceName, data = it))
                        }
                    }
                    // The status of the response decides which state the subscriber posts.
                    Pair(it, serviceList)
                }
                .subscribe {
                    when(it.first.status) {
                        Status.LOADING -> viewState.postValue(HospitalAppointmentSelectServiceViewState.LoadingState)
                        Status.SUCCESS -> viewState.postValue(HospitalAppointmentSelectServiceViewState.SuccessState(it.second))
                        // Expects an error response to carry a non-null message.
                        Status.ERROR -> viewState.postValue(HospitalAppointmentSelectServiceViewState.ErrorState(it.first.message!!))
                    }
                }
        )
    }

    private fun requestGetServices(facilityId: String) =
        remoteDataSource.getMedicalServices(GetMedicalServicesRequest(facilityId))
}
