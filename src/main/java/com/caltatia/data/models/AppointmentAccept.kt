/*
 * Bundles an appointment's hospital, service, doctor, date, time, slot and identifier fields into
 * one Parcelable value. Every field defaults to null or false, so a partly filled instance can be
 * built.
 */
package com.caltatia.data.models

import android.os.Parcelable
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResultSlot
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointmentAccept (
        val hospitalName: String? = null,
        val serviceName: String? = null,
        val doctorName: String? = null,
        var doctorNote: String? = null,
        val appointmentDate: String? = null,
        val appointmentTime: String? = null,
        val medicalServiceId: String? = null,
        val slot: GetDoctorScheduleResultSlot? = null,
        val hourMinutes: Slot? = null,
        val facilityId: String? = null,
        val serviceId: String? = null,
        val doctorCode: String? = null,
        val calendarId: String? = null,
        val nextStep: Boolean = false,
) : Parcelable {
        /**
         * Matches only the code "2301", so a null serviceId gives false, and any true result here
         * also makes isOnlineAppointment true.
         */
        fun isOnlineControlAppointment(): Boolean = serviceId == "2301"
        /**
         * Recomputed from serviceId on each read; it is true for "2301" or "2323".
         */
        val isOnlineAppointment: Boolean get() = serviceId == "2301" || serviceId == "2323"
}
