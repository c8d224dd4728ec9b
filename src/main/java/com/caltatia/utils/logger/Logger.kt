/*
 * A single-method sink for a level, tag and message, called by Printer.
 */
package com.caltatia.utils.logger

fun interface Logger {
    fun log(level: Int, tag: String, msg: String)
}
