/*
 * Pairs a required token with a nullable member id; with no annotations, Gson uses the Kotlin
 * property names.
 */
package com.caltatia.network.requests.lifeclubrequests

data class GetContractConfirmationsRequest(
    val token: String,
    val lifeClubMemberID: String?
)
