/*
 * Gson request body with the same person and patient number keys as the all-measurements request,
 * plus an IsVital flag and a TrackDate string; TrackId here is an Int, and every field is
 * nullable.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetPersonMeasurementDetailByKpiIdRequest(
    @SerializedName("IsVital")
    val isVital: Boolean?,
    @SerializedName("TrackDate")
    val trackDate: String?,
    @SerializedName("TrackId")
    val trackId: Int?,
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?
)
