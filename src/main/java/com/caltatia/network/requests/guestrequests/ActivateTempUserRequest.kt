/*
 * Gson body for activating a temporary user, keyed by the annotated names.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

/**
 * noComm goes out as a JSON boolean, while seeHealthRecord is sent as a string.
 */
data class ActivateTempUserRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("ActivationCode")
    val activationCode: String?,
    @SerializedName("NoComm")
    val noComm: Boolean,
    @SerializedName("SeeHealthRecord")
    val seeHealthRecord: String
)
