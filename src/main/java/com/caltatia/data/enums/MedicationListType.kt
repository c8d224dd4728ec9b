/*
 * Maps integer codes 0 and 1 to medication list tabs; fromInt throws on any other code.
 */
package com.caltatia.data.enums

enum class MedicationListType(val value: Int) {
    REMINDERS(0),
    PRESCRIPTIONS(1);

    companion object {
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
