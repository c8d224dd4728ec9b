/*
 * Pairs a person id with an IP address, serialized by Gson under "PersonId" and "IpAddress".
 */
package com.caltatia.network.requests.profilerequests

import com.google.gson.annotations.SerializedName

data class UpdateKVKKInfoReadRequest
(
    @SerializedName("PersonId") val personId: String?,
    @SerializedName("IpAddress") val ipAddress: String?
)
