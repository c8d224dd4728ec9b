/*
 * Carries the wait-room details Gson reads from ResultObject: room, doctor, service, display texts
 * and an access token.
 */
package com.caltatia.network.responses.videocallresponses

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, DoctorJoinDate included, so no date parsing happens here and
 * any value may be missing.
 */
data class GetDoctorWaitRoomsGeneralResultObject(

    @SerializedName("RoomName") val roomName: String?,

    @SerializedName("HeaderText") val headerText: String?,

    @SerializedName("MessageText") val messageText: String?,

    @SerializedName("PersonId") val personId: String?,

    @SerializedName("AccessToken") val accessToken: String?,

    @SerializedName("DoctorName") val doctorName: String?,

    @SerializedName("DoctorJoinDate") val doctorJoinDate: String?,

    @SerializedName("ServiceName") val serviceName: String?
)
