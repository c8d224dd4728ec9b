/*
 * Turns what LoggingInterceptor passes in into one message per request or response. The message
 * goes to the builder's logger, or to I.log with the same arguments when the builder has none.
 * Request messages carry the method, the URL, and either the body re-indented as JSON or only the
 * content type. Response messages carry path segments, code, duration and success flag, plus the
 * body for JSON responses.
 */
package com.caltatia.utils.logger

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.Request
import okio.Buffer

/** Writes the requests and responses that [LoggingInterceptor] sees to its logger. */
object Printer {

    private val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()

    fun printJsonRequest(builder: LoggingInterceptor.Builder, request: Request) {
        // Copies the body into an okio Buffer and reads it as UTF-8; a request without a body logs
        // an empty body string.
        val body = request.body?.let { Buffer().apply { it.writeTo(this) }.readUtf8() }
        log(builder, true, "${request.method} ${request.url}\n${getJsonString(body.orEmpty())}")
    }

    fun printFileRequest(builder: LoggingInterceptor.Builder, request: Request) {
        log(builder, true, "${request.method} ${request.url} (${request.body?.contentType()})")
    }

    /** The body as indented JSON, or as it came when it is no JSON. */
    fun getJsonString(msg: String): String? =
        try {
            // Parses and re-serialises with pretty printing and explicit nulls, so a one-line
            // object becomes an indented multi-line one.
            gson.toJson(JsonParser.parseString(msg))
        } catch (e: Exception) {
            // Any parse failure, such as plain text or HTML, returns the message unchanged.
            msg
        }

    fun printJsonResponse(
        builder: LoggingInterceptor.Builder, chainMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, bodyString: String?, segments: List<String>?
    ) {
        // Segments are joined with '/', so [api, Common, Get] gives api/Common/Get; null segments
        // give an empty path.
        log(builder, false, "${segments.orEmpty().joinToString("/")} $code ($chainMs ms, $isSuccessful)\n$bodyString")
    }

    fun printFileResponse(
        builder: LoggingInterceptor.Builder, chainMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, segments: List<String>?
    ) {
        log(builder, false, "${segments.orEmpty().joinToString("/")} $code ($chainMs ms, $isSuccessful)")
    }

    private fun log(builder: LoggingInterceptor.Builder, isRequest: Boolean, msg: String) {
        val tag = builder.getTag(isRequest)
        // The builder's logger takes precedence, and only when it is null does the call go to I.
        builder.logger?.log(builder.type, tag, msg) ?: I.log(builder.type, tag, msg)
    }
}
