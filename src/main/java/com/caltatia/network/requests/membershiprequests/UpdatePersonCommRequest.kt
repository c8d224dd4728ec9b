/*
 * Carries a person's mail, phone and SMS settings as non-null Int values under the JSON keys
 * MailNoComm, PhoneNoComm and SmsNoComm.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class UpdatePersonCommRequest(
    @SerializedName("PersonId") val personId: String?,
    @SerializedName("MailNoComm") val mailNoComm: Int,
    @SerializedName("PhoneNoComm") val phoneNoComm: Int,
    @SerializedName("SmsNoComm") val smsNoComm: Int

    )
