package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

/**
 * Hastanın kullandığı ilaç bilgisini güncelleme servisi response modeli
 */
data class UpdatePatientDrugResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    
    @SerializedName("Message")
    val message: String?,
    
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
