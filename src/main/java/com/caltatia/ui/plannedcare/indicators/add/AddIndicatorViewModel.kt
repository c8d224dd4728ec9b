/*
 * Fetches the indicator (KPI) list for the session's person and adds a chosen indicator to a group
 * plan. Each response status is turned into a view state for the screen. Every request goes
 * through applyThreads, and its subscription is held in compositeDisposable. Both requests post to
 * the same viewState, so observers see Loading and then a success, warning or error state from
 * whichever request posted last.
 */
package com.caltatia.ui.plannedcare.indicators.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Indicator
import com.caltatia.network.requests.healthinformationrequests.AddKPIToGroupPlanRequest
import com.caltatia.network.requests.healthinformationrequests.GetAllKpiListRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class AddIndicatorViewModel : BaseViewModel() {

    /**
     * Kept private so that only this view model can post states, and the screen observes it
     * through getViewState.
     */
    private val viewState = MutableLiveData<AddIndicatorViewState>()

    val getViewState = viewState as LiveData<AddIndicatorViewState>

    /**
     * Empty until a fetch succeeds with hasResult true; only updateKpiList replaces it.
     */
    var kpiList: List<Indicator> = ArrayList()
        private set

    // Requests
    fun requestGetAllKpiList() {
        compositeDisposable.addAll(
            remoteDataSource.getAllKpiList(
                GetAllKpiListRequest(
                    personId = SessionManager.personId
                )
            ).applyThreads()
                .subscribe { baseResponse ->
                    when (baseResponse.status) {
                        Status.LOADING -> {
                            // postValue hands the value to the main thread, so if states are
                            // posted in quick succession, observers may see only the latest one.
                            viewState.postValue(AddIndicatorViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = baseResponse.data!!
                            // A null hasResult fails this check, so it leads to WarningState the
                            // same way false does.
                            if (response.hasResult == true) {
                                updateKpiList(response.resultObject ?: listOf())
                                // The list is stored before the success state is posted, so an
                                // observer that reads kpiList on GetKPISuccessState gets the new
                                // list.
                                viewState.postValue(AddIndicatorViewState.GetKPISuccessState)
                            }
                            else {
                                viewState.postValue(AddIndicatorViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(AddIndicatorViewState.ErrorState(message = baseResponse.message!!))
                        }
                    }
                }
        )
    }

    /**
     * Sends the indicator's kpiId with the fixed planId "8001", whatever the indicator.
     */
    fun requestAddKpiToGroupPlan(indicator: Indicator) {
        compositeDisposable.addAll(
            remoteDataSource.addKpiToGroupPlan(
                AddKPIToGroupPlanRequest(
                    personId = SessionManager.currentPerson?.personId,
                    kpiId = indicator.kpiId,
                    planId = "8001"
                )
            ).applyThreads()
                .subscribe { baseResponse ->
                    when (baseResponse.status) {
                        Status.LOADING -> {
                            viewState.postValue(AddIndicatorViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            val response = baseResponse.data!!
                            if (response.hasResult == true) {
                                // Unlike the list fetch, this success does not change kpiList.
                                viewState.postValue(AddIndicatorViewState.AddKPISuccessState)
                            }
                            else {
                                viewState.postValue(AddIndicatorViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(AddIndicatorViewState.ErrorState(message = baseResponse.message!!))
                        }
                    }
                }
        )
    }

    private fun updateKpiList(list: List<Indicator>) {
        kpiList = list
    }
}
