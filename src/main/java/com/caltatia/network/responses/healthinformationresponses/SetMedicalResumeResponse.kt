package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

/**
 * Kullanıcı tedavi özgeçmişi bilgisini ekleme/güncelleme servisi response modeli
 */
data class SetMedicalResumeResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    
    @SerializedName("Message")
    val message: String?,
    
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
