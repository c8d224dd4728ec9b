/*
 * Maps the codes "D" and "S" to doctor or service search items; fromString throws otherwise.
 */
package com.caltatia.data.enums

enum class SearchDoctorItemType(val value: String) {
    DOCTOR("D"),
    SERVICE("S");

    companion object {
        fun fromString(value: String) = entries.first { it.value == value }
    }
}
