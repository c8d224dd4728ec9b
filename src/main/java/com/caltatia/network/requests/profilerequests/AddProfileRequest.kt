/*
 * Holds a JSON body describing a person for a profile, which Gson writes with each property under
 * the PascalCase key given in its SerializedName annotation.
 */
package com.caltatia.network.requests.profilerequests

import com.google.gson.annotations.SerializedName

/**
 * First name, last name, relation type id and the report flag must be given; every other field may
 * be null, and the birth date is passed as a plain string.
 */
data class AddProfileRequest(
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("IdentityNumber")
    val identityNumber: String?,
    @SerializedName("Nation")
    val nation: String?,
    @SerializedName("BirthDate")
    val birthDate: String?,
    @SerializedName("Gender")
    val gender: String?,
    @SerializedName("RelationTypeId")
    val relationTypeId: String,
    @SerializedName("IsSeeReport")
    val isSeeReport: Boolean,
    @SerializedName("IdentityType")
    val identityType: Int?,
    @SerializedName("CountryId")
    val countryId: Int?,
    @SerializedName("AppointmentLanguageId")
    val appointmentLanguageId: Int?
)
