/*
 * Asks for a person's ultrasound report on one date, as a Gson body.
 */
package com.caltatia.network.requests.reportrequests

import com.google.gson.annotations.SerializedName

data class GetUltrasoundReportByDateRequest
(
    @SerializedName("PersonId") val personId : String?,
    @SerializedName("ReportDate") val reportDate : String?
)
