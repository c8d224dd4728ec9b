/*
 * Pairs an optional facility id and medical service id, which Gson writes under the keys
 * FacilityId and MedicalServiceId.
 */
package com.caltatia.network.requests.appointmentrequests

import com.google.gson.annotations.SerializedName

data class GetDoctorsRequest(
    @SerializedName("FacilityId")
    val facilityId: String?,
    @SerializedName("MedicalServiceId")
    val medicalServiceId: String?
)
