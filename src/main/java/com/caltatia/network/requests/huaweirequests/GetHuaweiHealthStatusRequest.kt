/*
 * Gson request body that carries only a nullable person id, sent under the JSON key PersonId.
 */
package com.caltatia.network.requests.huaweirequests

import com.google.gson.annotations.SerializedName

data class GetHuaweiHealthStatusRequest(
    @SerializedName("PersonId")
    val personId: String?
)
