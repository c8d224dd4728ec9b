/*
 * Gson fills this from a relation request result in JSON; the token and phone number may be null.
 */
package com.caltatia.network.responses.membershipresponses

import com.google.gson.annotations.SerializedName

data class SendRelationRequestResultObject(
    @SerializedName("ConfirmationToken")
    val confirmationToken: String?,
    @SerializedName("PhoneNumber")
    val phoneNumber: String?
)
