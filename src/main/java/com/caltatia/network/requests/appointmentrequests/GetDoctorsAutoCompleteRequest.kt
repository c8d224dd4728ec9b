/*
 * Wraps one required search keyword, and without @SerializedName Gson would use the property name
 * itself as the key.
 */
package com.caltatia.network.requests.appointmentrequests

data class GetDoctorsAutoCompleteRequest(
    val searchKeyword: String
)
