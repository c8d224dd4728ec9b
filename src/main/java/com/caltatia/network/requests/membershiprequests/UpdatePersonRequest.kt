/*
 * Gson request body carrying a person's updated profile, each property serialized under the
 * capitalized JSON key in its annotation.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

/**
 * Only customerRelationId and customerRelationTypeId are non-null Ints, so they are always
 * supplied; every other field, including the remaining Int ids, may be null.
 */
data class UpdatePersonRequest(

    @SerializedName("PersonId")
    val personId: String?,

    @SerializedName("FirstName")
    val firstName: String?,

    @SerializedName("LastName")
    val lastName: String?,

    @SerializedName("BirthDate")
    val birthDate: String?,

    @SerializedName("IdentityNumber")
    val identityNumber: String?,

    @SerializedName("Nation")
    val nation: String?,

    @SerializedName("CustomerRelationId")
    val customerRelationId: Int,

    @SerializedName("CustomerRelationTypeId")
    val customerRelationTypeId: Int,

    @SerializedName("Gender")
    val gender: String?,

    @SerializedName("IdentityType")
    val identityType: Int?,

    @SerializedName("CountryId")
    val countryId: Int?,

    @SerializedName("AppointmentLanguageId")
    val appointmentLanguageId: Int?
)
