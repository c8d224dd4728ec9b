/*
 * Shows a toolbar over a web view that renders an HTML string or a URL, both passed as launch
 * extras that createIntent writes. onCreate reads the extras and configures the toolbar and web
 * view. Back presses step through the web view's history before closing the screen. Phone and mail
 * links are handed to other apps. The context is rebuilt with the app language and a fixed font
 * scale before the activity is created.
 */
package com.caltatia.ui.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltatia.R
import com.caltatia.databinding.ActivityWebviewBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.setGone
import java.util.Locale

class WebViewActivity : BaseActivity() {
    private val binding: ActivityWebviewBinding by lazy {
        ActivityWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Goes back one history entry while the web view has one; otherwise closes the activity.
     */
    private fun goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        addOnBackPressedListener {
            goBack()
        }

        // The non-null cast depends on the life-club flag being present, which createIntent always
        // writes; life-club screens get dark status bar icons.
        setStatusBarIconsLight(!(intent.getDataExtra(EXTRAS_DATA_IS_LIFE_CLUB) as Boolean))

        setupToolbar()
        setupWebView()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, but only when the title equals the check-up programs
        // string.
        if ((intent.getDataExtra(EXTRAS_DATA_TITLE) as String?) == getString(R.string.caltatia_life_check_up_programs_title)) {
            mFirebaseUtils.logScreenViewEvent("LifeClub Checkup Web", SplashActivity::class.java.name)
        }
    }

    private fun setupToolbar() {
        val isLifeClub = intent.getDataExtra(EXTRAS_DATA_IS_LIFE_CLUB) as Boolean
        val title = intent.getStringExtra(EXTRAS_DATA_TITLE)

        binding.toolbar.apply {
            setTitle(title ?: "")
            // Routes the arrow through the back dispatcher rather than calling finish, so the
            // arrow gets the same back handling as a system back press.
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }

            // Runs after the default title, so for life-club screens the white title and indigo
            // background replace the default styling.
            if (isLifeClub) {
                setTitle(title ?: "", R.color.white)
                setToolbarBg(R.color.japanese_indigo)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val htmlData = intent.getDataExtra(EXTRAS_DATA_HTML) as String?
        val urlData = intent.getDataExtra(EXTRAS_DATA_URL) as String?

        binding.webView.apply {
            with(settings) {
                javaScriptEnabled = true
                defaultTextEncodingName = "utf-8"
                // Always loads from the network, ignoring any cached copy.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            webViewClient = (object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Fires for each finished page, so later loads only hide a bar that is already
                    // hidden.
                    binding.progressBar.setGone()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView, request: WebResourceRequest
                ): Boolean {

                    // Returning true stops the web view from loading the link; when no app can
                    // handle it, the exception is swallowed and the current page stays.
                    return if (request.url.toString().startsWith("tel:")) {
                        try { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(request.url.toString()))) } catch (e: ActivityNotFoundException) { }
                        true
                    } else if (request.url.toString().contains("mailto:")) {
                        try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))) } catch (e: ActivityNotFoundException) { }
                        true
                    } else {
                        // Every other link loads inside this web view.
                        false
                    }
                }
            })

            if (htmlData != null) {
                loadDataWithBaseURL(
                    "", htmlData, "text/html", "UTF-8", null
                )
            }

            // When both HTML and URL are passed, this load runs second and replaces the HTML page.
            if (urlData != null) {
                loadUrl(urlData)
            }
        }
    }

    /**
     * Runs before onCreate, so resources resolve in the app language; setDefault also changes the
     * locale for the whole process, and the fixed font scale of 1.0 ignores the system font size
     * setting.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale.forLanguageTag(LangUtils.getLanguageCode())
        Locale.setDefault(locale)
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(locale)
        configuration.fontScale = 1.0f
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    companion object {
        private const val EXTRAS_DATA_TITLE = "EXTRAS_DATA_TITLE"
        private const val EXTRAS_DATA_URL = "EXTRAS_DATA_URL"
        private const val EXTRAS_DATA_HTML = "EXTRAS_DATA_HTML"
        private const val EXTRAS_DATA_IS_LIFE_CLUB = "EXTRAS_DATA_IS_LIFE_CLUB"

        /**
         * Requires a title; url and html default to null, and the life-club flag is always written
         * so the non-null cast in onCreate holds.
         */
        fun createIntent(
            context: Context, title: String, url: String? = null, html: String? = null,
            isLifeClub: Boolean = false,
        ): Intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra(EXTRAS_DATA_TITLE, title)
            putExtra(EXTRAS_DATA_URL, url)
            putExtra(EXTRAS_DATA_HTML, html)
            putExtra(EXTRAS_DATA_IS_LIFE_CLUB, isLifeClub)
        }
    }
}
