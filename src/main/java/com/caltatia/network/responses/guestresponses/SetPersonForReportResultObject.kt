/*
 * Holds the JSON result that Gson maps by the keys Token, ConfirmationToken, IsTwoFactor and
 * PersonId.
 */
package com.caltatia.network.responses.guestresponses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key absent from the JSON stays null.
 */
data class SetPersonForReportResultObject(
    @SerializedName("Token") val token: String?,
    @SerializedName("ConfirmationToken") val confirmationToken: String?,
    @SerializedName("IsTwoFactor") val isTwoFactor: Boolean?,
    @SerializedName("PersonId") val personId: String?
)
