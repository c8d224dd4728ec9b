/*
 * Holds two nullable identifiers that Gson writes under the PascalCase keys given by
 * SerializedName.
 */
package com.caltatia.network.requests.appointmentrequests

import com.google.gson.annotations.SerializedName

data class GetAllAppointmentsRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?
)
