/*
 * Same person, KPI and plan keys as AddKPIToGroupPlanRequest, though here the fields are public.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class DeleteKPIFromGroupPlanRequest(
    @SerializedName("PersonId")
    val personId:String?,
    @SerializedName("KpiId")
    val kpiId:String?,
    @SerializedName("PlanId")
    val planId:String?

    )
