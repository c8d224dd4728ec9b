package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

/**
 * Kişiye ait ölçüm bilgisi Ekleme servisi response modeli
 */
data class InsertPersonMeasurementDetailResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    
    @SerializedName("Message")
    val message: String?,
    
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
