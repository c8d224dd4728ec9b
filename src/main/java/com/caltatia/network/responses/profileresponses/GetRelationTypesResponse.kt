/*
 * Wraps a relation types reply: a success flag, optional messages, and the list of types.
 */
package com.caltatia.network.responses.profileresponses

import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave resultObject null when the key is missing.
 */
data class GetRelationTypesResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: List<GetRelationTypesResultObject>
)
