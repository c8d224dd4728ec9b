/*
 * Pairs a person identifier with nullable country and appointment-language Int codes, each sent
 * under the JSON key in its annotation.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class UpdateCountryAndAppointmentLanguageRequest(
    @SerializedName("PersonId") val personId: String?,
    @SerializedName("CountryId") val countryId: Int?,
    @SerializedName("AppointmentLanguageId") val appointmentLanguageId: Int?
    )
