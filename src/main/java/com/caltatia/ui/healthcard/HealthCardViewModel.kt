/*
 * Fetches the current person's medical resume and turns each emitted status into a view state.
 * request builds the call from SessionManager's current personId, applies applyThreads, and keeps
 * the subscription in compositeDisposable from BaseViewModel. getViewState exposes viewState
 * read-only to observers.
 */
package com.caltatia.ui.healthcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.healthinformationrequests.GetMedicalResumeRequest
import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResultModel
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class HealthCardViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<HealthCardViewState>()

    val getViewState: LiveData<HealthCardViewState>
        get() = viewState

    fun request() {
        compositeDisposable.addAll(
            remoteDataSource.getMedicalResume(
                GetMedicalResumeRequest(
                    SessionManager.currentPerson?.personId
                )
            ).applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> {
                            // postValue works from any thread, and values posted before the main
                            // thread runs collapse to the last one.
                            viewState.postValue(HealthCardViewState.LoadingState)
                        }
                        Status.SUCCESS -> {
                            // A SUCCESS with null data throws at the !! operator. A null
                            // resultObject becomes a SuccessState with null resumes.
                            val resultObject = it.data!!.resultObject as List<GetMedicalResumeResultModel>?
                            viewState.postValue(HealthCardViewState.SuccessState(resultObject))
                        }
                        Status.ERROR -> {
                            viewState.postValue(HealthCardViewState.ErrorState(it.message!!))
                        }
                    }
                }
        )
    }
}
