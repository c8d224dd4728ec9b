/*
 * Maps integer codes to login kinds; fromInt throws NoSuchElementException for unknown codes.
 */
package com.caltatia.data.enums

enum class LoginType(val value: Int) {
    TC_IDENTITY_NUMBER(0),
    EMAIL(1);

    companion object {
        fun fromInt(value: Int) = enumValues<LoginType>().first { it.value == value }
    }
}
