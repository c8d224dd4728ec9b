/*
 * Declares the Retrofit POST endpoints under the Pharmacy path that list cities, districts,
 * pharmacies and pharmacies by location. Each serializes its single request object as the body and
 * returns a Single that runs the call on subscription and emits the parsed response or an error.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.pharmacyrequests.GetCitiesRequest
import com.caltatia.network.requests.pharmacyrequests.GetDistrictRequest
import com.caltatia.network.requests.pharmacyrequests.GetPharmaciesByLocationRequest
import com.caltatia.network.requests.pharmacyrequests.GetPharmaciesRequest
import com.caltatia.network.responses.pharmacyresponses.GetCitiesResponse
import com.caltatia.network.responses.pharmacyresponses.GetDistrictResponse
import com.caltatia.network.responses.pharmacyresponses.GetPharmaciesByLocationResponse
import com.caltatia.network.responses.pharmacyresponses.GetPharmaciesResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface PharmacyService {
    
    @POST("Pharmacy/GetCities")
    fun getCities(@Body getCitiesRequest: GetCitiesRequest): Single<GetCitiesResponse>
    
    @POST("Pharmacy/GetDistrict")
    fun getDistrict(@Body getDistrictRequest: GetDistrictRequest): Single<GetDistrictResponse>
    
    /**
     * The parameter is named after the location request, but its type is GetPharmaciesRequest. It
     * posts to GetPharmacies, not to the location route below.
     */
    @POST("Pharmacy/GetPharmacies")
    fun getPharmacies(@Body getPharmaciesByLocationRequest: GetPharmaciesRequest): Single<GetPharmaciesResponse>
    
    @POST("Pharmacy/GetPharmaciesByLocation")
    fun getPharmaciesByLocation(@Body getPharmaciesByLocationRequest: GetPharmaciesByLocationRequest): Single<GetPharmaciesByLocationResponse>
}
