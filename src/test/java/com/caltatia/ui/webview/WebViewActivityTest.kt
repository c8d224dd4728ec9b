/*
 * Checks that WebViewActivity loads either an address or inline HTML from its intent. Its
 * WebViewClient hands tel: and mailto: links to other apps and leaves web links to the WebView.
 * Links are fed straight to the client, read from the shadow, with a hand-built request.
 */
package com.caltatia.ui.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.caltatia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private fun open(intent: Intent) = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

    /**
     * Builds a minimal main-frame GET request in which only the URL varies, enough to call
     * shouldOverrideUrlLoading directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun showsUrlAndHandsTelAndMailtoLinksToOtherApps() {
        val context = RuntimeEnvironment.getApplication()
        val activity = open(WebViewActivity.createIntent(context, "Agreement", url = "https://example.test/page.html"))
        val webView = activity.requireViewById<WebView>(R.id.webView)
        assertEquals("https://example.test/page.html", shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // A tel: link returns true, meaning the WebView does not load it. A dial intent carrying
        // the same URI is started instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:4440002")))
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:4440002", it.dataString)
        }
        // A mailto: link is also handled by starting a view intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("mailto:info@example.test")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // Returning false for an https link lets the WebView load it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.test/next.html")))
    }

    @Test
    fun showsHtml() {
        val context = RuntimeEnvironment.getApplication()
        val activity = open(WebViewActivity.createIntent(context, "Contract", html = "<p>Terms</p>", isLifeClub = true))
        val webView = activity.requireViewById<WebView>(R.id.webView)
        // With html given, the page is loaded through loadDataWithBaseURL with the HTML unchanged
        // as its data.
        assertEquals("<p>Terms</p>", shadowOf(webView).lastLoadDataWithBaseURL.data)
    }
}
