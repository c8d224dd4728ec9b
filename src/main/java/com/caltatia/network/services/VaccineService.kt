/*
 * Declares one Retrofit POST endpoint that sends a GetVaccineListRequest body and returns a Single
 * emitting the vaccine list response or an error.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.vaccinerequests.GetVaccineListRequest
import com.caltatia.network.responses.vaccineresponses.GetVaccineListResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface VaccineService {
    
    @POST("Vaccine/GetVaccineList")
    fun getVaccineList(@Body getVaccineListRequest: GetVaccineListRequest)
        : Single<GetVaccineListResponse>
}
