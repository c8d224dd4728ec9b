/*
 * Models one doctor schedule entry that Gson reads from capitalized JSON keys; it is Parcelable so
 * it can pass between Android components.
 */
package com.caltatia.network.responses.appointmentresponses

import android.os.Parcelable
import com.caltatia.data.models.Slot
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Slot and Time have no key annotations, so Gson matches them by their own field names.
 */
@Parcelize
data class GetDoctorScheduleResultSlot(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("AppointmentNote")
    val appointmentNote: String?,
    @SerializedName("ShowVideoCallRequest")
    val showVideoCallRequest : String?,
    @SerializedName("Date")
    val date : String?,
    @SerializedName("ServiceId")
    val serviceId: Int?,
    @SerializedName("Slots")
    val slots : List<Slot>,
    val Slot : String? = null,
    val Time : String? = null
) : Parcelable
