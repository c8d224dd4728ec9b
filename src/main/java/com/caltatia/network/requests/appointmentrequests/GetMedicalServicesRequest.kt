/*
 * Holds one optional facility id, which Gson writes under the key FacilityId.
 */
package com.caltatia.network.requests.appointmentrequests

import com.google.gson.annotations.SerializedName

data class GetMedicalServicesRequest(
    @SerializedName("FacilityId")
    val facilityId: String?
)
