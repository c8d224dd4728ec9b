/*
 * Request model carrying one nullable PersonId, its only field.
 */
package com.caltatia.network.requests.guestrequests

data class ResendTwoFactorRequest(
    val PersonId: String?
)
