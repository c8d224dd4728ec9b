/*
 * Holds three nullable strings that Gson maps to the JSON keys PersonId, PatientNumber and
 * GroupId.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

data class GetPlansByGroupV2Request(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("GroupId")
    val groupId: String?
)
