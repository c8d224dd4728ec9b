/*
 * Holds one confirmation's name, type and flags; @Parcelize generates the Parcelable code so
 * instances can travel in a Bundle.
 */
package com.caltatia.network.responses.lifeclubresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Confirmation (

        val name: String,
        val hasConfirm: Boolean,
        val type: Int,
        val optional: Boolean

): Parcelable
