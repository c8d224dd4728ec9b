/*
 * Carries a contact form's sender details, subject and message as a JSON body; Gson uses each
 * @SerializedName as the key, and every field may be null.
 */
package com.caltatia.network.requests.callcenterrequests

import com.google.gson.annotations.SerializedName

data class CreateContactFormRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Surname")
    val surname: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("Subject")
    val subject: String?,
    @SerializedName("Text")
    val text: String?
)
