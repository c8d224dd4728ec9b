/*
 * Bundles a token with two optional identifiers into one request value.
 */
package com.caltatia.network.requests.lifeclubrequests

data class GenerateQRCodeRequest(
    val token: String,
    val customerPackageID: String?,
    val lifeClubMemberID: String?
)
