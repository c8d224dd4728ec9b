package com.caltatia.utils

import android.content.Context
import android.util.Base64
import com.caltatia.network.ServiceProvider
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import okhttp3.Request

object FileUtils {

    /** The file at [path] as a Base64 string (no line breaks), as the photo upload sends it. */
    fun convertToBase64(path: String): String =
        Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)

    /** Downloads [url] (a report's PDF) into the cache directory, through the app's trusted certificates. */
    fun downloadFile(context: Context, url: String): Observable<File> = Observable.fromCallable {
        val call = ServiceProvider().getRetrofit(ServiceProvider.baseUrl).callFactory().newCall(Request.Builder().url(url).build())
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            File(context.cacheDir, "report.pdf").apply { writeBytes(response.body!!.bytes()) }
        }
    }
}
