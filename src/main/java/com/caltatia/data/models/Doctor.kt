/*
 * Pairs a doctor's code and name, both nullable, as a Parcelable so it can be passed between
 * Android components.
 */
package com.caltatia.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Doctor(
	val doctorCode: String?,
	val doctorName: String?
) : Parcelable
