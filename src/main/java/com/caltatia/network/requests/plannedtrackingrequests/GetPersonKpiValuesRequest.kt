/*
 * Request model for fetching KPI values by KPI, patient number and person ID.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes each nullable field under its capitalized SerializedName key.
 */
data class GetPersonKpiValuesRequest(
    @SerializedName("KpiId")
    val kpiId: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("PersonId")
    val personId: String?
)
