package com.caltatia.utils

import android.content.Intent

/** The extra stored under [key], as the type the caller expects. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Intent.getDataExtra(key: String): T = extras?.get(key) as T
