/*
 * Holds the discount and price figures for a spent coupon, and each of them may be null.
 */
package com.caltatia.network.responses.lifeclubresponses

data class SpendCouponResponseItem(
    val discount: Double?,
    val price: Double?,
    val discountedPrice: Double?,
    val discountPercent: Double?
)
