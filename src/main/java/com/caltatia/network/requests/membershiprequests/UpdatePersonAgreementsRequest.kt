/*
 * Records three agreement flags for a person under their JSON keys. The flags are non-null
 * Booleans, so every instance carries all three and each must be given explicitly.
 */
package com.caltatia.network.requests.membershiprequests

import com.google.gson.annotations.SerializedName

data class UpdatePersonAgreementsRequest(
    @SerializedName("PersonId") val personId: String?,
    @SerializedName("UserAgreementAccepted") val userAgreementAccepted: Boolean,
    @SerializedName("PrivacyPolicyAccepted") val privacyPolicyAccepted: Boolean,
    @SerializedName("ExplicitConsentTextAccepted") val explicitConsentTextAccepted: Boolean,
    )
