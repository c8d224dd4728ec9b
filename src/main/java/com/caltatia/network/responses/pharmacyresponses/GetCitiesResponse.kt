/*
 * Gson deserializes a city-list reply into this class, mapping each capitalized JSON key to a
 * property through @SerializedName, with City entries under ResultObject.
 */
package com.caltatia.network.responses.pharmacyresponses

import com.caltatia.data.models.City
import com.google.gson.annotations.SerializedName

data class GetCitiesResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: List<City>
)
