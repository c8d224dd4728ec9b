/*
 * Wraps a two-factor refresh reply: a HasResult flag, message texts and a nested
 * LoginResultObject.
 */
package com.caltatia.network.responses.guestresponses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * resultObject is nullable, so callers should check it alongside hasResult.
 */
@Keep
data class RefreshTwoFactorResponse (
    @SerializedName("HasResult") val hasResult: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("MessageDetail") val messageDetail: String?,
    @SerializedName("ResultObject") val resultObject: LoginResultObject?
)
