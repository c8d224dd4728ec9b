/*
 * Immutable, parcelable value holding a representative's optional name, email and phone.
 */
package com.caltatia.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel read and write code from the constructor properties.
 */
@Parcelize
data class MemberRepresentative(
    val name: String?,
    val email: String?,
    val phone: String?
) : Parcelable
