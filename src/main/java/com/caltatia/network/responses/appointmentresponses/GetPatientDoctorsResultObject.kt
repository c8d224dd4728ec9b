/*
 * Represents a doctor linked to the patient, parsed by Gson with each property bound to the
 * PascalCase JSON key named in its annotation.
 */
package com.caltatia.network.responses.appointmentresponses

import com.google.gson.annotations.SerializedName

/**
 * Unlike the doctor list entry, the name comes from DoctorName and the email from Email, photo is
 * declared non-null, and there are no location or distance fields.
 */
data class GetPatientDoctorsResultObject(
        @SerializedName("DoctorCode")
        val doctorCode: String,
        @SerializedName("DoctorName")
        val doctorName: String,
        @SerializedName("Email")
        val email: String,
        @SerializedName("FacilityId")
        val facilityId: String,
        @SerializedName("FacilityName")
        val facilityName: String,
        @SerializedName("MedicalServiceId")
        val medicalServiceId: String,
        @SerializedName("MedicalServiceName")
        val medicalServiceName: String,
        @SerializedName("Photo")
        val photo: String,
        @SerializedName("Speciality")
        val speciality: String?
)
