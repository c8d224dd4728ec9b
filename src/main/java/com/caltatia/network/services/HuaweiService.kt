package com.caltatia.network.services

import com.caltatia.network.requests.huaweirequests.GetHuaweiHealthStatusRequest
import com.caltatia.network.requests.huaweirequests.GetHuaweiHealthUrlsRequest
import com.caltatia.network.requests.huaweirequests.LogoutFromHuaweiRequest
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthStatusResponse
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthUrlsResponse
import com.caltatia.network.responses.huaweiresponses.LogoutFromHuaweiResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Huawei işlemleri için kullanılan servistir.
 */
interface HuaweiService {

    /**
     * Kişinin Huawei sağlık bağlantı bilgisini döner.
     */
    @POST("Huawei/GetHuaweiHealthUrls")
    fun getHuaweiHealthUrls(@Body request: GetHuaweiHealthUrlsRequest): Single<GetHuaweiHealthUrlsResponse>

    /**
     * Kişinin Huawei sağlık durum bilgisini döner.
     */
    @POST("Huawei/GetHuaweiHealthStatus")
    fun getHuaweiHealthStatus(@Body request: GetHuaweiHealthStatusRequest): Single<GetHuaweiHealthStatusResponse>

    /**
     * Kişinin Huawei hesabından çıkış yapmasını sağlar.
     */
    @POST("Huawei/LogoutFromHuawei")
    fun logoutFromHuawei(@Body request: LogoutFromHuaweiRequest): Single<LogoutFromHuaweiResponse>
}
