/*
 * Holds the discount reply: Gson maps each capitalised JSON key to a property, and resultObject,
 * the discount item, may be null.
 */
package com.caltatia.network.responses.lifeclubresponses

import com.google.gson.annotations.SerializedName

data class GetDiscountResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: GetDiscountResponseItem?,
)
