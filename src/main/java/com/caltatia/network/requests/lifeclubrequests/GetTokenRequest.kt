/*
 * Wraps a single nullable person ID that Gson maps to the key PersonId.
 */
package com.caltatia.network.requests.lifeclubrequests

import com.google.gson.annotations.SerializedName

data class GetTokenRequest(
    @SerializedName("PersonId")
    val personId: String?
)
