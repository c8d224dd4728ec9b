/*
 * Holds the filter values for a doctor-schedule lookup, with each property mapped by Gson to a
 * capitalized JSON key such as HospitalId.
 */
package com.caltatia.network.requests.appointmentrequests

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so age and the start and end dates carry no enforced format.
 */
data class GetDoctorScheduleRequest(
    @SerializedName("HospitalId")
    val hospitalId: String?,
    @SerializedName("MedicalServiceId")
    val medicalServiceId: String?,
    @SerializedName("Age")
    val age: String?,
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("Gender")
    val gender: String?,
    @SerializedName("DoctorId")
    val doctorId: String?,
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("EndDate")
    val endDate: String?,
)
