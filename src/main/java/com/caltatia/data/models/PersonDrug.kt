/*
 * Holds one drug entry for a person; no field has a default, and typeName is the only non-null
 * string.
 */
package com.caltatia.data.models

data class PersonDrug(
        val keyNumber: Int,
        val typeId: Int,
        val itemId: Int,
        val typeName: String,
        val keyDefinition: String?,
        val keyValue: String?,
        val isRemovable: Boolean,
        val description: String?
)
