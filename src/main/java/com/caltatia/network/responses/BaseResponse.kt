/*
 * Generic reply with a result flag, a message and detail text, all nullable so missing JSON keys
 * read as null.
 */
package com.caltatia.network.responses

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
