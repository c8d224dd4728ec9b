/*
 * Gson request body that identifies a person by a nullable "PersonId" string.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class GetMaxFormItemRequest(
    @SerializedName("PersonId")
    val personId: String?
)
