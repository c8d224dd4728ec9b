/*
 * Declares a Retrofit contract with two POST endpoints under Hospital/, each sending its request
 * as the body and returning a cold Single of the decoded hospital list response.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.hospitalrequests.GetHospitalListRequest
import com.caltatia.network.requests.hospitalrequests.GetHospitalListWithMappingRequest
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResponse
import com.caltatia.network.responses.hospitalresponses.GetHospitalListWithMappingResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface HospitalService {

    @POST("Hospital/GetHospitalList")
    fun getHospitalList(@Body request: GetHospitalListRequest): Single<GetHospitalListResponse>

    /**
     * Separate endpoint from the plain list, with its own request and response types.
     */
    @POST("Hospital/GetHospitalListWithMapping")
    fun getHospitalListWithMapping(@Body request: GetHospitalListWithMappingRequest): Single<GetHospitalListWithMappingResponse>

}
