/*
 * Gson request body that pairs a patient number with a person id, both nullable strings.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetPatientOperationsRequest(
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("PersonId")
    val personId: String?
)
