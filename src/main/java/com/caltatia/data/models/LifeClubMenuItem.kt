/*
 * Pairs a menu entry's type with its untyped payload.
 */
package com.caltatia.data.models

import com.caltatia.data.enums.LifeClubMenuItemType

data class LifeClubMenuItem(val itemType: LifeClubMenuItemType, val item: Any?)
