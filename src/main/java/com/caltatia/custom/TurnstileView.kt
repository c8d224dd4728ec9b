/*
 * Hosts a web check page in a WebView and turns the page script's calls on a JavaScript bridge
 * into Listener callbacks on the UI thread. initTurnstile enables scripts, registers the bridge
 * and loads the page. resetTurnstile either reloads that page or replaces it with a blank one.
 */
package com.caltatia.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import com.caltatia.databinding.LayoutTurnstileViewBinding
import com.caltatia.utils.helper.AOUrlHelper

/** The Cloudflare Turnstile check: a web page whose script reports its token back through [Listener]. */
class TurnstileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onSuccess(token: String)
        fun onExpired()
        fun onError()
        fun onRetry()
    }

    private val binding = LayoutTurnstileViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setListener is called; bridge events that arrive before then are dropped.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initTurnstile() = binding.webView.apply {
        settings.javaScriptEnabled = true
        // Registered before loadUrl because a bridge object only becomes visible to pages loaded
        // after it is added.
        addJavascriptInterface(Bridge(), BRIDGE_NAME)
        loadUrl(AOUrlHelper.turnstileUrl)
    }

    /** Clears the check; [reload] shows a new one. */
    fun resetTurnstile(reload: Boolean = true) {
        if (reload) binding.webView.reload() else binding.webView.loadUrl(BLANK_PAGE)
    }

    private inner class Bridge {
        @JavascriptInterface
        fun onSuccess(token: String) = post { listener?.onSuccess(token) }

        @JavascriptInterface
        fun onExpired() = post { listener?.onExpired() }

        @JavascriptInterface
        fun onError() = post { listener?.onError() }

        @JavascriptInterface
        fun onRetry() = post { listener?.onRetry() }
    }

    companion object {
        private const val BRIDGE_NAME = "TurnstileBridge"
        private const val BLANK_PAGE = "about:blank"
    }
}
