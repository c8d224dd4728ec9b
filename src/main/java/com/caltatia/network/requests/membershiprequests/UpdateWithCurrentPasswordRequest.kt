/*
 * Gson-serialized password change body in which both passwords are non-null, while personId may be
 * null.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class UpdateWithCurrentPasswordRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("CurrentPassword")
    val currentPassword: String,
    @SerializedName("NewPassword")
    val newPassword: String
)
