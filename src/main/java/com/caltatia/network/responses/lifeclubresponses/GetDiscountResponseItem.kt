/*
 * Holds discount and price figures for one transaction; every property is nullable, so absent keys
 * stay null.
 */
package com.caltatia.network.responses.lifeclubresponses

data class GetDiscountResponseItem(
    val discount: Double?,
    val transactionID: String?,
    val price: Double?,
    val discountedPrice: Double?,
    val discountPercent: Double?,
)
