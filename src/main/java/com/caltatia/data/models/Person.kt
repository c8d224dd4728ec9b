/*
 * Holds one person's profile as read from JSON, with each property tied to its key by a Gson
 * SerializedName annotation. From the raw fields it derives a phone string ready to dial, an
 * adult-woman check and a nationality category. The derived members hold no state of their own,
 * and each one is recomputed from the fields on every access.
 */
package com.caltatia.data.models

import com.caltatia.data.enums.NationalityType
import com.google.gson.annotations.SerializedName

/**
 * Fields declared var, such as the communication opt-outs and consent flags, can be updated in
 * place after parsing. The val fields are fixed once the object is built, so changing them needs
 * copy().
 */
data class Person(
    @SerializedName("ActivationStatus") val activationStatus: String?,
    @SerializedName("ActiveStatus") val activeStatus: Int?,
    @SerializedName("Age") val age: Int?,
    @SerializedName("BirthDate") val birthDate: String?,
    @SerializedName("BloodGroup") val bloodGroup: String?,
    @SerializedName("CallNoComm") var callNoComm: Boolean,
    @SerializedName("DisclaimerAccepted") val disclaimerAccepted: Boolean,
    @SerializedName("Email") val email: String?,
    @SerializedName("EmailNoComm") var emailNoComm: Boolean,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("Gender") val gender: Int?,
    @SerializedName("GenderDesc") val genderDesc: String?,
    @SerializedName("IdentityNumber") val identityNumber: String?,
    @SerializedName("Insurance") val insurance: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Nation") val nation: String?,
    @SerializedName("Password") val password: String?,
    @SerializedName("PatientNumber") val patientNumber: String?,
    @SerializedName("PersonId") val personId: String?,
    @SerializedName("Phone") val phone: String?,
    @SerializedName("CountryCode") val countryCode: String?,
    @SerializedName("PhotoLink") val photoLink: String?,
    @SerializedName("RelationTypeId") val relationTypeId: Int?,
    @SerializedName("ShareDoctor") val shareDoctor: Boolean,
    @SerializedName("SmsNoComm") var smsNoComm: Boolean,
    @SerializedName("LifeClubMemberId") var lifeClubMemberId: String?,
    @SerializedName("TotalBonus") val totalBonus: String?,
    @SerializedName("ShowKvkkPopUp") var showKvkkPopUp: Boolean,
    @SerializedName("CountryId") val countryId: Int?,
    @SerializedName("CountryName") val countryName: String?,
    @SerializedName("IdentityType") val identityType: Int?,
    @SerializedName("AppointmentLanguageId") val appointmentLanguageId: Int?,
    @SerializedName("IsTwoFactor") var isTwoFactor: Boolean,
    @SerializedName("UserAgreementAccepted") var userAgreementAccepted: Boolean,
    @SerializedName("PrivacyPolicyAccepted") var privacyPolicyAccepted: Boolean,
    @SerializedName("ExplicitConsentTextAccepted") var explicitConsentTextAccepted: Boolean,
    @SerializedName("ShowCommOptionsPopup") var showCommOptionsPopup: Boolean,
    @SerializedName("IsPasswordChangeRequired") var isPasswordChangeRequired: Boolean,
    @SerializedName("IsInPatient") val isInPatient: Boolean,
    @SerializedName("IsAssistantAvailable") val isAssistantAvailable: Boolean,
    @SerializedName("AsistanUrl") val asistanUrl: String?
) {

    // Prefixes the code with a plus sign: "90" gives "+90", while a null code gives "+null".
    val safeCountryCode: String get() = "+$countryCode"

    // Joins code and number with no separator: code "1" and phone "234" give "+1234".
    val safePhoneNumber: String get() = "$safeCountryCode$phone"

    // A missing age counts as 0, and a missing gender makes the safe call yield null, which is not
    // true, so either null gives false. Age 18 with gender 2 gives true, and age 17 gives false.
    fun isAdultWoman() = (age?:0) >= 18 && gender?.equals(2) == true

    // Only the exact string "1" maps to TURKISH_CITIZEN; null or any other value gives
    // OTHER_CITIZEN.
    val nationality get() = if (nation == "1") NationalityType.TURKISH_CITIZEN else NationalityType.OTHER_CITIZEN
}
