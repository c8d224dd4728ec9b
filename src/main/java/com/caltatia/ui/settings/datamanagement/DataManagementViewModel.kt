/*
 * Fetches and changes a person's Huawei Health link through remoteDataSource and turns each result
 * into a DataManagementViewState for the screen. Each request method builds its request from
 * SessionManager.currentPerson's personId (null when no person is set), runs it through
 * applyThreads, and maps LOADING, SUCCESS and ERROR to posted states. Subscriptions are kept in
 * compositeDisposable. A successful logout chains into the status request, so it ends with the
 * status refreshed.
 */
package com.caltatia.ui.settings.datamanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.huaweirequests.GetHuaweiHealthStatusRequest
import com.caltatia.network.requests.huaweirequests.GetHuaweiHealthUrlsRequest
import com.caltatia.network.requests.huaweirequests.LogoutFromHuaweiRequest
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthStatusResponse
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthUrlsResponse
import com.caltatia.network.responses.huaweiresponses.LogoutFromHuaweiResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class DataManagementViewModel : BaseViewModel() {
    /**
     * Written only with postValue, so it can be set from whichever thread the subscriber runs on;
     * if several values are posted before the main thread handles them, observers see only the
     * last one.
     */
    private val viewState = MutableLiveData<DataManagementViewState>()
    val getViewState: LiveData<DataManagementViewState> get() = viewState

    /**
     * Set only from a status result that has hasResult true; it stays false until one arrives and
     * is left unchanged by warnings and errors.
     */
    var isHuaweiHealthStatusAvailable = false
        private set

    private fun updateIsHuaweiHealthStatusAvailable(value: Boolean) {
        isHuaweiHealthStatusAvailable = value
    }

    /**
     * isLoadingWillShow lets a background refresh skip LoadingState; isAfterLogin decides whether
     * opinion 2 is reported as a warning instead of success.
     */
    fun requestGetHuaweiHealthStatus(isLoadingWillShow: Boolean = true, isAfterLogin: Boolean = false) {
        compositeDisposable.addAll(remoteDataSource.getHuaweiHealthStatus(GetHuaweiHealthStatusRequest(SessionManager.currentPerson?.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                        if (isLoadingWillShow) viewState.postValue(DataManagementViewState.LoadingState)
                    }

                    Status.SUCCESS -> {
                        with(it.data as GetHuaweiHealthStatusResponse) {
                            when {
                                hasResult -> {
                                    // Only opinion 1 sets the flag true; a null resultObject or
                                    // any other value sets it false.
                                    updateIsHuaweiHealthStatusAvailable(resultObject?.opinion == 1)
                                    // Example: opinion 2 with isAfterLogin true posts
                                    // WarningState(messageDetail, true), while opinion 2 with
                                    // isAfterLogin false posts SuccessState; the flag is false in
                                    // both cases.
                                    if (resultObject?.opinion == 2 && isAfterLogin) viewState.postValue(DataManagementViewState.WarningState(messageDetail, true))
                                    else viewState.postValue(DataManagementViewState.SuccessState)
                                }
                                else -> viewState.postValue(DataManagementViewState.WarningState(messageDetail))
                            }
                        }
                    }

                    Status.ERROR -> {
                        viewState.postValue(DataManagementViewState.ErrorState(it.message!!))
                    }
                }
            }
        )
    }

    fun requestGetHuaweiHealthUrls() {
        compositeDisposable.addAll(remoteDataSource.getHuaweiHealthUrls(GetHuaweiHealthUrlsRequest(SessionManager.currentPerson?.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                        viewState.postValue(DataManagementViewState.LoadingState)
                    }

                    Status.SUCCESS -> {
                        with(it.data as GetHuaweiHealthUrlsResponse) {
                            when {
                                // resultObject is passed on unchanged and may be null.
                                hasResult -> viewState.postValue(DataManagementViewState.GetHuaweiHealthUrlsState(resultObject))
                                else -> viewState.postValue(DataManagementViewState.WarningState(messageDetail))
                            }
                        }
                    }

                    Status.ERROR -> {
                        viewState.postValue(DataManagementViewState.ErrorState(it.message!!))
                    }
                }
            }
        )
    }

    fun requestLogoutFromHuawei() {
        compositeDisposable.addAll(remoteDataSource.logoutFromHuawei(LogoutFromHuaweiRequest(SessionManager.currentPerson?.personId))
            .applyThreads()
            .subscribe {
                when (it.status) {
                    Status.LOADING -> {
                        viewState.postValue(DataManagementViewState.LoadingState)
                    }

                    Status.SUCCESS -> {
                        with(it.data as LogoutFromHuaweiResponse) {
                            when {
                                // Success posts nothing here: the refresh skips LoadingState,
                                // since this call already posted one, and leaves isAfterLogin
                                // false, so opinion 2 ends as SuccessState.
                                hasResult -> requestGetHuaweiHealthStatus(isLoadingWillShow = false)
                                else -> viewState.postValue(DataManagementViewState.WarningState(messageDetail))
                            }
                        }
                    }

                    Status.ERROR -> {
                        viewState.postValue(DataManagementViewState.ErrorState(it.message!!))
                    }
                }
            }
        )
    }
}
