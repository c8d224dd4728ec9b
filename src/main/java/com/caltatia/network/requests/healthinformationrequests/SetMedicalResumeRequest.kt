/*
 * Gson request body for one medical resume value, where ItemNumber is a String rather than the Int
 * used in RemoveMedicalResumeRequest, and only PersonId is nullable.
 */
package com.caltatia.network.requests.healthinformationrequests

import com.google.gson.annotations.SerializedName

data class SetMedicalResumeRequest(
    @SerializedName("KeyNumber")
    val keyNumber: String,
    @SerializedName("ItemNumber")
    val itemNumber: String,
    @SerializedName("Value")
    val value: String,
    @SerializedName("Comment")
    val comment: String,
    @SerializedName("PersonId")
    val personId: String?
)
