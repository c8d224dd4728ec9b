/*
 * Request body that Gson serializes to JSON with one nullable PersonId field.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class AckLogRequest(
    @SerializedName("PersonId")
    val personId: String?
)
