/*
 * Gson-mapped envelope of a person lookup reply, with the found person's details in the nested
 * resultObject, which stays null when the key is missing.
 */
package com.caltatia.network.responses.membershipresponses

import com.google.gson.annotations.SerializedName

data class FindPersonResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: FindPersonResultObject?

)
