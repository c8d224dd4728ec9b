/*
 * Envelope for the health status call: an outcome flag, two optional messages and a nullable
 * ResultObject. That object's only field, Opinion, is nullable too, so callers must handle both
 * the object and the value being absent.
 */
package com.caltatia.network.responses.huaweiresponses

import com.google.gson.annotations.SerializedName

data class GetHuaweiHealthStatusResponse(
        @SerializedName("HasResult")
        val hasResult: Boolean,
        @SerializedName("Message")
        val message: String?,
        @SerializedName("MessageDetail")
        val messageDetail: String?,
        @SerializedName("ResultObject")
        val resultObject: GetHuaweiHealthStatusResultObject?
)

/** The member's consent to Huawei Health data sharing (opinion 1 = linked, 2 = declined). */
data class GetHuaweiHealthStatusResultObject(
        @SerializedName("Opinion")
        val opinion: Int?
)
