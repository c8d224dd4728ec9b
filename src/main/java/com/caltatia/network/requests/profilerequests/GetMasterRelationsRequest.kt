/*
 * Carries one person's id, serialized by Gson under the key "PersonId".
 */
package com.caltatia.network.requests.profilerequests

import com.google.gson.annotations.SerializedName

data class GetMasterRelationsRequest
(
    @SerializedName("PersonId") val personId: String?
)
