package com.caltatia.network.responses.healthinformationresponses

import com.caltatia.data.models.MeasurementDetail
import com.google.gson.annotations.SerializedName

/**
 * Tüm ölçüm verilerini listeleme servisi response modeli
 */
data class GetPersonAllMeasurementDetailsResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    
    @SerializedName("Message")
    val message: String?,
    
    @SerializedName("MessageDetail")
    val messageDetail: String?,
    
    @SerializedName("ResultObject")
    val resultObject: List<MeasurementDetail>?
)
