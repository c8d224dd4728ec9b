/*
 * Holds the six values of a relation request. Each value is a nullable String that Gson writes
 * under the capitalized JSON key named in its annotation, so the Kotlin names and the wire names
 * differ only in case.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class SendRelationRequestRequest(
    @SerializedName("PersonId") val personId: String?,
    @SerializedName("RelatedPersonId") val relatedPersonId: String?,
    @SerializedName("RelationType") val relationType: String?,
    @SerializedName("Credential") val credential: String?,
    @SerializedName("BirthDate") val birthDate: String?,
    @SerializedName("Captcha") val captcha: String?
    )
