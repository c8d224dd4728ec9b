/*
 * Parcelable terms-of-use record that can be passed between Android components in a Bundle.
 */
package com.caltatia.network.responses.lifeclubresponses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsOfUse(
    val id: Int,
    val title: String?,
    val content: String?,
    val agreementIcon: String?,

    ) : Parcelable
