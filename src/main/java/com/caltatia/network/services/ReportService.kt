/*
 * Declares the Retrofit POST endpoints under the Report path that fetch report types, reports,
 * reports by reference operation and ultrasound reports by date. Each returns a Single that calls
 * the server on subscription and emits one response or an error.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.reportrequests.GetReportRefOperationRequest
import com.caltatia.network.requests.reportrequests.GetReportsRequest
import com.caltatia.network.requests.reportrequests.GetUltrasoundReportByDateRequest
import com.caltatia.network.responses.reportresponses.GetReportTypesResponse
import com.caltatia.network.responses.reportresponses.GetReportsResponse
import com.caltatia.network.responses.reportresponses.GetUltrasoundReportByDateResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface ReportService {
    
    /**
     * Returns GetReportsResponse, the same type as getReports. Both calls can share response
     * handling even though they take different requests and routes.
     */
    @POST("Report/GetReportRefOperation")
    fun getReportRefOperation(@Body getReportRefOperationRequest: GetReportRefOperationRequest)
        : Single<GetReportsResponse>
    
    @POST("Report/GetReportTypes")
    fun getReportTypes(): Single<GetReportTypesResponse>
    
    @POST("Report/GetReportsV7")
    fun getReports(@Body reportsRequest: GetReportsRequest): Single<GetReportsResponse>
    
    @POST("Report/GetUltrasoundReportByDateV2")
    fun getUltrasoundReportByDate(@Body getUltrasoundReportByDateRequest: GetUltrasoundReportByDateRequest)
        : Single<GetUltrasoundReportByDateResponse>
}
