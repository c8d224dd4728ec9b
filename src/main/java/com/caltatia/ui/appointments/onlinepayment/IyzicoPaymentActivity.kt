/*
 * Shows a hosted payment page in a WebView and reports to the caller whether the payer ended up on
 * the success or the failure URL. A caller builds the launch Intent with createIntent, and
 * onCreate reads the three URLs back out of it. setupWebView then loads the page URL, and every
 * finished load goes through checkReturnUrl. On a match, returnResult sets RESULT_OK with a
 * boolean extra and finishes. Back presses walk the WebView history before closing, while the
 * toolbar close button finishes with no result.
 */
package com.caltatia.ui.appointments.onlinepayment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltatia.R
import com.caltatia.databinding.ActivityIyzicoPaymentBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import java.util.Locale

/**
 * Handles payment with Iyzico.
 */
class IyzicoPaymentActivity : BaseActivity() {
    private val binding by lazy { ActivityIyzicoPaymentBinding.inflate(layoutInflater) }

    /**
     * Nullable, but setupWebView dereferences it with !!, so the launching Intent must carry a
     * page URL.
     */
    private var pageUrl: String? = null
    private lateinit var returnUrl: String
    private lateinit var failUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        addOnBackPressedListener { goBack() }

        pageUrl = intent.getDataExtra(EXTRAS_DATA_PAGE_URL)
        returnUrl = intent.getDataExtra(EXTRAS_DATA_RETURN_URL)
        failUrl = intent.getDataExtra(EXTRAS_DATA_FAIL_URL)

        setupToolbar()
        // Shown before any load starts and dismissed in onPageFinished, so it stays up until the
        // first page finishes.
        showProgressDialog()
        setupWebView()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.pay_with_iyzico))
        binding.toolbar.setToolbarBg(R.color.colorAccent)

        binding.toolbar.onBackClick(R.drawable.ic_close) {
            finish()
        }
    }

    /**
     * Used for system back: it steps back through pages visited inside the WebView, and only
     * closes the screen once there is no history left.
     */
    private fun goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Payment Iyzico View",IyzicoPaymentActivity::class.java.name)
    }

    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissProgressDialog()
                checkReturnUrl(url)
            }

            // Returning true after loading the request here keeps every navigation, including
            // payment redirects, inside this WebView. Each one then reaches onPageFinished and is
            // checked against the return and fail URLs.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }
        }

        binding.webView.loadUrl(pageUrl!!)
    }

    /**
     * Runs before onCreate and wraps the base context in a configuration with the app's chosen
     * language. Font scale is fixed at 1.0, so the system text-size setting does not resize the
     * payment page chrome.
     */
    override fun attachBaseContext(newBase: Context) {
        val appLocale: Locale = Locale.forLanguageTag(LangUtils.getLanguageCode())
        Locale.setDefault(appLocale)

        val config = Configuration(newBase.resources.configuration)
        config.setLocale(appLocale)
        config.fontScale = 1.0f

        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    private fun checkReturnUrl(url: String?) {
        // Strips the fragment, then the query, so parameters added by the payment page do not
        // block a match. For example, "pay/return?id=5#top" becomes "pay/return".
        val baseUrl = url?.substringBefore('#')?.substringBefore('?')
        // The return URL is tested first, so if both URLs compare equal a success is reported. A
        // null url yields a null baseUrl and matches neither.
        if (url == returnUrl || baseUrl == returnUrl){
            returnResult(true)
        } else if (url == failUrl || baseUrl == failUrl) {
            returnResult(false)
        }
    }

    private fun returnResult(isPaymentSuccess: Boolean) {
        val returnIntent = Intent(this, OnlinePaymentActivity::class.java)
        returnIntent.putExtra("EXTRAS_DATA_IS_PAYMENT_SUCCESS", isPaymentSuccess)
        // RESULT_OK is used for both outcomes. The caller must read the boolean extra to tell
        // success from failure.
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        private const val EXTRAS_DATA_PAGE_URL = "EXTRAS_DATA_PAGE_URL"
        private const val EXTRAS_DATA_RETURN_URL = "EXTRAS_DATA_RETURN_URL"
        private const val EXTRAS_DATA_FAIL_URL = "EXTRAS_DATA_FAIL_URL"

        /**
         * The keys written here must match those read in onCreate.
         */
        fun createIntent(
            context: Context,
            pageUrl: String?,
            returnUrl: String,
            failUrl: String
        ): Intent {
            val intent = Intent(context, IyzicoPaymentActivity::class.java)
            intent.putExtra(EXTRAS_DATA_PAGE_URL, pageUrl)
            intent.putExtra(EXTRAS_DATA_RETURN_URL, returnUrl)
            intent.putExtra(EXTRAS_DATA_FAIL_URL, failUrl)
            return intent
        }
    }

}
