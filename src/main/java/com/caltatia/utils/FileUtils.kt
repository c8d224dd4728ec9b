package com.caltatia.utils

import android.util.Base64
import java.io.File

object FileUtils {

    /** The file at [path] as a Base64 string (no line breaks), as the photo upload sends it. */
    fun convertToBase64(path: String): String =
        Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
}
