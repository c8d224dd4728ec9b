/*
 * Event-log request body in which only userID may be null.
 */
package com.caltatia.network.requests.commonrequests

data class AddEventLogRequest(
    val userID: String?,
    val type: String,
    val platform: String,
    val deviceId: String
)
