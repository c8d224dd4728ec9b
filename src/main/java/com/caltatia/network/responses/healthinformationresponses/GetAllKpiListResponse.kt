/*
 * Gson fills this reply envelope from the JSON keys named in SerializedName: a result flag,
 * optional messages and Indicator items.
 */
package com.caltatia.network.responses.healthinformationresponses

import com.caltatia.data.models.Indicator
import com.google.gson.annotations.SerializedName

/**
 * Any nullable field may be missing, so a null resultObject must be handled apart from an empty
 * list.
 */
data class GetAllKpiListResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: List<Indicator>?
)
