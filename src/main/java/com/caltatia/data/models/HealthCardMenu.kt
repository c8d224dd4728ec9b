/*
 * Mutable id-and-name pair; not a data class, so equality compares by reference.
 */
package com.caltatia.data.models

class HealthCardMenu(
    var menuId: Int,
    var menuName: String
)
