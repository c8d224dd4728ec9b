/*
 * Gson maps the JSON "LifeClubCreditId" field onto a nullable credit id.
 */
package com.caltatia.network.responses.paymentresponses

import com.google.gson.annotations.SerializedName

data class PayWithLifeClubResultObject(
    @SerializedName("LifeClubCreditId")
    val lifeClubCreditId: String?
)
