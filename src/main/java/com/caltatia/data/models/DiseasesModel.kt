/*
 * Holds a mutable disease entry with view, name, type and value, plus three integer constants
 * numbered 0 to 2.
 */
package com.caltatia.data.models

class DiseasesModel(var view: Int, var name: String, var type: String, var value: Int) {

    companion object {
        const val CHECK_TYPE = 0
        const val TEXT_TYPE = 1
        const val TYPE = 2
    }
}
