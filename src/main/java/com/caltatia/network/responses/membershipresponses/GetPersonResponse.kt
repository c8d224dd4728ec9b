/*
 * Gson builds this class from a JSON reply, matching each property to the capitalized key in its
 * SerializedName.
 */
package com.caltatia.network.responses.membershipresponses

import com.caltatia.data.models.Person
import com.google.gson.annotations.SerializedName

/**
 * The message texts and the Person stay null when their keys are missing.
 */
data class GetPersonResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: Person?
)
