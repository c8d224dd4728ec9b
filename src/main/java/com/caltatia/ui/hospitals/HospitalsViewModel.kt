package com.caltatia.ui.hospitals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.hospitalrequests.GetHospitalListWithMappingRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class HospitalsViewModel : BaseViewModel() {
    private val viewState = MutableLiveData<HospitalsViewState>()
    val getViewState: LiveData<HospitalsViewState> get() = viewState

    /**
     * Passes null for both request fields.
     */
    fun requestGetHospitals() {
        compositeDisposable.addAll(
            remoteDataSource.getHospitalListWithMapping(
                GetHospitalListWithMappingRequest(null, null)
            ).applyThreads().subscribe { resource ->
                when (resource.status) {
                    Status.LOADING -> viewState.postValue(HospitalsViewState.LoadingState)
                    Status.SUCCESS -> {
                        // This expects every SUCCESS to carry data. When hasResult is false, the
                        // server's messageDetail becomes a warning instead of a list.
                        resource.data!!.run {
                            if (hasResult) viewState.postValue(HospitalsViewState.SuccessState(resultObject))
                            else viewState.postValue(HospitalsViewState.WarningState(messageDetail))
                        }
                    }
                    // An ERROR is expected to always carry a message.
                    Status.ERROR -> viewState.postValue(HospitalsViewState.ErrorState(resource.message!!))
                }
            })
    }
}
