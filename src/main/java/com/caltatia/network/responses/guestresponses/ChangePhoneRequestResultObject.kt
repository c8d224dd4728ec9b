/*
 * Gson maps the ConfirmationToken JSON field here, and it is null when absent.
 */
package com.caltatia.network.responses.guestresponses

import com.google.gson.annotations.SerializedName

data class ChangePhoneRequestResultObject(@SerializedName("ConfirmationToken") val confirmationToken: String?)
