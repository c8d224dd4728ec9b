/*
 * Wraps a single JSON field, ReturnValue, which Gson reads in as text.
 */
package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

data class GetMaxFormItemResultObject(
    @SerializedName("ReturnValue") val returnValue: String
)
