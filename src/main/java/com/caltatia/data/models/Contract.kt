/*
 * Holds one contract's name, HTML body, order position, optional flag and type code.
 */
package com.caltatia.data.models

data class Contract(val name: String?, val html: String?, val order: Int?,
                    val optional: Boolean, val type: Int?)
