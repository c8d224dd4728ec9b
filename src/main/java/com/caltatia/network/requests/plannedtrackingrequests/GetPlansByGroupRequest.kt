/*
 * Holds the same two nullable identifiers as the KPI list request, here keyed PersonId and then
 * PatientNumber.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

data class GetPlansByGroupRequest (

    @SerializedName("PersonId")
    val personId: String?,

    @SerializedName("PatientNumber")
    val patientNumber: String?,
)
