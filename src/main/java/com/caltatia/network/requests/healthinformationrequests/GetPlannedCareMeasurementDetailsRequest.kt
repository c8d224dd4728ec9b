/*
 * Request model of three nullable fields, each mapped by Gson to a capitalized JSON key.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetPlannedCareMeasurementDetailsRequest(
    @SerializedName("TrackId")
    val trackId: Int?,
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?
)
