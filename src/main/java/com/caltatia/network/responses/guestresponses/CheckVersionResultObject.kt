/*
 * Gson maps the HasRecord and Url JSON fields here, and url may be null.
 */
package com.caltatia.network.responses.guestresponses

import com.google.gson.annotations.SerializedName

data class CheckVersionResultObject(@SerializedName("HasRecord") val hasRecord: Boolean,
                                    @SerializedName("Url") val url: String?)
