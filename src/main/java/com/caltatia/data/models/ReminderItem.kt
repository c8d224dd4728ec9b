/*
 * Immutable model for one reminder list entry, pairing a view type with an optional active flag,
 * count text and patient drug data.
 */
package com.caltatia.data.models

import com.caltatia.data.enums.ReminderViewType
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject

/**
 * Only viewType is required; the other fields default to false or null when omitted.
 */
data class ReminderItem(
    val viewType: ReminderViewType,
    val isActive: Boolean = false,
    val count: String? = null,
    val content: GetPatientDrugsResultObject? = null
)
