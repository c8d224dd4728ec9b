/*
 * Builds the body for inserting a group plan, tying a plan group type to a person id and an
 * identity number.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

/**
 * The start date is a raw String, so its format is whatever the caller passes, and every field may
 * be null.
 */
data class InsertGroupPlanByPatientRequest (

    @SerializedName("PlanGroupTypeId")
    val planGroupTypeId: String?,

    @SerializedName("PeriodDurationDay")
    val periodDurationDay: Int?,

    @SerializedName("StartDate")
    val startDate: String?,

    @SerializedName("PersonId")
    val personId: String?,

    @SerializedName("IdentityNumber")
    val identityNumber: String?
)
