/*
 * Request body with a version string and a type string, serialized under the JSON keys Version and
 * Type.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

data class CheckVersionRequest(
    @SerializedName("Version")
    val version : String,

    @SerializedName("Type")
    val type : String

)
