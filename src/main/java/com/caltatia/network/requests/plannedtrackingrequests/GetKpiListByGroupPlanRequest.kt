/*
 * Sends a patient number and a person id, both nullable, under PatientNumber and PersonId.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

data class GetKpiListByGroupPlanRequest(
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("PersonId")
    val personId: String?
)
