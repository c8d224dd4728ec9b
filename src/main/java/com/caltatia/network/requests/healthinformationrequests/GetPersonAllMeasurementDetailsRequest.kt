/*
 * Gson request body whose properties serialize under PascalCase JSON keys: track, person and
 * patient number, all nullable.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetPersonAllMeasurementDetailsRequest(
    @SerializedName("TrackId")
    val trackId: String?,
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?
)
