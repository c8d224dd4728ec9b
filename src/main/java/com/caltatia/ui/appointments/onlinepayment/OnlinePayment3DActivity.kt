/*
 * Runs a 3D Secure payment step in a WebView, loading either a remote URL or raw HTML depending on
 * the isHtml extra. It reports success or failure when a finished page matches the return or fail
 * URL. createIntent packs the inputs, onCreate unpacks them, and setupWebView picks the load mode.
 * Each finished page goes through checkReturnUrl and matchesTargetUrl, which do a case-insensitive
 * prefix match with a boundary check, and on a match returnResult finishes with a boolean extra.
 * The life-club flag only changes the screen name logged in onResume.
 */
package com.caltatia.ui.appointments.onlinepayment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltatia.R
import com.caltatia.databinding.ActivityOnlinePayment3dBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import java.util.Locale

/**
 * Handles 3D payment.
 * Checks return and fail urls to get payment result.
 */
class OnlinePayment3DActivity : BaseActivity() {
    private val binding by lazy { ActivityOnlinePayment3dBinding.inflate(layoutInflater) }

    /**
     * Selects which of threeDUrl or htmlContent setupWebView loads. Only the selected one has to
     * be non-null.
     */
    private var isHtml = false
    private var threeDUrl: String? = null
    private var htmlContent: String? = null
    private lateinit var returnUrl: String
    private lateinit var failUrl: String

    /**
     * Affects only the analytics screen name, not payment flow or result.
     */
    private var isForLifeClub = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        addOnBackPressedListener { goBack() }

        isHtml = intent.getDataExtra(EXTRAS_DATA_IS_HTML)
        threeDUrl = intent.getDataExtra(EXTRAS_DATA_3D_URL)
        htmlContent = intent.getDataExtra(EXTRAS_DATA_HTML_CONTENT)
        returnUrl = intent.getDataExtra(EXTRAS_DATA_RETURN_URL)
        failUrl = intent.getDataExtra(EXTRAS_DATA_FAIL_URL)

        isForLifeClub = intent.getDataExtra(EXTRAS_IS_FOR_LIFE_CLUB)

        setupToolbar()
        // Paired with dismissProgressDialog in onPageFinished, so the dialog stays up until the
        // first page or HTML document finishes.
        showProgressDialog()
        setupWebView()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.three_d_secure_payment))
        binding.toolbar.setToolbarBg(R.color.colorAccent)

        binding.toolbar.onBackClick(R.drawable.ic_close) {
            finish()
        }
    }

    private fun goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if(isForLifeClub)
            mFirebaseUtils.logScreenViewEvent("LifeClub Payment 3D View",OnlinePayment3DActivity::class.java.name)
        else
            mFirebaseUtils.logScreenViewEvent("Payment 3D View",OnlinePayment3DActivity::class.java.name)
    }

    @SuppressLint("SetJavaScriptEnabled")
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

            // Returning true after loading the request keeps bank redirects inside this WebView,
            // so every hop is seen by onPageFinished and checked against the target URLs.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }
        }

        // With isHtml the HTML string is loaded with a null base URL, so relative links in it have
        // no base. Otherwise threeDUrl is loaded. Whichever value is chosen is dereferenced with
        // !!.
        if (isHtml) {
            binding.webView.loadDataWithBaseURL(null, htmlContent!!, "text/html", "UTF-8", null)
        } else {
            binding.webView.loadUrl(threeDUrl!!)
        }

    }

    /**
     * Runs before onCreate. It applies the app language to the default Locale and to a new
     * configuration context, and pins font scale to 1.0.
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
        // Loads that finish without a URL are ignored rather than treated as failure. The return
        // URL is checked before the fail URL.
        if (url == null) return
        if (matchesTargetUrl(url, returnUrl)) {
            returnResult(true)
        } else if (matchesTargetUrl(url, failUrl)) {
            returnResult(false)
        }
    }

    /**
     * Matches when url starts with target, ignoring case, and the remainder is empty or begins
     * with ?, #, & or /. For example, with target "pay/return", "PAY/RETURN?id=5" matches through
     * the ? boundary, while "pay/returned" leaves "ed" and does not. An empty target never
     * matches, so an empty fail URL cannot end the flow.
     */
    private fun matchesTargetUrl(url: String, target: String): Boolean {
        if (target.isEmpty() || !url.startsWith(target, ignoreCase = true)) return false
        val rest = url.substring(target.length)
        return rest.isEmpty() || rest[0] in "?#&/"
    }

    private fun returnResult(isPaymentSuccess: Boolean) {
        val returnIntent = Intent(this, OnlinePaymentActivity::class.java)
        returnIntent.putExtra("EXTRAS_DATA_IS_PAYMENT_SUCCESS", isPaymentSuccess)
        // RESULT_OK is sent for both outcomes, so the caller must read the boolean extra to tell
        // success from failure.
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        private const val EXTRAS_DATA_IS_HTML = "EXTRAS_DATA_IS_HTML"
        private const val EXTRAS_DATA_3D_URL = "EXTRAS_DATA_3D_URL"
        private const val EXTRAS_DATA_HTML_CONTENT = "EXTRAS_DATA_HTML_CONTENT"
        private const val EXTRAS_DATA_RETURN_URL = "EXTRAS_DATA_RETURN_URL"
        private const val EXTRAS_DATA_FAIL_URL = "EXTRAS_DATA_FAIL_URL"
        private const val EXTRAS_IS_FOR_LIFE_CLUB = "EXTRAS_IS_FOR_LIFE_CLUB"

        /**
         * isForLifeClub defaults to false. Either threeDUrl or htmlContent must be non-null,
         * matching isHtml, or setupWebView will throw.
         */
        fun createIntent(
            context: Context,
            isHtml: Boolean,
            threeDUrl: String?,
            htmlContent: String?,
            returnUrl: String,
            failUrl: String,
            isForLifeClub: Boolean = false
        ): Intent {
            val intent = Intent(context, OnlinePayment3DActivity::class.java)
            intent.putExtra(EXTRAS_DATA_IS_HTML, isHtml)
            intent.putExtra(EXTRAS_DATA_3D_URL, threeDUrl)
            intent.putExtra(EXTRAS_DATA_HTML_CONTENT, htmlContent)
            intent.putExtra(EXTRAS_DATA_RETURN_URL, returnUrl)
            intent.putExtra(EXTRAS_DATA_FAIL_URL, failUrl)
            intent.putExtra(EXTRAS_IS_FOR_LIFE_CLUB, isForLifeClub)
            return intent
        }
    }

}
