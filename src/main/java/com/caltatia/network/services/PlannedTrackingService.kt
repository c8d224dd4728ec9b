/*
 * Declares the Retrofit endpoints under PlannedTracking. They read plans by group, the KPI list of
 * a group plan and a baby's KPI values by KPI id. They also insert a group plan for a patient,
 * insert a user follow and delete a user calendar. Every method is a POST whose only argument
 * becomes the serialized body. The returned Single performs the request on subscription and emits
 * one response or an error.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.plannedtrackingrequests.DeleteUserCalendarRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetBabyKpiValuesByKpiIdRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetKpiListByGroupPlanRequest
import com.caltatia.network.requests.plannedtrackingrequests.GetPlansByGroupRequest
import com.caltatia.network.requests.plannedtrackingrequests.InsertGroupPlanByPatientRequest
import com.caltatia.network.requests.plannedtrackingrequests.InsertUserFollowRequest
import com.caltatia.network.responses.plannedtrackingresponses.DeleteUserCalendarResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetBabyKpiValuesByKpiIdResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetKpiListByGroupPlanResponse
import com.caltatia.network.responses.plannedtrackingresponses.GetPlansByGroupResponse
import com.caltatia.network.responses.plannedtrackingresponses.InsertGroupPlanByPatientResponse
import com.caltatia.network.responses.plannedtrackingresponses.InsertUserFollowResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface PlannedTrackingService {
    
    /**
     * Removal uses POST with a body rather than an HTTP DELETE. The method adds no path or query
     * parameters, so anything that identifies the calendar must travel inside the request object.
     */
    @POST("PlannedTracking/DeleteUserCalendar")
    fun deleteUserCalendar(@Body deleteUserCalendarRequest: DeleteUserCalendarRequest)
        : Single<DeleteUserCalendarResponse>
    
    @POST("PlannedTracking/GetBabyKpiValuesByKpiId")
    fun getBabyKpiValuesByKpiId(@Body getBabyKpiValuesByKpiIdRequest: GetBabyKpiValuesByKpiIdRequest)
        : Single<GetBabyKpiValuesByKpiIdResponse>
    
    /**
     * The route ends in V2 while the method name has none. Only this string decides which server
     * route the KPI list comes from.
     */
    @POST("PlannedTracking/GetKpiListByGroupPlanV2")
    fun getKpiListByGroupPlan(@Body getKpiListByGroupPlanRequest: GetKpiListByGroupPlanRequest)
        : Single<GetKpiListByGroupPlanResponse>
    
    /**
     * The route carries a V3 suffix. As with the KPI list, changing it redirects every caller
     * without touching the Kotlin signature.
     */
    @POST("PlannedTracking/GetPlansByGroupV3")
    fun getPlansByGroup(@Body getPlansByGroupRequest: GetPlansByGroupRequest)
        : Single<GetPlansByGroupResponse>
    
    @POST("PlannedTracking/InsertGroupPlanByPatient")
    fun insertGroupPlanByPatient(@Body insertGroupPlanByPatientRequest: InsertGroupPlanByPatientRequest)
        : Single<InsertGroupPlanByPatientResponse>
    
    /**
     * Each Single from this method posts a new insert when subscribed. Subscribing to the same
     * Single twice sends the follow twice.
     */
    @POST("PlannedTracking/InsertUserFollow")
    fun insertUserFollow(@Body insertUserFollowRequest: InsertUserFollowRequest)
        : Single<InsertUserFollowResponse>
}
