package com.caltatia.utils

/** The text itself, or [default] when it is null or empty. */
infix fun String?.or(default: String): String = if (isNullOrEmpty()) default else this

fun String.toFloatData(): Float = toFloatOrNull() ?: 0f
