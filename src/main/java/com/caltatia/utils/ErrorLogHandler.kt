/*
 * Builds an InsertErrorLogRequest either from a thrown exception or from a failed HTTP exchange,
 * filling in session, device, app-version and language fields. It then posts the request through
 * CommonService on the IO scheduler without waiting for the answer. Both public methods go through
 * send, and any failure of the post itself is only printed.
 */
package com.caltatia.utils

import android.os.Build
import com.caltatia.application.SessionManager
import com.caltatia.network.ServiceProvider
import com.caltatia.network.requests.commonrequests.InsertErrorLogRequest
import com.caltatia.network.services.CommonService
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import okio.Buffer

/** Sends the app's failures to the backend's error log (Common/InsertErrorLog), in the background. */
class ErrorLogHandler {

    fun insertErrorLogs(e: Throwable) {
        // Endpoint, headers and request body are null here and the code is 0; the stack trace is
        // cut to MAX_PAYLOAD characters, so a 6000-character trace keeps its first 4000.
        send(InsertErrorLogRequest(
            APP_ID, APP_NAME, e.javaClass.simpleName, SessionManager.personId, null, null,
            e.message, 0, e.stackTraceToString().take(MAX_PAYLOAD), SessionManager.deviceId, Build.MODEL,
            Build.VERSION.RELEASE.orEmpty(), LangUtils.getDeviceLanguage(), APP_VERSION, APP_BUNDLE_VERSION,
            LangUtils.getLanguageCode()
        ))
    }

    fun insertErrorLog(code: Int, request: Request, responseBody: String) {
        // Writes the request body into an okio Buffer and reads it back as UTF-8; a request
        // without a body gives null.
        val body = request.body?.let { Buffer().apply { it.writeTo(this) }.readUtf8() }
        send(InsertErrorLogRequest(
            APP_ID, APP_NAME, "HasResultFalse", SessionManager.personId, request.url.encodedPath,
            request.headers.toString(), body, code, responseBody.take(MAX_PAYLOAD), SessionManager.deviceId,
            Build.MODEL, Build.VERSION.RELEASE.orEmpty(), LangUtils.getDeviceLanguage(), APP_VERSION,
            APP_BUNDLE_VERSION, LangUtils.getLanguageCode()
        ))
    }

    private fun send(request: InsertErrorLogRequest) {
        // the log's own answer is not logged again
        if (request.endpoint?.endsWith(INSERT_ERROR_LOG) == true) return
        // A new ServiceProvider and Retrofit service are created on every call, and the returned
        // Disposable is not kept.
        ServiceProvider().getRetrofit().create(CommonService::class.java).insertErrorLog(request)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }

    companion object {
        private const val APP_ID = 1
        private const val APP_NAME = "Caltatia Android"
        private const val APP_VERSION = "5.0.1"
        private const val APP_BUNDLE_VERSION = "174"
        private const val INSERT_ERROR_LOG = "Common/InsertErrorLog"
        private const val MAX_PAYLOAD = 4000
    }
}
