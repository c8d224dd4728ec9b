/*
 * Both fields are nullable and Gson writes them under the keys Credential and BirthDate.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class FindPersonRequest(
    @SerializedName("Credential")
    val credential: String?,
    @SerializedName("BirthDate")
    val birthDate: String?
)
