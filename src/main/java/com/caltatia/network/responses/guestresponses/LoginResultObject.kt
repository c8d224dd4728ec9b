/*
 * Carries a login result parsed by Gson. Every field is nullable, so a missing JSON key leaves
 * that value null.
 */
package com.caltatia.network.responses.guestresponses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResultObject (
    @SerializedName("Token") val token: String?,
    @SerializedName("ConfirmationToken") val confirmationToken: String?,
    @SerializedName("IsTwoFactor") val isTwoFactor: Boolean?,
    @SerializedName("PersonId") val personId: String?
)
