/*
 * Loads the detail of one customer package and publishes each stage of the load as a
 * LifeClubPackageViewState. requestGetPackageDetail builds the request from the session token and
 * the current person's member ID, then subscribes to the remote stream. Each emitted resource is
 * turned into a state posted on viewState, which screens observe through the read-only
 * getViewState.
 */
package com.caltatia.ui.lifeclub.lifeclubpackage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.lifeclubrequests.GetCustomerPackageDetailRequest
import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageDetailResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class LifeClubPackageViewModel : BaseViewModel() {
    /**
     * Only this class writes it, and postValue lets the subscriber set it from any thread.
     */
    private val viewState = MutableLiveData<LifeClubPackageViewState>()

    val getViewState: LiveData<LifeClubPackageViewState>
        get() = viewState

    /**
     * A null package ID is passed through as null, and so is the member ID when there is no
     * current person.
     */
    fun requestGetPackageDetail(customerPackageId: String?) {
        compositeDisposable.addAll(
            remoteDataSource.getCustomerPackageDetail(
                getCustomerPackageDetailRequest = GetCustomerPackageDetailRequest(
                    token = SessionManager.lifeClubToken,
                    lifeClubMemberID = SessionManager.currentPerson?.lifeClubMemberId,
                    customerPackageID = customerPackageId
                )
            )
                .applyThreads()
                .subscribe { resource ->
                    when (resource.status) {
                        Status.LOADING -> viewState.postValue(LifeClubPackageViewState.LoadingState)
                        Status.SUCCESS -> {
                            // Success requires data to be a non-null
                            // GetCustomerPackageDetailResponse.
                            val response = resource.data as GetCustomerPackageDetailResponse
                            // hasResult alone chooses between success and warning, so every
                            // successful response posts exactly one state.
                            when {
                                response.hasResult -> viewState.postValue(LifeClubPackageViewState.SuccessState(response))
                                !response.hasResult -> viewState.postValue(
                                    LifeClubPackageViewState.WarningState(response.messageDetail)
                                )
                            }
                        }

                        // Requires resource.message to be non-null, since ErrorState takes a
                        // String.
                        Status.ERROR -> viewState.postValue(
                            LifeClubPackageViewState.ErrorState(resource.message!!)
                        )
                    }
                }
        )
    }
}
