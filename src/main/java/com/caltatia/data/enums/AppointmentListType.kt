/*
 * Maps integer codes to list kinds; fromInt throws on unknown codes.
 */
package com.caltatia.data.enums

enum class AppointmentListType(val value: Int) {
    HOSPITAL(0),
    ONLINE(1);

    companion object {
        fun fromInt(value: Int) = AppointmentListType.entries.first { it.value == value }
    }
}
