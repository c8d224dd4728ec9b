/*
 * Pairs a required token with a nullable member ID and customer package ID.
 */
package com.caltatia.network.requests.lifeclubrequests

data class GetCustomerPackageDetailRequest(
    val token: String,
    val lifeClubMemberID: String?,
    val customerPackageID: String?
)
