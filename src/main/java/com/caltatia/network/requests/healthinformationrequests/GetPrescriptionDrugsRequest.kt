/*
 * Gson request body carrying report number, patient number and person id under PascalCase JSON
 * keys, each nullable.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetPrescriptionDrugsRequest(
    @SerializedName("ReportNumber")
    val reportNumber: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("PersonId")
    val personId: String?
)
