/*
 * Wraps one nullable person id, which Gson writes under the JSON key PersonId.
 */
package com.caltatia.network.requests.plannedtrackingrequests

import com.google.gson.annotations.SerializedName

data class GetKpiListRequest(
    @SerializedName("PersonId")
    val personId: String?
)
