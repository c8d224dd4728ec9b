/*
 * Loads and deletes allergy medical-resume entries for the current session person and reports each
 * call's progress through one AllergiesViewState LiveData. Each request subscribes to a remote
 * call and adds the subscription to compositeDisposable. It maps LOADING, SUCCESS and ERROR
 * emissions to loading, result or error states. A SUCCESS whose hasResult is false becomes a
 * WarningState with the server's messageDetail. Both methods post to the same LiveData, so
 * observers see whichever call emitted last.
 */
package com.caltatia.ui.healthcard.allergies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.healthinformationrequests.GetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.RemoveMedicalResumeRequest
import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResponse
import com.caltatia.network.responses.healthinformationresponses.RemoveMedicalResumeResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class AllergiesViewModel : BaseViewModel() {

    /**
     * Updated with postValue from the subscribers; the view reads only the read-only getViewState.
     */
    private val viewState = MutableLiveData<AllergiesViewState>()
    val getViewState: LiveData<AllergiesViewState> = viewState


    /**
     * Asks the server to remove entry itemNumber; a null personId is sent unchanged.
     */
    fun requestDelete(itemNumber: Int) {
        compositeDisposable.addAll(remoteDataSource
            .removeMedicalResume(RemoveMedicalResumeRequest(SessionManager.currentPerson?.personId, itemNumber))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(AllergiesViewState.LoadingState)
                    Status.SUCCESS -> {
                        // The cast throws if a SUCCESS carries another data type.
                        val response = it.data as RemoveMedicalResumeResponse
                        when (response.hasResult) {
                            true -> viewState.postValue(AllergiesViewState.DeleteSuccessState)
                            false -> viewState.postValue(AllergiesViewState.WarningState(response.messageDetail))
                        }
                    }

                    // The !! throws if an ERROR arrives without a message.
                    Status.ERROR -> viewState.postValue(AllergiesViewState.ErrorState(it.message!!))
                }
            })
    }

    /**
     * Reports the description of the resume entry whose keyValue equals key.
     */
    fun requestGetMedicalResume(key : String){
        compositeDisposable.addAll(remoteDataSource
            .getMedicalResume(GetMedicalResumeRequest(SessionManager.currentPerson?.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> viewState.postValue(AllergiesViewState.LoadingState)
                    Status.SUCCESS -> {
                        val response = it.data as GetMedicalResumeResponse
                        when (response.hasResult) {
                            true -> {
                                // Stays null when resultObject is null or nothing matches; with
                                // duplicate keys the last match wins, so entries A then B both
                                // keyed key yield B's description.
                                var description : String? = null
                                response.resultObject?.let { it1 ->
                                    for (resultModel in it1) {
                                        if (resultModel.keyValue != null) {
                                            if (resultModel.keyValue == key){
                                                description = resultModel.description
                                            }
                                        }
                                    }
                                }
                                viewState.postValue(AllergiesViewState.SuccessState(description))
                            }
                            false -> viewState.postValue(AllergiesViewState.WarningState(response.messageDetail))
                        }
                    }
                    Status.ERROR -> viewState.postValue(AllergiesViewState.ErrorState(it.message!!))
                }
            })

    }

}
