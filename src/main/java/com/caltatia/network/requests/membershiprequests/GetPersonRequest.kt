/*
 * Wraps one person identifier, which Gson serializes under the JSON key "PersonId".
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class GetPersonRequest(
    @SerializedName("PersonId") val personId: String?,
)
