/*
 * Wraps one nullable qrCode string in a data class, with no SerializedName key mapping.
 */
package com.caltatia.network.responses.lifeclubresponses

data class GenerateQRCodeResponseItem (
    val qrCode: String?
)
