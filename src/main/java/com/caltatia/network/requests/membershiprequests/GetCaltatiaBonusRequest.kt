/*
 * Holds one nullable patient number, which Gson writes under the key PatientNumber.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class GetCaltatiaBonusRequest(
    @SerializedName("PatientNumber")
    val patientNumber: String?
)
