/*
 * One country entry with its flag drawable id, Serializable for passing between components.
 */
package com.caltatia.custom.phonenumber

import java.io.Serializable

data class PhoneNumber(
    val name: String?,
    val dial_code: String?,
    val code: String?,
    val flagResource: Int?
) : Serializable
