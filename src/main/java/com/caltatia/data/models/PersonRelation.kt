/*
 * Carries one related person's details, filled by Gson from JSON whose keys match each
 * @SerializedName name; every field is read-only once built.
 */
package com.caltatia.data.models

import com.google.gson.annotations.SerializedName

/**
 * Dates, IDs and the photo link stay as raw strings or integers, and only canLogin is declared
 * non-null.
 */
data class PersonRelation(
    @SerializedName("BirthDate") val birthDate: String?,
    @SerializedName("CanLogin") val canLogin: Boolean,
    @SerializedName("CustomerRelationId") val customerRelationId: Int?,
    @SerializedName("GenderId") val genderId: Int?,
    @SerializedName("PersonName") val personName: String?,
    @SerializedName("PersonSurname") val personSurname: String?,
    @SerializedName("PhotoLink") val photoLink: String?,
    @SerializedName("RecRelation") val recRelation: String?,
    @SerializedName("RelationTypeDesc") val relationTypeDesc: String?,
    @SerializedName("RelationTypeId") val relationTypeId: Int?,
    @SerializedName("LifeClubMemberId") val lifeClubMemberId: String?,
    @SerializedName("PersonId") val personId: String?
)
