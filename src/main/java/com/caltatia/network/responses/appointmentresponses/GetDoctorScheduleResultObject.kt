/*
 * Carries a doctor's schedule split into online and hospital availability, each with its own flag
 * and list of the same slot type.
 */
package com.caltatia.network.responses.appointmentresponses

import com.google.gson.annotations.SerializedName

/**
 * Both lists are mutable ArrayLists, so code holding this object can change them after parsing.
 */
data class GetDoctorScheduleResultObject(
    @SerializedName("HasOnlineService")
    val hasOnlineService: Boolean,
    @SerializedName("HasHospitalService")
    val hasHospitalService: Boolean,
    @SerializedName("OnlineSlots")
    val onlineSlots: ArrayList<GetDoctorScheduleResultSlot>,
    @SerializedName("HospitalSlots")
    val hospitalSlots: ArrayList<GetDoctorScheduleResultSlot>
)
