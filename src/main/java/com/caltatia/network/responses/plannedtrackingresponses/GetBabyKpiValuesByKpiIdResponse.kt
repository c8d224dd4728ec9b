/*
 * Gson decodes this reply's HasResult, Message and MessageDetail keys, plus a ResultObject array
 * of MeasurementDetail items.
 */
package com.caltatia.network.responses.plannedtrackingresponses

import com.caltatia.data.models.MeasurementDetail
import com.google.gson.annotations.SerializedName

data class GetBabyKpiValuesByKpiIdResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    @SerializedName("ResultObject")
    val resultObject: List<MeasurementDetail>?
)
