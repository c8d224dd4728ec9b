/*
 * Holds a non-null token plus nullable member, transaction, coupon and person identifiers for a
 * coupon cancellation request.
 */
package com.caltatia.network.requests.lifeclubrequests

data class CancelSpendCouponRequest(
        val token: String,
        val lifeClubMemberID: String?,
        val transactionID: String?,
        val couponCode: String?,
        val personId: String?
)
