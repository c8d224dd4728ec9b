/*
 * Holds an access token and its expiry time, both as nullable strings.
 */
package com.caltatia.network.responses.lifeclubresponses

data class GetTokenResultObject(
    val accessToken : String?,
    val expiresIn : String?
)
