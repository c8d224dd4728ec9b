/*
 * Gson maps the outer wrapper of a vaccine-list reply onto this class, with the payload nested
 * under ResultObject.
 */
package com.caltatia.network.responses.vaccineresponses

import com.google.gson.annotations.SerializedName

/**
 * Only hasResult is non-nullable, so callers must null-check message, messageDetail and
 * resultObject.
 */
data class GetVaccineListResponse(

    @SerializedName("HasResult") val hasResult: Boolean,

    @SerializedName("Message") val message: String?,

    @SerializedName("MessageDetail") val messageDetail: String?,

    @SerializedName("ResultObject") val resultObject: GetVaccineListResultObject?
)
