/*
 * Immutable value holder with generated equality and copy; every text field except typeName may be
 * null.
 */
package com.caltatia.data.models

data class EmergencyPerson (
    val keyNumber: Int,
    val typeId: Int,
    val itemId:Int,
    val typeName: String,
    val keyDefinition: String?,
    val keyValue: String?,
    val name: String?,
    val relation: String?,
    val phone: String?,
    val isRemovable: Boolean
)
