/*
 * Paged report search body filtering by type, doctor code, date range and person ids.
 */
package com.caltatia.network.requests.reportrequests

import com.google.gson.annotations.SerializedName

/**
 * Page and PageSize are non-null strings that every caller must supply; filters may be null.
 */
data class GetReportsRequest
(
    @SerializedName("ReportType") val reportType : String?,
    @SerializedName("DoctorCode") val doctorCode : String?,
    @SerializedName("ReportStartDate") val reportStartDate : String?,
    @SerializedName("ReportEndDate") val reportEndDate : String?,
    @SerializedName("PersonId") val personId : String?,
    @SerializedName("MasterPersonId") val masterPersonId : String?,
    @SerializedName("Page") val page: String,
    @SerializedName("PageSize") val pageSize: String
)
