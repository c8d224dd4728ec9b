/*
 * Routes every image Glide loads from a GlideUrl through an OkHttp client that trusts only the two
 * certificates bundled as raw resources. Inside registerComponents, a builder gets 30-second
 * timeouts and a body-level logging interceptor. A key store is then filled from both resources,
 * and the trust manager built from it becomes the only trust source of the TLS socket factory. The
 * finished client replaces Glide's default loader in the registry. ServiceProvider.okHttpClient
 * repeats the same trust setup for API calls.
 */
package com.caltatia.network

import android.content.Context
import com.caltatia.R
import com.caltatia.application.CaltatiaApp
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@GlideModule
class CustomGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        super.registerComponents(context, glide, registry)
        // Declared with var because the builder returned by addInterceptor below is assigned back
        // to it.
        var okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)

        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs the headers and the full body of each request and image response.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        okHttpClientBuilder = okHttpClientBuilder.addInterceptor(loggingInterceptor)

        // Both streams need CaltatiaApp's instance to be set by the time Glide registers
        // components, since the safe calls give null otherwise.
        val cert =
            CaltatiaApp.getInstance()?.resources?.openRawResource(R.raw.caltatia_cert)

        val cert_new =
            CaltatiaApp.getInstance()?.resources?.openRawResource(R.raw.caltatia_cert_new)

        val keyStore =
            KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                // Loading with null creates an empty store; setCertificateEntry throws
                // KeyStoreException on a store that was never loaded.
                load(null, null)
                setCertificateEntry(
                    "caltatia_cert",
                    CertificateFactory.getInstance("X.509").generateCertificate(cert)
                )
                // A distinct alias keeps both certificates, because reusing "caltatia_cert" would
                // overwrite the first entry.
                setCertificateEntry(
                    "caltatia_cert_new",
                    CertificateFactory.getInstance("X.509").generateCertificate(cert_new)
                )
            }

        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                // Initialising from this key store makes the trust anchors just these two
                // certificates, not the device's system authorities.
                init(keyStore)
            }

        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers

        // first throws NoSuchElementException if the factory returns no X509TrustManager.
        val trustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager

        val sslContext: SSLContext = SSLContext.getInstance("TLS").apply {
            // Null key managers means no client certificate is offered, and null randomness uses
            // the default source.
            init(null, arrayOf<TrustManager>(trustManager), null)
        }

        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        val client: OkHttpClient = okHttpClientBuilder
            .sslSocketFactory(sslSocketFactory, trustManager)
            .build()

        // Now we will register our custom OkHttpClient to be used by Glide
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
