/*
 * Holds the state of the pharmacy screen and loads its cities, districts and pharmacy lists
 * through remoteDataSource, posting each outcome as a PharmaciesViewState on one LiveData.
 * District and address pharmacy requests send the stored city and district codes, so the
 * update*Code setters must run before those requests. Pharmacy results are copied into private
 * mutable lists with distance 0.0, then ordered by distance from location when one is set, or by
 * name otherwise. The ordered list is stored in the matching public property and sent in
 * SuccessState. Call updateLocation before a pharmacy response arrives to get distance ordering.
 */
package com.caltatia.ui.home.help.pharmacies

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caltatia.application.SessionManager
import com.caltatia.data.enums.MapViewType
import com.caltatia.data.enums.PharmacyListType
import com.caltatia.data.enums.Status
import com.caltatia.data.models.City
import com.caltatia.data.models.District
import com.caltatia.data.models.Pharmacy
import com.caltatia.network.requests.pharmacyrequests.GetCitiesRequest
import com.caltatia.network.requests.pharmacyrequests.GetDistrictRequest
import com.caltatia.network.requests.pharmacyrequests.GetPharmaciesByLocationRequest
import com.caltatia.network.requests.pharmacyrequests.GetPharmaciesRequest
import com.caltatia.network.responses.pharmacyresponses.GetCitiesResponse
import com.caltatia.network.responses.pharmacyresponses.GetDistrictResponse
import com.caltatia.network.responses.pharmacyresponses.GetPharmaciesByLocationResponse
import com.caltatia.network.responses.pharmacyresponses.GetPharmaciesResponse
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

import unnamed.LocationHelper

class PharmaciesViewModel : BaseViewModel() {

    /**
     * Mutable state stays private and the screen observes getViewState; postValue is used so
     * results can be delivered from any thread the subscription runs on.
     */
    private val viewState = MutableLiveData<PharmaciesViewState>()
    val getViewState: LiveData<PharmaciesViewState> = viewState

    /**
     * Backing lists filled by the map step of each pharmacy request and replaced by a new sorted
     * list afterwards; the public lists below end up pointing at these same objects.
     */
    private var atAddressPharmacyList: MutableList<Pharmacy> = mutableListOf()
    private var nearbyPharmacyList: MutableList<Pharmacy> = mutableListOf()

    /**
     * Stays null until updateLocation is called; while null, pharmacy lists are ordered by name
     * instead of distance.
     */
    var location: Location? = null
        private set

    var selectedListType: PharmacyListType = PharmacyListType.NEARBY
        private set
    var selectedMapViewType: MapViewType = MapViewType.LIST
        private set

    var cities: List<City>? = listOf()
        private set
    var districts: List<District>? = listOf()
        private set

    /**
     * Display values for the selection; only the private codes are sent in requests, with null
     * codes sent as "".
     */
    var selectedCity: String? = ""
        private set
    private var selectedCityCode: String? = ""
    var selectedDistrict: String? = ""
        private set
    private var selectedDistrictCode: String? = ""

    var nearbyPharmacies: List<Pharmacy> = listOf()
        private set
    var pharmaciesAtAddress: List<Pharmacy> = listOf()
        private set

    fun updateSelectedListType(value: PharmacyListType) {
        selectedListType = value
    }

    fun updateSelectedMapViewType(value: MapViewType) {
        selectedMapViewType = value
    }

    fun updateLocation(value: Location) {
        location = value
    }

    private fun updateCities(value: List<City>?) {
        cities = value
    }

    private fun updateDistricts(value: List<District>?) {
        districts = value
    }

    fun updateSelectedCity(value: String?) {
        selectedCity = value
    }

    /**
     * Read by requestGetDistricts and requestGetPharmacies at call time, so a later change does
     * not affect a request already sent.
     */
    fun updateSelectedCityCode(value: String?) {
        selectedCityCode = value
    }

    fun updateSelectedDistrict(value: String?) {
        selectedDistrict = value
    }

    fun updateSelectedDistrictCode(value: String?) {
        selectedDistrictCode = value
    }

    private fun updateNearbyPharmacies(value: List<Pharmacy>) {
        nearbyPharmacies = value
    }

    private fun updatePharmaciesAtAddress(value: List<Pharmacy>) {
        pharmaciesAtAddress = value
    }

    /**
     * LOADING maps to LoadingState; SUCCESS with hasResult stores the list in cities and posts
     * CitiesSuccessState, so observers read cities rather than the state; SUCCESS without a result
     * posts messageDetail as a warning; ERROR posts the message, which must be non-null or the !!
     * throws.
     */
    fun requestGetCities() {
        compositeDisposable.addAll(
            remoteDataSource
                .getCities(GetCitiesRequest(SessionManager.personId))
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(PharmaciesViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as GetCitiesResponse
                            if (response.hasResult) {
                                updateCities(response.resultObject)
                                viewState.postValue(PharmaciesViewState.CitiesSuccessState)
                            } else {
                                viewState.postValue(PharmaciesViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(PharmaciesViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Same state mapping as requestGetCities, but the request is scoped by selectedCityCode and
     * the result lands in districts.
     */
    fun requestGetDistricts() {
        compositeDisposable.addAll(
            remoteDataSource
                .getDistrict(
                    GetDistrictRequest(
                        personId = SessionManager.personId,
                        city = selectedCityCode ?: ""
                    )
                )
                .applyThreads()
                .subscribe {
                    when (it.status) {
                        Status.LOADING -> viewState.postValue(PharmaciesViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.data as GetDistrictResponse
                            if (response.hasResult) {
                                updateDistricts(response.resultObject)
                                viewState.postValue(PharmaciesViewState.DistrictsSuccessState)
                            } else {
                                viewState.postValue(PharmaciesViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(PharmaciesViewState.ErrorState(it.message!!))
                    }
                }
        )
    }

    /**
     * Fetches pharmacies around the given coordinates; these coordinates are only sent to the
     * server, while later distance ordering uses the stored location instead.
     */
    fun requestGetPharmaciesByLocation(
        latitude: Double,
        longitude: Double
    ) {
        compositeDisposable.addAll(
            remoteDataSource
                .getPharmaciesByLocation(
                    GetPharmaciesByLocationRequest(
                        personId = SessionManager.personId,
                        latitude = latitude,
                        longitude = longitude
                    )
                )
                .applyThreads()
                .map {
                    // Copy the results with the distance reset; it is computed when sorting
                    nearbyPharmacyList.clear()
                    // The nullable cast lets emissions with null data pass through and leave the
                    // list empty. Because nearbyPharmacies holds the same list object after a
                    // previous sort, the clear above also empties that exposed list.
                    val response = it.data as GetPharmaciesByLocationResponse?
                    response?.resultObject?.forEach { pharmacy ->
                        nearbyPharmacyList.add(
                            Pharmacy(
                                id = pharmacy.id,
                                pharmacyName = pharmacy.pharmacyName,
                                address = pharmacy.address,
                                phone = pharmacy.phone,
                                latitude = pharmacy.latitude,
                                longitude = pharmacy.longitude,
                                city = pharmacy.city,
                                district = pharmacy.district,
                                distance = 0.0
                            )
                        )
                    }
                    // The subscriber only reads the status from first; the list itself is read
                    // again from nearbyPharmacyList inside the sort.
                    it to nearbyPharmacyList
                }
                .subscribe {
                    when (it.first.status) {
                        Status.LOADING -> viewState.postValue(PharmaciesViewState.LoadingState)
                        Status.SUCCESS -> {
                            val response = it.first.data as GetPharmaciesByLocationResponse
                            if (response.hasResult) {
                                // Uses whatever location is stored when the response arrives, not
                                // when the request was sent.
                                sortPharmaciesByDistanceForNearby()
                            } else {
                                viewState.postValue(PharmaciesViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(PharmaciesViewState.ErrorState(it.first.message!!))
                    }
                }
        )
    }

    /**
     * Loads pharmacies for the selected city and district codes; a null code is sent as an empty
     * string.
     */
    fun requestGetPharmacies() {
        compositeDisposable.addAll(
            remoteDataSource
                .getPharmacies(
                    GetPharmaciesRequest(
                        personId = SessionManager.personId,
                        city = selectedCityCode ?: "",
                        district = selectedDistrictCode ?: ""
                    )
                )
                .applyThreads()
                .map {
                    // Each emission, loading included, clears the shared list before refilling it.
                    // As with the nearby list, this also clears pharmaciesAtAddress if it shares
                    // the object.
                    atAddressPharmacyList.clear()

                    val response = it.data as GetPharmaciesResponse?
                    response?.resultObject?.forEach { pharmacy ->
                        atAddressPharmacyList.add(
                            Pharmacy(
                                id = pharmacy.id,
                                pharmacyName = pharmacy.pharmacyName,
                                address = pharmacy.address,
                                phone = pharmacy.phone,
                                latitude = pharmacy.latitude,
                                longitude = pharmacy.longitude,
                                city = pharmacy.city,
                                district = pharmacy.district,
                                distance = 0.0
                            )
                        )
                    }
                    it to atAddressPharmacyList
                }
                .subscribe {
                    when (it.first.status) {
                        Status.LOADING -> viewState.postValue(PharmaciesViewState.LoadingState)
                        Status.SUCCESS -> {
                            // The non-null cast here assumes SUCCESS always carries a
                            // GetPharmaciesResponse.
                            val response = it.first.data as GetPharmaciesResponse
                            if (response.hasResult) {
                                sortPharmaciesByDistanceForAddress()
                            } else {
                                viewState.postValue(PharmaciesViewState.WarningState(response.messageDetail))
                            }
                        }
                        Status.ERROR -> viewState.postValue(PharmaciesViewState.ErrorState(it.first.message!!))
                    }
                }
        )
    }

    private fun sortPharmaciesByDistanceForNearby() {
        if (location != null) {
            nearbyPharmacyList.map { pharmacy ->
                pharmacy.distance = LocationHelper.calculateDistanceBetween(
                    sLatitude = location?.latitude ?: 0.0,
                    sLongitude = location?.longitude ?: 0.0,
                    eLatitude = if (pharmacy.latitude.isNullOrEmpty()) 0.0 else pharmacy.latitude!!.toDouble(),
                    eLongitude = if (pharmacy.longitude.isNullOrEmpty()) 0.0 else pharmacy.longitude!!.toDouble()
                )
            }
            nearbyPharmacyList = nearbyPharmacyList.sortedBy {
                it.distance
            }.toMutableList()
        } else {
            // Without a location the distances stay 0.0 and the list is ordered by pharmacyName
            // only.
            nearbyPharmacyList = nearbyPharmacyList.sortedBy { it.pharmacyName }.toMutableList()
        }
        // The property and the posted state share this list instance, so the next request's clear
        // affects both.
        updateNearbyPharmacies(nearbyPharmacyList)
        viewState.postValue(PharmaciesViewState.SuccessState(nearbyPharmacyList))
    }

    /**
     * Mirrors the nearby ordering for address results: distances from the stored location when
     * set, otherwise ordering by name. The result is stored in pharmaciesAtAddress and posted.
     */
    private fun sortPharmaciesByDistanceForAddress() {
        if (location != null) {
            atAddressPharmacyList.map { pharmacy ->
                pharmacy.distance = LocationHelper.calculateDistanceBetween(
                    sLatitude = location?.latitude ?: 0.0,
                    sLongitude = location?.longitude ?: 0.0,
                    eLatitude = if (pharmacy.latitude.isNullOrEmpty()) 0.0 else pharmacy.latitude!!.toDouble(),
                    eLongitude = if (pharmacy.longitude.isNullOrEmpty()) 0.0 else pharmacy.longitude!!.toDouble()
                )
            }
            atAddressPharmacyList = atAddressPharmacyList.sortedBy {
                it.distance
            }.toMutableList()
        } else {
            atAddressPharmacyList =
                atAddressPharmacyList.sortedBy { it.pharmacyName }.toMutableList()
        }
        updatePharmaciesAtAddress(atAddressPharmacyList)
        // SuccessState carries the list directly, unlike cities and districts, whose success
        // states carry no data.
        viewState.postValue(PharmaciesViewState.SuccessState(atAddressPharmacyList))
    }
}
