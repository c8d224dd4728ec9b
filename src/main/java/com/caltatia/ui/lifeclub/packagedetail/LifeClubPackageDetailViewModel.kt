/*
 * Backs the life club package detail screen by turning two remote calls, one fetching a package's
 * details and one creating a log entry, into view states posted to one LiveData that the screen
 * observes. Both calls share that LiveData, so a loading or error state from either replaces
 * whatever the other posted last. Each subscription is added to compositeDisposable from the base
 * class. The package id and summary are only stored here, and neither request reads them.
 */
package com.caltatia.ui.lifeclub.packagedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.lifeclubrequests.CreateLifeClubLogRequest
import com.caltatia.network.requests.lifeclubrequests.GetPackageDetailRequest
import com.caltatia.network.responses.lifeclubresponses.PackageSummary
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.ui.lifeclub.packagedetail.LifeClubPackageDetailViewState.*
import com.caltatia.utils.applyThreads

class LifeClubPackageDetailViewModel : BaseViewModel(){

    /**
     * Only this view model can change it; the screen reads it through getViewState as read-only
     * LiveData.
     */
    private val viewState: MutableLiveData<LifeClubPackageDetailViewState> = MutableLiveData()
    val getViewState: LiveData<LifeClubPackageDetailViewState> = viewState

    var lifeClubPackageSummary: PackageSummary? = null
        private set
    var lifeClubPackageId: String? = null
        private set

    fun updateLifeClubPackageId(value: String?) {
        lifeClubPackageId = value
    }

    fun updateLifeClubPackageSummary(value: PackageSummary?) {
        lifeClubPackageSummary = value
    }

    /**
     * Sends the session's life club token, the given package id and the current person's id, which
     * is null when no current person is set.
     */
    fun requestGetPackageDetail(packageId: String) {
        compositeDisposable.addAll(
            remoteDataSource
                .getPackageDetail(GetPackageDetailRequest(SessionManager.lifeClubToken, packageId, SessionManager.currentPerson?.personId))
                .applyThreads()
                .subscribe { res ->
                    when (res.status) {
                        Status.LOADING -> this.viewState.postValue(LoadingState)
                        Status.SUCCESS -> {
                            // A SUCCESS result is expected to carry data, and !! throws if it does
                            // not.
                            val response = res.data!!

                            this.viewState.postValue(SuccessState(response))
                        }
                        Status.ERROR -> {
                            // An ERROR result must carry a message for the same reason.
                            val message = res.message!!

                            this.viewState.postValue(ErrorState(message))
                        }
                    }
                }
        )
    }

    /**
     * Logs the given message, which may be null, against the current person's id.
     */
    fun requestCreateLifeClubLog(message: String?) {
        compositeDisposable.addAll(
            remoteDataSource
                .createLifeClubLog(CreateLifeClubLogRequest(message, SessionManager.currentPerson?.personId))
                .applyThreads()
                .subscribe { res ->
                    when (res.status) {
                        Status.LOADING -> this.viewState.postValue(LoadingState)
                        Status.SUCCESS -> {
                            val response = res.data!!

                            // A true hasResult gives CallCenterSuccessState and a false one gives
                            // WarningState, and both carry the response's messageDetail.
                            if(response.hasResult){
                                this.viewState.postValue(CallCenterSuccessState(response.messageDetail))
                            }else{
                                this.viewState.postValue(WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> {
                            val message = res.message!!

                            this.viewState.postValue(ErrorState(message))
                        }
                    }
                }
        )
    }

}
