/*
 * Carries a required token with nullable package and person identifiers.
 */
package com.caltatia.network.requests.lifeclubrequests

data class GetPackageDetailRequest(
    val token: String,
    val packageID: String?,
    val personId: String?
)
