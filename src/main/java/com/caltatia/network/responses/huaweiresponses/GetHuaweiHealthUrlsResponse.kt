/*
 * Envelope for the health URL call: HasResult, Message and MessageDetail, with a nullable
 * GetHuaweiHealthUrlsResultObject payload that callers must check before use.
 */
package com.caltatia.network.responses.huaweiresponses

import com.google.gson.annotations.SerializedName

data class GetHuaweiHealthUrlsResponse(
        @SerializedName("HasResult")
        val hasResult: Boolean,
        @SerializedName("Message")
        val message: String?,
        @SerializedName("MessageDetail")
        val messageDetail: String?,
        @SerializedName("ResultObject")
        val resultObject: GetHuaweiHealthUrlsResultObject?
)
