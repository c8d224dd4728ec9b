/*
 * Models one first-aid entry (id, title, HTML body and image strings) that can be written to a
 * Parcel.
 */
package com.caltatia.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class FirstAid(val id: Int,
                    val title: String,
                    val html: String,
                    val images: ArrayList<String>): Parcelable
