/*
 * Pairs a required token with a nullable member ID for one request.
 */
package com.caltatia.network.requests.lifeclubrequests

data class GetCustomerPackageListRequest(
    val token: String,
    val lifeClubMemberID: String?
)
