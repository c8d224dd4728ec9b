/*
 * Declares general endpoints for Retrofit. Recording statistics and registering an app user POST a
 * request object as the body, while the calendar action type lookup is a POST with no body
 * parameter; each returns an RxJava Single.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.generalrequests.AddStatisticRequest
import com.caltatia.network.requests.generalrequests.InsertMobileAppUserRequest
import com.caltatia.network.responses.generalresponses.AddStatisticResponse
import com.caltatia.network.responses.generalresponses.GetCalendarActionTypesResponse
import com.caltatia.network.responses.generalresponses.InsertMobileAppUserResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface GeneralService {

    /**
     * İstatistik ekleme
     */
    @POST("General/AddStatistic")
    fun addStatistic(
        @Body addStatisticRequest: AddStatisticRequest
    ): Single<AddStatisticResponse>


    /**
     * Calendar action types döndürür.
     */
    @POST("General/GetCalendarActionTypes")
    fun getCalendarActionTypes(
    ): Single<GetCalendarActionTypesResponse>


    /**
     * Mobil uygulama kullanıcısını kaydeder.
     */
    @POST("General/InsertMobileAppUserV2")
    fun insertMobileAppUser(
        @Body insertMobileAppUserRequest: InsertMobileAppUserRequest
    ): Single<InsertMobileAppUserResponse>
    
    
}
