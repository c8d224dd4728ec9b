/*
 * Holds one doctor entry from an appointment response parsed by Gson, with each property bound to
 * its JSON key through SerializedName; photo, speciality and the coordinates may be null, and the
 * coordinates arrive as strings.
 */
package com.caltatia.network.responses.appointmentresponses

import com.google.gson.annotations.SerializedName

/**
 * distance has no SerializedName, so Gson reads it from a JSON key named distance if there is one;
 * it is a var, so it can be set after parsing, and starts at 0.0 when the object is built in code.
 */
data class GetDoctorsResultObject(
        @SerializedName("DoctorCode")
        val doctorCode: String,
        @SerializedName("DoctorEmail")
        val doctorEmail: String,
        @SerializedName("DoctorFullName")
        val doctorFullName: String,
        @SerializedName("FacilityId")
        val facilityId: String,
        @SerializedName("FacilityName")
        val facilityName: String,
        @SerializedName("MedicalServiceId")
        val medicalServiceId: String,
        @SerializedName("MedicalServiceName")
        val medicalServiceName: String,
        @SerializedName("Photo")
        val photo: String?,
        @SerializedName("Speciality")
        val speciality: String?,
        @SerializedName("Latitude")
        val latitude: String?,
        @SerializedName("Longidute")
        val longitude: String?,
        var distance: Double? = 0.0
        )
