/*
 * Gson deserializes a pharmacy-list reply into this class, with the same HasResult and message
 * fields as the city reply and Pharmacy entries under ResultObject.
 */
package com.caltatia.network.responses.pharmacyresponses

import com.caltatia.data.models.Pharmacy
import com.google.gson.annotations.SerializedName

data class GetPharmaciesResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: List<Pharmacy>
)
