/*
 * Gson maps the capitalized JSON keys of a relation-confirmation reply onto these fields; the
 * result object here is a plain nullable string.
 */
package com.caltatia.network.responses.membershipresponses

import com.google.gson.annotations.SerializedName

data class ConfirmRelationRequestResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: String?
)
