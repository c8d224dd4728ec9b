/*
 * Holds one doctor's details as parsed from JSON by Gson, with each field filled from the key
 * named in its SerializedName annotation.
 */
package com.caltatia.network.responses.appointmentresponses

import com.google.gson.annotations.SerializedName

/**
 * The first seven fields are non-null and the last five nullable; every value, including isVideo,
 * stays a string exactly as received.
 */
data class GetDoctorDetailResultObject(
    @SerializedName("DoctorCode")
    val doctorCode: String,
    @SerializedName("DoctorFullName")
    val doctorFullName: String,
    @SerializedName("DoctorEmail")
    val doctorEmail: String,
    @SerializedName("FacilityId")
    val facilityId: String,
    @SerializedName("FacilityName")
    val facilityName: String,
    @SerializedName("MedicalServiceId")
    val medicalServiceId: String,
    @SerializedName("MedicalServiceName")
    val medicalServiceName: String,
    @SerializedName("PersStatus")
    val persStatus: String?,
    @SerializedName("PatientDoctorSwc")
    val patientDoctorSwc: String?,
    @SerializedName("Speciality")
    val speciality: String?,
    @SerializedName("IsVideo")
    val isVideo: String?,
    @SerializedName("CvLink")
    val cvLink: String?
)
