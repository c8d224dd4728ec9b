/*
 * Sends a new password for a person. Unlike the nullable person identifier, newPassword is
 * non-null.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest (

    @SerializedName("PersonId") val personId: String?,
    @SerializedName("NewPassword") val newPassword: String
)
