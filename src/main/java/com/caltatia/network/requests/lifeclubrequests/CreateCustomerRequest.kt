/*
 * Request body for creating a customer, with a non-null token, nullable contact and identity
 * fields, and two non-null permission flags.
 */
package com.caltatia.network.requests.lifeclubrequests

import com.google.gson.annotations.SerializedName

data class CreateCustomerRequest(
        val token: String,
        val countryPhoneCode: String?,
        val mobilePhone: String?,
        val patientID: String?,
        val firstName: String?,
        val lastName: String?,
        val birthDate: String?,
        val gender: Int?,
        val email: String?,
        val kvkkPermission: Boolean,
        val etkPermission: Boolean,
        val parentLifeClubMemberID: String?,
        val relationType: Int?,
        val idNumber: String?,
        val nationality: String?,
        @SerializedName("personID")
            val personId: String?
)
