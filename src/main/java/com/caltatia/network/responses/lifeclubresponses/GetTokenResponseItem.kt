/*
 * Holds an access token and its expiry, both nullable and kept as plain strings.
 */
package com.caltatia.network.responses.lifeclubresponses

data class GetTokenResponseItem(val accessToken: String?, val expiresIn: String?)
