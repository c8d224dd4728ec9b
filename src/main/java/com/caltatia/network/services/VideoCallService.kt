/*
 * Declares one Retrofit POST endpoint that sends a GetDoctorWaitRoomsGeneralRequest as the body
 * and returns a Single that makes the call on subscription and emits the response or an error.
 */
package com.caltatia.network.services

import com.caltatia.network.requests.videocallrequests.GetDoctorWaitRoomsGeneralRequest
import com.caltatia.network.responses.videocallresponses.GetDoctorWaitRoomsGeneralResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface VideoCallService {
    
    @POST("VideoCall/GetDoctorWaitRoomsGeneral")
    fun getDoctorWaitRoomsGeneral(@Body getDoctorWaitRoomsGeneralRequest: GetDoctorWaitRoomsGeneralRequest)
        : Single<GetDoctorWaitRoomsGeneralResponse>
}
