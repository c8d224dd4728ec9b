/*
 * Bundles a person's identity and preference values into one Gson-serialized body. The String
 * fields and the three Int codes are all nullable, so a caller may leave any of them unset.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class UpdateActivatedUserRequest (

    @SerializedName("PersonId") val personId: String?,
    @SerializedName("PatientNumber") val patientNumber: String?,
    @SerializedName("BirthDate") val birthDate: String?,
    @SerializedName("Gender") val gender: String?,
    @SerializedName("IdentityType") val identityType: Int?,
    @SerializedName("CountryId") val countryId: Int?,
    @SerializedName("AppointmentLanguageId") val appointmentLanguageId: Int?
)
