/*
 * Immutable data record with generated equality; of its strings, only keyValue may be null.
 */
package com.caltatia.data.models

data class FamilyDiseases (
    val keyNumber: Int,
    val typeId: Int,
    val itemId:Int,
    val typeName: String,
    val keyDefinition: String,
    val keyValue: String?,
    val isRemovable: Boolean
)
