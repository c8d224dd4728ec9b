/*
 * Wraps one nullable price, which Gson maps to the key Price.
 */
package com.caltatia.network.requests.lifeclubrequests

import com.google.gson.annotations.SerializedName

data class PriceItem(
    @SerializedName("Price")
    val price: Double?
)
