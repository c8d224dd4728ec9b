/*
 * Reply to the logout call, holding only the outcome flag and two optional messages, with no
 * ResultObject.
 */
package com.caltatia.network.responses.huaweiresponses

import com.google.gson.annotations.SerializedName

data class LogoutFromHuaweiResponse(
        @SerializedName("HasResult")
        val hasResult: Boolean,
        @SerializedName("Message")
        val message: String?,
        @SerializedName("MessageDetail")
        val messageDetail: String?
)
