/*
 * Holds two nullable values, MedicalServiceId and DoctorCode, which Gson serializes under those
 * PascalCase keys.
 */
package com.caltatia.network.requests.hospitalrequests

import com.google.gson.annotations.SerializedName

data class GetHospitalListWithMappingRequest(
    @SerializedName("MedicalServiceId")
    val medicalServiceId: String?,
    @SerializedName("DoctorCode")
    val doctorCode: String?
)
