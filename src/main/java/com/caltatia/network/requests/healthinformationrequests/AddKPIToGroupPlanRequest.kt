/*
 * Names a person, KPI and plan; Gson still serializes these private fields through reflection.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class AddKPIToGroupPlanRequest(
    @SerializedName("PersonId")
    private val personId:String?,
    @SerializedName("KpiId")
    private val kpiId:String?,
    @SerializedName("PlanId")
    private val planId:String?
)
