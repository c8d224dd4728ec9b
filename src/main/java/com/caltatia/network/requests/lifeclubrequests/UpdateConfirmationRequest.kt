/*
 * Sends a token, a member id and a list of confirmation items; no field is nullable.
 */
package com.caltatia.network.requests.lifeclubrequests

data class UpdateConfirmationRequest(
    val token:String,
    val lifeClubMemberID:String,
    val confirmations:List<UpdateConfirmationItem>
)
