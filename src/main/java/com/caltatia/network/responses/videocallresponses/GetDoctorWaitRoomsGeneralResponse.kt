/*
 * Gson maps the outer wrapper of a doctor wait-room reply here, with room details nested under
 * ResultObject.
 */
package com.caltatia.network.responses.videocallresponses

import com.google.gson.annotations.SerializedName

/**
 * The fields match GetVaccineListResponse, and only the ResultObject type differs.
 */
data class GetDoctorWaitRoomsGeneralResponse(

    @SerializedName("HasResult") val hasResult: Boolean,

    @SerializedName("Message") val message: String?,

    @SerializedName("MessageDetail") val messageDetail: String?,

    @SerializedName("ResultObject") val resultObject: GetDoctorWaitRoomsGeneralResultObject?
)
