/*
 * Maps a Gson reply that holds only a result flag and two optional message strings, with no result
 * object.
 */
package com.caltatia.network.responses.generalresponses

import com.google.gson.annotations.SerializedName

data class InsertMobileAppUserResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
