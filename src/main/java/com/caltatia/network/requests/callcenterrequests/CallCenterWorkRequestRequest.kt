/*
 * Holds the JSON body of a call-center work request that names an appointment, person, facility,
 * service and doctor; Gson writes each property under its @SerializedName key.
 */
package com.caltatia.network.requests.callcenterrequests

import com.google.gson.annotations.SerializedName

data class CallCenterWorkRequestRequest(
    @SerializedName("AppointmentId")
    val appointmentId: String?,
    @SerializedName("PersonId")
    val personId: String?,
    @SerializedName("FacilityName")
    val facilityName: String?,
    @SerializedName("MedicalServiceName")
    val medicalServiceName: String?,
    @SerializedName("DoctorName")
    val doctorName: String?,
    @SerializedName("ErrorType")
    val errorType: Int
)
