/*
 * Gson envelope for a 3D payment reply: a HasResult flag, two optional message strings and an
 * optional nested result object.
 */
package com.caltatia.network.responses.paymentresponses

import com.google.gson.annotations.SerializedName

data class Send3dPaymentResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: Send3dPaymentResultObject?
)
