/*
 * Carries the fields for booking an appointment, serialized by Gson under the capitalized keys in
 * each SerializedName. Several Kotlin names differ from their keys: appointmentHour goes out as
 * StartTime, identityNumber as IdNumber and name as FirstName. appointmentHour, serviceId, email
 * and phone are non-null, and every other field may be null. By default Gson omits null fields
 * from the JSON.
 */
package com.caltatia.network.requests.appointmentrequests

import com.google.gson.annotations.SerializedName

data class AddAppointmentRequest(
    @SerializedName("FacilityId")
    val facilityId: String?,
    @SerializedName("MedicalServiceId")
    val medicalServiceId: String?,
    @SerializedName("DoctorCode")
    val doctorCode: String?,
    @SerializedName("AppointmentDate")
    val appointmentDate: String?,
    @SerializedName("StartTime")
    val appointmentHour: String,
    @SerializedName("ServiceId")
    val serviceId: Int,
    @SerializedName("CalendarId")
    val calendarId: String?,
    @SerializedName("Email")
    val email: String,
    @SerializedName("Phone")
    val phone: String,
    @SerializedName("IdNumber")
    val identityNumber: String?,
    @SerializedName("Nationality")
    val nationality: String?,
    @SerializedName("FirstName")
    val name: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("BirthDate")
    val birthDate: String?,
    @SerializedName("Gender")
    val gender: Int?,
    @SerializedName("PatientNumber")
    val patientNumber: String?,
    @SerializedName("PersonId")
    val personId: String?
)
