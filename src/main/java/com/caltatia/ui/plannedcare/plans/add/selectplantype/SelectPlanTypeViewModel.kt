/*
 * Starts a request that adds a vaccine-type group plan for the person in
 * SessionManager.currentPerson, then turns each result into a view state. The request stream
 * passes through applyThreads, and every status it emits becomes a loading, success, warning or
 * error state. These states go to a private MutableLiveData that the screen reads through
 * getViewState. The subscription is held in compositeDisposable from BaseViewModel.
 */
package com.caltatia.ui.plannedcare.plans.add.selectplantype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.PlanType
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.plannedtrackingrequests.InsertGroupPlanByPatientRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeViewState.ErrorState
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeViewState.LoadingState
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeViewState.SuccessState
import com.caltatia.ui.plannedcare.plans.add.selectplantype.SelectPlanTypeViewState.WarningState
import com.caltatia.utils.applyThreads

class SelectPlanTypeViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<SelectPlanTypeViewState>()

    val getViewState: LiveData<SelectPlanTypeViewState> = viewState

    fun requestInsertGroupPlanByPatient() {
        // When currentPerson is null, personId and identityNumber are sent as null and the request
        // still goes out.
        with(SessionManager.currentPerson) {
            compositeDisposable.addAll(
                remoteDataSource.insertGroupPlanByPatient(
                    InsertGroupPlanByPatientRequest(
                        PlanType.VACCINE.value,
                        null,
                        null,
                        this?.personId,
                        this?.identityNumber
                    )
                ).applyThreads().subscribe {
                    when (it.status) {
                        // postValue lets the state be set from a thread other than the main
                        // thread.
                        Status.LOADING -> viewState.postValue(LoadingState)
                        Status.SUCCESS -> {
                            // The not-null assertion requires every SUCCESS result to carry data.
                            it.data!!.apply {
                                if (hasResult) {
                                    viewState.postValue(SuccessState)
                                } else {
                                    viewState.postValue(WarningState(messageDetail))
                                }
                            }
                        }
                        // The not-null assertion requires every ERROR result to carry a message.
                        Status.ERROR -> viewState.postValue(ErrorState(it.message!!))
                    }
                }
            )
        }
    }
}
