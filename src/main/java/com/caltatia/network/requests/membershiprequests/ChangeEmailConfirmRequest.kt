/*
 * Gson writes these fields under the keys ConfirmationToken and ConfirmationCode; the code is
 * required and the token may be null.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class ChangeEmailConfirmRequest(
    @SerializedName("ConfirmationToken")
    val confirmationToken: String?,
    @SerializedName("ConfirmationCode")
    val confirmationCode: String
)
