/*
 * Loads the hospital list for a selection screen and runs doctor-name searches. Each Resource
 * response is turned into GenericSearchItem rows and the result is published as a
 * HospitalAppointmentSelectHospitalViewState through one LiveData. request and requestSearch each
 * subscribe to an Observable from remoteDataSource, rebuild a list in map, and then switch on the
 * response Status. Both flows post to the same viewState, so the observer sees hospital and search
 * states interleaved in the order they are posted. A new search disposes the previous one, but a
 * new hospital load does not stop an earlier one.
 */
package com.caltatia.ui.appointments.selecthospital

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.R
import com.caltatia.data.enums.Status
import com.caltatia.data.models.GenericSearchItem
import com.caltatia.data.models.Resource
import com.caltatia.network.requests.appointmentrequests.GetDoctorsAutoCompleteRequest
import com.caltatia.network.requests.hospitalrequests.GetHospitalListRequest
import com.caltatia.network.responses.appointmentresponses.GetDoctorsAutoCompleteResponse
import com.caltatia.network.responses.appointmentresponses.GetDoctorsAutoCompleteResultObject
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResponse
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SelectHospitalViewModel : BaseViewModel() {

    /**
     * Written only with postValue, which LiveData accepts from any thread; getViewState exposes it
     * read-only.
     */
    private val viewState = MutableLiveData<HospitalAppointmentSelectHospitalViewState>()
    val getViewState: LiveData<HospitalAppointmentSelectHospitalViewState>
        get() = viewState

    private var disposable: Disposable? = null

    /**
     * Public and rebuilt in place on every hospital emission rather than replaced with a new list.
     */
    val selectorList = arrayListOf<GenericSearchItem<GetHospitalListResultObject>>()

    private var doctorsList = mutableListOf<GenericSearchItem<GetDoctorsAutoCompleteResultObject>>()

    fun request() {
        compositeDisposable.addAll(
            requestGetHospitals().applyThreads()
                .map {

                    // Cleared on every emission, including LOADING, so rows never pile up across
                    // reloads.
                    selectorList.clear()
                    // With no result list the rows stay empty, without even the leading row;
                    // otherwise a first row is titled from a string resource and carries a result
                    // object with facilityId "0" and an empty name.
                    it.data?.resultObject?.let { list ->

                        selectorList.add(
                            GenericSearchItem(
                                "",
                                0,
                                title = "",
                                titleRes = R.string.continue_without_select_hospital,
                                data = GetHospitalListResultObject(
                                    facilityId = "0",
                                    facilityName = ""
                                )
                            )
                        )

                        // One row per hospital, titled by facilityName, in the order the response
                        // gives them.
                        list.forEach { hospitalItem ->
                            selectorList.add(
                                GenericSearchItem(
                                    "",
                                    0,
                                    title = hospitalItem.facilityName,
                                    data = hospitalItem
                                )
                            )
                        }
                    }
                    // Pairs the response with the rows so subscribe can read the status and the
                    // built list together.
                    it to selectorList
                }
                .subscribe { (response, list) ->

                    when (response.status) {
                        Status.LOADING -> {
                            viewState.postValue(
                                HospitalAppointmentSelectHospitalViewState.LoadingState
                            )
                        }
                        Status.SUCCESS -> {
                            viewState.postValue(
                                HospitalAppointmentSelectHospitalViewState.SuccessState(list)
                            )
                        }
                        Status.ERROR -> {
                            viewState.postValue(
                                HospitalAppointmentSelectHospitalViewState.ErrorState(
                                    response.message!!
                                )
                            )
                        }
                    }
                }
        )
    }

    /**
     * The key goes unchanged into the autocomplete request, and an empty key is not filtered out.
     */
    fun requestSearch(key: String) {

        // Disposing the previous search drops its pending results, so rows for an older keyword
        // cannot overwrite newer ones.
        disposable?.dispose()
        // debounce acts on the response stream, not on keystrokes. An emission passes only after
        // 300 ms with no newer one, so a LOADING quickly followed by SUCCESS reaches the view as
        // SUCCESS alone.
        disposable = requestGetDoctorsAutoComplete(key)
                .debounce(300, TimeUnit.MILLISECONDS)
                .applyThreads()
                .map {
                    // Cleared per emission, so each SUCCESS shows only the rows from that
                    // response.
                    doctorsList.clear()

                    it.data?.resultObject?.let { list ->
                        list.forEach { item ->
                            doctorsList.add(
                                GenericSearchItem(
                                    "",
                                    0,
                                    title = item.doctorName,
                                    data = item
                                )
                            )
                        }
                    }
                    it to doctorsList
                }
                .subscribe { (response, list) ->

                    when (response.status) {
                        // Search states are separate from the hospital states, so the view can
                        // update the search results alone.
                        Status.LOADING -> {
                            viewState.postValue(
                                HospitalAppointmentSelectHospitalViewState.SearchLoadingState
                            )
                        }
                        Status.SUCCESS -> {

                            doctorsList = list
                            viewState.postValue(
                                HospitalAppointmentSelectHospitalViewState.UpdateSearchState(
                                    list
                                )
                            )
                        }
                        // A failed search posts nothing, so the view keeps its last state.
                        Status.ERROR -> Unit
                    }
                }
        // Also added to compositeDisposable, so the search can be stopped with the other
        // subscriptions and not only by the next search.
        compositeDisposable.addAll(disposable)
    }

    private fun requestGetHospitals(): Observable<Resource<GetHospitalListResponse>> {
        return remoteDataSource.getHospitalList(
            GetHospitalListRequest(
                medicalServiceId = null,
                doctorCode = null
            )
        )
    }

    /**
     * Called afresh for every search, so each keyword gets its own request and Observable.
     */
    private fun requestGetDoctorsAutoComplete(keyword: String): Observable<Resource<GetDoctorsAutoCompleteResponse>> {
        return remoteDataSource.getDoctorsAutoComplete(
            GetDoctorsAutoCompleteRequest(keyword)
        )
    }
}
