/*
 * Lists four vaccination states by name only, with no integer codes or lookup attached.
 */
package com.caltatia.data.enums

enum class VaccinationStatus {
    COMPLETED,
    NOT_COMPLETED,
    WAITING,
    OTHER
}
