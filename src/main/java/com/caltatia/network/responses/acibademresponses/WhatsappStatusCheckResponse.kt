/*
 * Holds a single flag that Gson reads from the IsWhatsAppActive JSON key.
 */
package com.caltatia.network.responses.acibademresponses

import com.google.gson.annotations.SerializedName

data class WhatsappStatusCheckResponse(
    @SerializedName("IsWhatsAppActive")
    val isWhatsAppActive: Boolean
)
