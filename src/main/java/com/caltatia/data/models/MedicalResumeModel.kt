/*
 * Holds string fields for one entry, where only keyValue and description accept null.
 */
package com.caltatia.data.models

data class MedicalResumeModel(
    val keyNumber: String,
    val typeId: String,
    val itemId: String,
    val typeName: String,
    val keyValue: String?,
    val description: String?,
)
