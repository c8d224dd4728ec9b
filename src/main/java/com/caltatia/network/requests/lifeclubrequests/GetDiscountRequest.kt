/*
 * Carries a required token with nullable member, package and person identifiers.
 */
package com.caltatia.network.requests.lifeclubrequests

data class GetDiscountRequest(
    val token: String,
    val lifeClubMemberID: String?,
    val packageID: String?,
    val personId: String?
)
