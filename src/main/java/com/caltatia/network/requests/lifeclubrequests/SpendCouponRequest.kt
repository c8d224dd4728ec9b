/*
 * Holds coupon-spend inputs; only token is non-nullable, and every other field may be null.
 */
package com.caltatia.network.requests.lifeclubrequests

data class SpendCouponRequest(
    val token:String,
    val lifeClubMemberID:String?,
    val transactionID:String?,
    val packageID:String?,
    val couponCode:String?,
    val personId:String?
)
