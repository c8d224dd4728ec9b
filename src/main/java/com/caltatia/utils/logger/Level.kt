package com.caltatia.utils.logger

enum class Level {
    /** Nothing is logged. */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
