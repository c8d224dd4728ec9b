/*
 * Static logging helper that writes through java.util.logging; its constructor throws, so it
 * cannot be instantiated.
 */
package com.caltatia.utils.logger

import android.util.Log

class I private constructor() {
    init {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmStatic
        fun log(type: Int, tag: String, msg: String?) {
            val logger = java.util.logging.Logger.getLogger(tag)
            // Only Log.INFO maps to INFO; every other type is logged as WARNING.
            logger.log(if (type == Log.INFO) java.util.logging.Level.INFO else java.util.logging.Level.WARNING, msg)
        }
    }
}
