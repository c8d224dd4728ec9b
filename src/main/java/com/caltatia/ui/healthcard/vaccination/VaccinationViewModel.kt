/*
 * Loads the vaccination calendar for the person in SessionManager and exposes each stage of the
 * request as a VaccinationViewState through read-only LiveData. The request starts when the view
 * model is created and runs again on each call to requestGetVaccineList. Its subscription goes
 * into compositeDisposable from BaseViewModel.
 */
package com.caltatia.ui.healthcard.vaccination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.vaccinerequests.GetVaccineListRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class VaccinationViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<VaccinationViewState>()
    val getViewState: LiveData<VaccinationViewState> = viewState

    init {
        requestGetVaccineList()
    }

    /**
     * Both ids are read at call time, and they are sent as null when no current person is set.
     */
    fun requestGetVaccineList() {
        compositeDisposable.addAll(
            remoteDataSource.getVaccineList(
                GetVaccineListRequest(
                    identityNumber = SessionManager.currentPerson?.identityNumber,
                    personId = SessionManager.currentPerson?.personId
                )
            ).applyThreads().subscribe {
                when (it.status) {
                    // postValue lets the state be set from whichever thread delivers the result.
                    Status.LOADING -> viewState.postValue(VaccinationViewState.LoadingState)
                    Status.SUCCESS -> {
                        val response = it.data!!
                        // A reply with hasResult false becomes WarningState carrying
                        // messageDetail. A true result can still yield a null calendar when
                        // resultObject or sonuc is null.
                        if (response.hasResult)
                            viewState.postValue(
                                VaccinationViewState.SuccessState(
                                    response.resultObject?.sonuc?.asiTakvimi
                                )
                            )
                        else viewState.postValue(VaccinationViewState.WarningState(response.messageDetail))
                    }
                    Status.ERROR -> viewState.postValue(VaccinationViewState.ErrorState(it.message!!))
                }
            }
        )
    }
}
