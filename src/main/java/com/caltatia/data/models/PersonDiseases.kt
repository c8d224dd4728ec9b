/*
 * Holds one disease entry for a person; every field has a default, so an empty instance can be
 * built.
 */
package com.caltatia.data.models

data class PersonDiseases(
        val keyNumber: Int = 0,
        val typeId: Int = 0,
        val itemId: Int = 0,
        val typeName: String? = null,
        val keyDefinition: String? = null,
        val keyValue: String? = null,
        val date: String? = null,
        val isRemovable: Boolean = false
)
