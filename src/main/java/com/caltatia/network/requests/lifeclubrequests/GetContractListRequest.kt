/*
 * Bundles a required token with optional contact and price fields, each null unless the caller
 * sets it.
 */
package com.caltatia.network.requests.lifeclubrequests

data class GetContractListRequest(
    val token: String,
    val fullName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val price: Double? = null,
    val discountedPrice: Double? = null,
    val discountedPercent: Double? = null
)
