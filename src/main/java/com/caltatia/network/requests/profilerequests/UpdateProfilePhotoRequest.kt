/*
 * Gson body sending a photo string for a person; only the photo may be null.
 */
package com.caltatia.network.requests.profilerequests

import com.google.gson.annotations.SerializedName

data class UpdateProfilePhotoRequest
(
    @SerializedName("Photo") val photo: String?,
    @SerializedName("PersonId") val personId: String
)
