/*
 * Request body for creating a temporary user. It carries names, contact and identity details,
 * device data, birth date and gender, country and appointment language IDs, three acceptance flags
 * and a captcha. Gson maps each property to the key in its SerializedName annotation, so the
 * property device is written under the key DeviceId.
 */
package com.caltatia.network.requests.guestrequests

import com.google.gson.annotations.SerializedName

/**
 * Only the two name strings and the three Boolean acceptance flags are non-nullable; every other
 * field may be null.
 */
data class CreateTempUserRequest(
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
	@SerializedName("DeviceId")
	val device: String?,
	@SerializedName("DeviceInfo")
	val deviceInfo: String?,
	@SerializedName("DeviceOs")
	val deviceOs: String?,
	@SerializedName("BirthDate")
	val birthDate: String?,
	@SerializedName("Gender")
	val gender: Int?,
	@SerializedName("IdentityType")
	val identityType: Int?,
	@SerializedName("CountryId")
	val countryId: Int?,
	@SerializedName("AppointmentLanguageId")
	val appointmentLanguageId: Int?,
	@SerializedName("UserAgreementAccepted")
	val userAgreementAccepted: Boolean,
	@SerializedName("PrivacyPolicyAccepted")
	val privacyPolicyAccepted: Boolean,
	@SerializedName("ExplicitConsentTextAccepted")
	val explicitConsentTextAccepted: Boolean,
	@SerializedName("Captcha") val captcha: String?,
)
