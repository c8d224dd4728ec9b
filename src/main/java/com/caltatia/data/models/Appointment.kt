/*
 * Holds one appointment as the server sends it. Each property is read from the JSON key named in
 * its SerializedName, and Parcelize makes the whole object Parcelable so it can travel in an
 * Intent or Bundle. The id, service, date, time and the four status flags are declared non-null.
 * The video-call room and token, the names, the ids and the combined date-time string may be null.
 */
package com.caltatia.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Appointment(
    @SerializedName("AppointmentId")
    val appointmentId: String,
    @SerializedName("ServiceId")
    val serviceId: String,
    @SerializedName("AppointmentDate")
    val appointmentDate: String,
    @SerializedName("AppointmentTime")
    val appointmentTime: String,
    @SerializedName("IsActive")
    val isActive: Boolean,
    @SerializedName("IsWaiting")
    val isWaiting: Boolean,
    @SerializedName("IsCompleted")
    val isCompleted: Boolean,
    @SerializedName("IsOnlineAppointment")
    val isOnlineAppointment: Boolean,
    @SerializedName("VideoCallRoomId")
    val videoCallRoomId: String?,
    @SerializedName("PersonVideoToken")
    val personVideoToken: String?,
    @SerializedName("DoctorName")
    val doctorName: String?,
    @SerializedName("MedicalServiceName")
    val medicalServiceName: String?,
    @SerializedName("FacilityName")
    val facilityName: String?,
    @SerializedName("FacilityId")
    val facilityId: String?,
    @SerializedName("MedicalServiceId")
    val medicalServiceId: String?,
    @SerializedName("DoctorId")
    val doctorId: String?,
    @SerializedName("AppointmentDateTimeStr")
    val appointmentDateTimeStr: String?
) : Parcelable
