/*
 * Loads the summary of one package and publishes the result as view states. The caller sets the
 * package id with updatePackageId and then calls requestGetPackageSummary. Each status the data
 * source emits becomes a loading, success, warning or error state on viewState, which observers
 * read through getViewState.
 */
package com.caltatia.ui.lifeclub.packagesummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.Status
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class LifeClubPackageSummaryViewModel : BaseViewModel() {

    /**
     * This can be written only inside the view model; screens observe it through getViewState as
     * LiveData.
     */
    private val viewState = MutableLiveData<LifeClubPackageSummaryViewState>()
    val getViewState: LiveData<LifeClubPackageSummaryViewState>
        get() = viewState

    /**
     * Must be set before requestGetPackageSummary; while it is null, an empty string is sent as
     * the id.
     */
    private var packageId: String? = null

    fun updatePackageId(value: String?) {
        packageId = value
    }

    fun requestGetPackageSummary() {
        // The subscription is kept in compositeDisposable, the disposable container held by
        // BaseViewModel.
        compositeDisposable.addAll(
            remoteDataSource.getPackageSummary(packageId ?: "")
                .applyThreads()
                .subscribe {
                    // postValue delivers the state on the main thread, whichever thread the
                    // subscribe block runs on.
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(LifeClubPackageSummaryViewState.LoadingState)
                        Status.SUCCESS -> {
                            // A SUCCESS status is expected to carry data; if it is null, the !!
                            // throws. When hasResult is false, the response's messageDetail
                            // becomes a warning instead of a result.
                            it.data!!.apply {
                                if (hasResult) {
                                    viewState.postValue(LifeClubPackageSummaryViewState.SuccessState(resultObject))
                                } else {
                                    viewState.postValue(LifeClubPackageSummaryViewState.WarningState(messageDetail))
                                }
                            }
                        }
                        // An ERROR status is expected to carry a message; if it is null, the !!
                        // throws.
                        Status.ERROR -> viewState.postValue(LifeClubPackageSummaryViewState.ErrorState(it.message!!))
                    }
                }
        )
    }
}
