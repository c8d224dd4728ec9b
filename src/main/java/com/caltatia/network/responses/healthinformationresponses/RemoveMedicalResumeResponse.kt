package com.caltatia.network.responses.healthinformationresponses

import com.google.gson.annotations.SerializedName

/**
 * Kullanıcının özgeçmişindeki (geçmiş tıbbi bilgiler) bilgiyi silmek için kullanılan servis response modeli
 */
data class RemoveMedicalResumeResponse(
    @SerializedName("HasResult")
    val hasResult: Boolean,
    
    @SerializedName("Message")
    val message: String?,
    
    @SerializedName("MessageDetail")
    val messageDetail: String?
)
