/*
 * Fetches doctors for a chosen facility and service, ranks them by distance from the user when a
 * location is known, and filters them by name before posting view states. The hospital, service id
 * and location must be set through the update methods first, because request and the distance pass
 * read those fields when they run. doctorList holds the latest response so sortHospitalsByDistance
 * can re-filter it without a new request.
 */
package com.caltatia.ui.appointments.selectdoctor

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.Status
import com.caltatia.data.models.GenericSearchItem
import com.caltatia.network.requests.appointmentrequests.GetDoctorsRequest
import com.caltatia.network.responses.appointmentresponses.GetDoctorsResultObject
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads
import unnamed.LocationHelper
import java.util.Locale

class SelectDoctorViewModel : BaseViewModel() {

    private val viewState = MutableLiveData<SelectDoctorViewState>()
    val getViewState: LiveData<SelectDoctorViewState> get() = viewState

    var selectedHospital: GetHospitalListResultObject? = null
        private set
    private var selectedServiceId: String? = null
    var selectedServiceName: String? = null
        private set
    var location: Location? = null
        private set

    /**
     * Rebuilt on each emission of the doctors stream, then replaced by a sorted copy once
     * distances are set.
     */
    private var doctorList = mutableListOf<GenericSearchItem<GetDoctorsResultObject>>()

    private val query = MutableLiveData<String>()
    val getQuery : LiveData<String> get() = query

    fun updateSelectedHospital(value: GetHospitalListResultObject?) {
        selectedHospital = value
    }

    fun updateSelectedServiceId(value: String?) {
        selectedServiceId = value
    }

    fun updateSelectedServiceName(value: String?) {
        selectedServiceName = value
    }

    fun updateLocation(value: Location) {
        location = value
    }

    /**
     * Reads selectedHospital's facilityId, which is null when no hospital is set, and
     * selectedServiceId at call time, so changing either later needs another request.
     */
    fun request() {
        compositeDisposable.add(
                remoteDataSource.getDoctors(GetDoctorsRequest(selectedHospital?.facilityId, selectedServiceId))
                    .applyThreads()
                    .map {
                        // Cleared first so entries from an earlier response never pile up; a
                        // missing resultObject leaves the list empty.
                        doctorList.clear()
                        it.data?.resultObject?.forEach { item ->
                            doctorList.add(
                                GenericSearchItem(
                                    item.doctorCode,
                                    title = item.doctorFullName,
                                    description = item.facilityName,
                                    secondDescription = item.speciality,
                                    data = item
                                )
                            )
                        }
                        it to doctorList
                    }
                    .subscribe {
                        // LOADING and ERROR post their states directly, and ERROR needs a non-null
                        // message or the !! throws; SUCCESS leaves posting to
                        // sortHospitalsByDistance.
                        when(it.first.status) {
                            Status.LOADING -> viewState.postValue(SelectDoctorViewState.LoadingState)
                            Status.SUCCESS -> {
                                sortHospitalsByDistance()
                            }
                            Status.ERROR -> viewState.postValue(SelectDoctorViewState.ErrorState(it.first.message!!))
                        }
                    }
        )
    }

    fun sortHospitalsByDistance() {
        location?.let { loc ->
            doctorList.forEach { item ->
                // Missing coordinates are treated as 0.0
                val distance = LocationHelper.calculateDistanceBetween(
                    (loc.latitude),
                    (loc.longitude),
                    (item.data.latitude.takeIf { it.isNullOrEmpty().not() } ?: "0.0").toDouble(),
                    (item.data.longitude.takeIf { it.isNullOrEmpty().not() } ?: "0.0").toDouble()
                )
                item.data.distance = distance
            }
            // Sorted in ascending order, so a doctor 1 km away comes before one 5 km away.
            doctorList = doctorList.sortedBy { it.data.distance }.toMutableList()
        }

        val array = if (query.value != null && query.value!!.isNotEmpty()){
            doctorList.sortedBy { it.data.distance }.filter {
                // Both sides are lowercased with Turkish rules, so the query "IŞIK" becomes "ışık"
                // and matches any name containing it.
                it.data.doctorFullName.lowercase(Locale.forLanguageTag("tr-TR"))
                    .contains(query.value!!.lowercase(Locale.forLanguageTag("tr-TR")))
            }
        } else {
            doctorList.sortedBy { it.data.distance }
        }
        viewState.postValue(SelectDoctorViewState.SuccessState(array))
    }

    fun updateQuery(query: String) {
        // postValue applies the text later, so query.value keeps the old text until then.
        this.query.postValue(query)
    }
}
