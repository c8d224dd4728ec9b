/*
 * OkHttp interceptor that adds the headers set on its Builder and logs each request and response
 * through Printer. It also records an error log when a response body parses as a BaseResponse
 * whose hasResult is false. The interceptor keeps a reference to its Builder, so headers added
 * after build still apply to later calls. For textual responses, the body is printed and the
 * response is rebuilt around the string Printer returns; other bodies pass through unchanged.
 */
package com.caltatia.utils.logger

import android.util.Log
import com.caltatia.network.responses.BaseResponse
import com.caltatia.utils.ErrorLogHandler
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // The configured headers replace the request's own. Each original name is then re-added
        // with its last value, so a name present in both is sent twice.
        if (builder.headers.size > 0) {
            val newBuilder = request.newBuilder()
            newBuilder.headers(builder.headers)

            request.headers.names().forEach { name ->
                request.headers[name]?.let { newBuilder.addHeader(name, it) }
            }
            request = newBuilder.build()
        }

        val level = builder.level

        // At NONE the request still gets the added headers, but it is neither logged nor checked
        // for error logs.
        if (level == Level.NONE) {
            return chain.proceed(request)
        }

        // For application/json the subtype is json. A request with no body or no content type goes
        // to the file printer.
        val requestSubtype = request.body?.contentType()?.subtype
        val requestBodyCharLogable = requestSubtype != null &&
                (requestSubtype.contains("json") || requestSubtype.contains("xml") ||
                        requestSubtype.contains("plain") || requestSubtype.contains("html"))

        if (requestBodyCharLogable) {
            Printer.printJsonRequest(builder, request)
        } else {
            Printer.printFileRequest(builder, request)
        }

        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Path segments come from a Request stored as this request's tag, and are null when no tag
        // is set.
        val segmentList = (request.tag() as Request?)?.url?.encodedPathSegments
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)

        val responseHeaders = response.headers.toString()
        val code = response.code
        val status = response.isSuccessful
        // Peeking copies the whole body into memory and leaves the original body unread for the
        // caller.
        val responseBuffer = response.peekBody(Long.MAX_VALUE)
        val responseSubtype = responseBuffer.contentType()?.subtype
        val responseBodyString = responseBuffer.string()

        // Responses reporting no result are stored as error logs
        try {
            // Non-JSON bodies throw JsonSyntaxException, which is ignored. Only an explicit false
            // hasResult is logged, whatever the HTTP status.
            val baseResponse = Gson().fromJson(responseBodyString,BaseResponse::class.java)
            if(baseResponse != null){
                if(baseResponse.hasResult == false){
                    ErrorLogHandler().insertErrorLog(response.code, request, responseBodyString)
                }
            }
        } catch (e: JsonSyntaxException) {}



        val responseBodyCharLogable = responseSubtype != null &&
                (responseSubtype.contains("json") || responseSubtype.contains("xml") ||
                        responseSubtype.contains("plain") || responseSubtype.contains("html"))

        val cResponse: Response
        if (responseBodyCharLogable) {
            val msg = Printer.getJsonString(responseBodyString)
            Printer.printJsonResponse(builder, tookMs, status, code, responseHeaders, msg, segmentList)
            // The original body is closed because the rebuilt response carries the printed string
            // instead.
            response.body?.close()
            cResponse = response.newBuilder()
                .body(msg!!.toResponseBody(responseBuffer.contentType()))
                .build()
        } else {
            Printer.printFileResponse(builder, tookMs, status, code, responseHeaders, segmentList)
            cResponse = response
        }

        return cResponse
    }

    class Builder {

        companion object {
            private const val REQUEST_TAG = "Request"
            private const val RESPONSE_TAG = "Response"
        }

        var type: Int = Log.INFO
            private set
        var level: Level = Level.BASIC
            private set
        private val builder: Headers.Builder = Headers.Builder()
        val headers: Headers
            get() = builder.build()
        var logger: Logger? = null
            private set

        fun getTag(isRequest: Boolean): String {
            return if (isRequest) REQUEST_TAG else RESPONSE_TAG
        }

        /**
         * Setting a name replaces any earlier value for it, and the method returns this builder
         * for chaining.
         */
        fun addHeader(name: String, value: String): Builder {
            builder[name] = value
            return this
        }

        fun logger(logger: Logger?): Builder {
            this.logger = logger
            return this
        }

        fun build(): LoggingInterceptor {
            return LoggingInterceptor(this)
        }
    }
}
