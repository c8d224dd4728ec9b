/*
 * Holds a required result flag and two optional messages; data-class equality compares all three.
 */
package com.caltatia.network.responses.membershipresponses

data class UpdateTwoFactorResponse(val HasResult: Boolean, val Message: String?, val MessageDetail: String?)
