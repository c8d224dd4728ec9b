/*
 * Request body holding a person id and patient number, which Gson writes under PascalCase JSON
 * keys.
 */
package com.caltatia.network.requests.videocallrequests

import com.google.gson.annotations.SerializedName

data class GetDoctorWaitRoomsGeneralRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?
)
