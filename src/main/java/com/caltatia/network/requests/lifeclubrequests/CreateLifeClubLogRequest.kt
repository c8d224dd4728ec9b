/*
 * Gson request body that pairs a nullable log message with a person id, keyed Message and
 * PersonId.
 */
package com.caltatia.network.requests.lifeclubrequests

import com.google.gson.annotations.SerializedName

data class CreateLifeClubLogRequest(
        @SerializedName("Message")
    val message: String?,
        @SerializedName("PersonId")
    val personId: String?
)
