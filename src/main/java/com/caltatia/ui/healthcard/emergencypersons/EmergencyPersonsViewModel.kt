/*
 * Deletes one emergency-person entry on the server and turns the outcome into a screen state.
 * requestDelete subscribes to the removal call, and each emission carries a status that is mapped
 * to one state. The state is posted on a private LiveData that observers read through the
 * read-only getViewState. The subscription is kept in compositeDisposable from the base class.
 */
package com.caltatia.ui.healthcard.emergencypersons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.healthinformationrequests.RemoveMedicalResumeRequest
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class EmergencyPersonsViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<EmergencyPersonsViewState>()
    val getViewState: LiveData<EmergencyPersonsViewState> get() = viewState

    /**
     * position is never sent to the server; it only comes back in SuccessState so the screen knows
     * which row went away, e.g. deleting itemNumber 12 shown at row 3 posts SuccessState(3).
     */
    fun requestDelete(itemNumber: Int, position: Int) {
        compositeDisposable.addAll(
            requestRemoveMedicalResume(itemNumber)
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            // postValue lets the subscriber run on any thread, and LiveData
                            // delivers on the main thread; several posts before delivery keep only
                            // the last.
                            viewState.postValue(EmergencyPersonsViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            it.data!!.let {
                                // A successful call can still be refused: hasResult false becomes
                                // a warning carrying messageDetail instead of a success.
                                if (it.hasResult) {
                                    viewState.postValue(EmergencyPersonsViewState.SuccessState(position))
                                } else {
                                    viewState.postValue(EmergencyPersonsViewState.WarningState(it.messageDetail))
                                }
                            }
                        }
                        Status.ERROR -> {
                            viewState.postValue(EmergencyPersonsViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }

    /**
     * The request pairs the session person's id, null when no person is set, with the item number.
     */
    private fun requestRemoveMedicalResume(itemNumber: Int) =
        remoteDataSource.removeMedicalResume(
            RemoveMedicalResumeRequest(
                SessionManager.currentPerson?.personId,
                itemNumber
            )
        )
}
