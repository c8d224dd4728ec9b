/*
 * Pairs each layout kind with an Int value: 0 for LIST, 1 for MAP_LIST.
 */
package com.caltatia.data.enums

enum class MapViewType(val value: Int) {
    LIST(0),
    MAP_LIST(1);
}
