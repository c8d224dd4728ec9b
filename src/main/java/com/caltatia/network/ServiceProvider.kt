/*
 * Builds Retrofit instances that use RxJava2 call adapters and Gson conversion, each backed by a
 * new OkHttpClient that trusts only the two bundled certificates. The overload without a URL
 * targets baseUrl and passes JSON, language, device and token headers to the logging interceptor.
 * The other overload sends a caller-given URL through hosted and adds no headers. Both the base
 * URL and the host rewrite read the system property named by API_URL_SETTING at every call, so it
 * must be set before a Retrofit is built. Nothing is cached: each call makes a fresh client, key
 * store and SSL context.
 */
package com.caltatia.network

import android.os.Bundle
import android.util.Log
import com.caltatia.R
import com.caltatia.application.CaltatiaApp
import com.caltatia.application.SessionManager
import com.caltatia.utils.LangUtils
import com.caltatia.utils.logger.LoggingInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServiceProvider {

    /**
     * timeOut is in seconds and is applied to connect, read and write alike.
     */
    fun getRetrofit(timeOut: Long = 30): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClient(true,timeOut))
            .build()
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so newBaseURL must end that way
     * after rewriting by hosted.
     */
    fun getRetrofit(newBaseURL: String, timeOut:Long = 30): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(hosted(newBaseURL))
            .client(okHttpClient(false, timeOut))
            .build()
    }

    /**
     * isBaseApi only decides whether loggingInterceptor adds the session headers; the timeouts and
     * certificate trust are the same either way.
     */
    private fun okHttpClient( isBaseApi: Boolean, timeOut: Long): OkHttpClient {


        // Header values are evaluated here, while the client is built, so a later change to the
        // token or language needs a new Retrofit.
        var okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeOut, TimeUnit.SECONDS)
            .readTimeout(timeOut, TimeUnit.SECONDS)
            .writeTimeout(timeOut, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor(isBaseApi))

        val cert =
            CaltatiaApp.getInstance()
                ?.resources?.openRawResource(R.raw.caltatia_cert)

        val cert_new =
            CaltatiaApp.getInstance()
                ?.resources?.openRawResource(R.raw.caltatia_cert_new)

        val keyStore =
            KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                // The key store must be loaded, even empty, before entries can be set.
                load(null, null)
                setCertificateEntry(
                    "caltatia_cert",
                    CertificateFactory.getInstance("X.509").generateCertificate(cert)
                )

                setCertificateEntry(
                    "caltatia_cert_new",
                    CertificateFactory.getInstance("X.509").generateCertificate(cert_new)
                )
            }

        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                // Trust comes only from the two entries above, so servers with other chains fail
                // the handshake.
                init(keyStore)
            }

        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers

        // Throws NoSuchElementException when no X509TrustManager is present.
        val trustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager

        val sslContext: SSLContext = SSLContext.getInstance("TLS").apply {
            init(null, arrayOf<TrustManager>(trustManager), null)
        }

        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        return okHttpClientBuilder
            .sslSocketFactory(sslSocketFactory, trustManager)
            .build()
    }

    private fun loggingInterceptor(
        isBaseApi: Boolean
    ): LoggingInterceptor {
        val builder = LoggingInterceptor.Builder()
        if (isBaseApi) {
            builder.addHeader("Accept", "application/json")
            builder.addHeader("Content-Type", "application/json")
            builder.addHeader("accept-language", LangUtils.getLanguageCode())
            builder.addHeader("device", SessionManager.deviceId)
            // A null result leaves the token header out instead of sending an empty or unprintable
            // value.
            val safeToken = checkToken(SessionManager.token)
            if (safeToken != null) {
                builder.addHeader("token", safeToken)
            }
        }
        // Every message is written at warning level with its own tag; the level argument is
        // ignored.
        builder.logger { level, tag, msg ->
            Log.w(tag, msg)
        }
        return builder.build()
    }

    /**
     * Example: " abc " trims to "abc" and is returned. A token containing "é" fails the 32..126
     * check (space through tilde), gets logged to analytics and yields null. A token of only
     * spaces trims to "", which passes the check because all is true on an empty string.
     */
    fun checkToken(token: String?): String? {
        if (token.isNullOrEmpty()) return null
        val clean = token.trim()
        // Only printable ASCII is allowed in the header value
        return if (clean.all { it.code in 32..126 }) clean else {
            // The analytics event is sent only when the app instance exists; the token is rejected
            // either way.
            CaltatiaApp.getInstance()?.let { app ->
                FirebaseAnalytics.getInstance(app)?.logEvent("invalid_token_detected", Bundle().apply {
                    putString("reason", "non_ascii")
                })
            }
            null
        }
    }

    /**
     * hosted swaps the scheme and host (with any port) at the start of url for the property text
     * before its first "/api/", keeping url's path and query. If the property has no "/api/", its
     * whole text is used, and with no property, url is returned unchanged.
     */
    companion object {
        /** Points the app at another server (the stand-in in stubs/ for tests and the start command). */
        const val API_URL_SETTING = "caltatia.api.url"

        /**
         * Evaluated on each access, so the fixed default applies whenever the property is absent.
         */
        val baseUrl: String
            get() = System.getProperty(API_URL_SETTING) ?: "https://api.health-portal.example/api/"

        /** A fixed web address of the app's servers, moved to the set server's host when the setting is given. */
        fun hosted(url: String): String =
            System.getProperty(API_URL_SETTING)?.let { url.replace(Regex("^https?://[^/?#]+"), it.substringBefore("/api/")) } ?: url
    }
}
