/*
 * Has the same fields as GetCustomerPackageListRequest: a token and a nullable member ID.
 */
package com.caltatia.network.requests.lifeclubrequests

data class GetPackageListRequest(
    val token: String,
    val lifeClubMemberID: String?
)
