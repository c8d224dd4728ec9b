/*
 * Gson request body naming both sides of a relation request, keyed "RequestBy" and "RequestFor".
 */
package com.caltatia.network.requests.profilerequests

import com.google.gson.annotations.SerializedName

data class DenyRelationRequestForRequest
(
    @SerializedName("RequestBy") val requestBy: String?,
    @SerializedName("RequestFor") val requestFor: String?
)
