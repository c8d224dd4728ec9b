/*
 * Lists the two report layouts, a flat list or grouped by type, with integer values.
 */
package com.caltatia.data.enums

enum class ReportViewType(val value: Int) {
    LIST(0),
    GROUP_BY_TYPE(1)
}
