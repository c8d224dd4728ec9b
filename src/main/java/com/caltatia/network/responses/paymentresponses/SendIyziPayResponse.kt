/*
 * Gson envelope for a SendIyziPay reply, shaped like the 3D one: a HasResult flag, two optional
 * messages and an optional nested result.
 */
package com.caltatia.network.responses.paymentresponses

import com.google.gson.annotations.SerializedName

data class SendIyziPayResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: SendIyziPayResultObject?
)
