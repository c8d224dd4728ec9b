/*
 * Declares shared logging and country lookup endpoints for Retrofit. The two log calls POST a
 * request object, the country list comes from a GET with no body, and all three return an RxJava
 * Single.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.commonrequests.AddEventLogRequest
import com.caltatia.network.requests.commonrequests.InsertErrorLogRequest
import com.caltatia.network.responses.commonresponses.AddEventLogResponse
import com.caltatia.network.responses.commonresponses.GetCountriesResponse
import com.caltatia.network.responses.commonresponses.InsertErrorLogResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Because the log methods return a Single, a log entry goes out only if the caller subscribes; an
 * ignored result means nothing reaches the server.
 */
interface CommonService  {


    /**
     * Event logları Kaydeder.
     */
    @POST("Common/AddEventLog")
    fun addEventLog(
        @Body addEventLogRequest: AddEventLogRequest
    ): Single<AddEventLogResponse>


    /**
     * Ülkeleri döndürür.
     */
    @GET("Common/GetCountries")
    fun getCountries(
    ): Single<GetCountriesResponse>


    /**
     * Hata logu oluşturur.
     */
    @POST("Common/InsertErrorLog")
    fun insertErrorLog(
        @Body insertErrorLogRequest: InsertErrorLogRequest
    ): Single<InsertErrorLogResponse>
    
    
}
