/*
 * Fetches the drugs for one prescription and gives the screen its result as a stream of view
 * states. requestGetPrescriptionDrugs builds a request from the report number and the session's
 * current person. It subscribes through applyThreads and turns each emitted Status into exactly
 * one state posted to viewState, which the UI reads through getViewState. The subscription is kept
 * in compositeDisposable from BaseViewModel.
 */
package com.caltatia.ui.healthcard.medications.getprescriptiondrugs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.data.models.Report
import com.caltatia.network.requests.healthinformationrequests.GetPrescriptionDrugsRequest
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResponse
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class GetPrescriptionDrugsViewModel : BaseViewModel() {

    /**
     * The state set is sealed, so a `when` over it in an observer must handle all four cases.
     */
    sealed class GetPrescriptionDrugsViewState {
        data object LoadingState : GetPrescriptionDrugsViewState()
        data class ErrorState(val message: String) : GetPrescriptionDrugsViewState()
        data class WarningState(val message: String?) : GetPrescriptionDrugsViewState()
        data class SuccessState(val dataList: ArrayList<GetPatientDrugsResultObject>) :
            GetPrescriptionDrugsViewState()
    }

    /**
     * Only this class writes states; observers get the read-only view below.
     */
    private val viewState = MutableLiveData<GetPrescriptionDrugsViewState>()
    val getViewState: LiveData<GetPrescriptionDrugsViewState> = viewState

    fun requestGetPrescriptionDrugs(prescription: Report) {
        // If SessionManager has no current person, the patient number and person id go into the
        // request as null.
        compositeDisposable.addAll(
            remoteDataSource.getPrescriptionDrugs(
                GetPrescriptionDrugsRequest(
                    prescription.reportNumber,
                    SessionManager.currentPerson?.patientNumber,
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads().subscribe {
                when (it.status) {
                    Status.LOADING -> {
                        // postValue is used because the subscriber may not run on the main thread;
                        // if several values are posted before it runs, only the last one is
                        // delivered.
                        viewState.postValue(GetPrescriptionDrugsViewState.LoadingState)
                    }
                    Status.SUCCESS -> {
                        val resource: GetPatientDrugsResponse = it.data!!
                        // Without a result the server's message is shown as a warning
                        when (resource.hasResult) {
                            true -> {
                                val dataList: ArrayList<GetPatientDrugsResultObject> =
                                    resource.resultObject
                                viewState.postValue(
                                    GetPrescriptionDrugsViewState.SuccessState(
                                        dataList
                                    )
                                )
                            }
                            false -> {
                                // messageDetail may be null, which is why WarningState takes a
                                // nullable message.
                                viewState.postValue(GetPrescriptionDrugsViewState.WarningState(resource.messageDetail))
                            }
                        }
                    }
                    Status.ERROR -> {
                        // The error text comes from the emitted resource, not from the response
                        // body.
                        viewState.postValue(GetPrescriptionDrugsViewState.ErrorState(it.message!!))
                    }
                }
            })
    }
}
