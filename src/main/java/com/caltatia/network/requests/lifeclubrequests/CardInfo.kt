/*
 * Gson-serialized payment card details, with every field nullable and mapped to a capitalized JSON
 * key such as CardNumber.
 */
package com.caltatia.network.requests.lifeclubrequests

import com.google.gson.annotations.SerializedName

data class CardInfo(
        @SerializedName("CardHolderName")
        val cardHolderName: String?,
        @SerializedName("CardNumber")
        val cardNumber: String?,
        @SerializedName("ExpireYear")
        val expireYear: String?,
        @SerializedName("ExpireMonth")
        val expireMonth: String?,
        @SerializedName("Cvc")
        val cvc: String?
)
