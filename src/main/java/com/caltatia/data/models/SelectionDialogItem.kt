/*
 * Parcelable item for a selection dialog; every field except name has a default.
 */
package com.caltatia.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionDialogItem(
    val name: String,
    val id: Int = 0,
    val value: String? = null,
    val resId: Int = 0,
    val textColor: String? = null
) : Parcelable
