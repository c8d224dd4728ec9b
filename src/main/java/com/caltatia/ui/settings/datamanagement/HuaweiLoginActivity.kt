/*
 * Shows a sign-in page in a WebView and reports back to the caller whether the flow reached a
 * success or a fail address. A caller builds the launch intent with createIntent, which packs the
 * URL response. onCreate unpacks that response, sets up the toolbar and then the WebView. After
 * each page finishes loading, checkRedirectUrl compares its lowercased address with the stored
 * success and fail addresses. On a match it sets RESULT_OK with a boolean extra and finishes.
 */
package com.caltatia.ui.settings.datamanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.caltatia.R
import com.caltatia.custom.AOToolbar
import com.caltatia.databinding.ActivityHuaweiLoginBinding
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthUrlsResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class HuaweiLoginActivity : BaseActivity() {

    private val binding by lazy { ActivityHuaweiLoginBinding.inflate(layoutInflater) }

    /**
     * These are assigned in setupWebView before any page loads, so checkRedirectUrl, called from
     * onPageFinished, never reads them uninitialized.
     */
    private lateinit var successUrl: String
    private lateinit var failUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupWebView(intent.getDataExtra<GetHuaweiHealthUrlsResultObject>(EXTRAS_DATA_RESPONSE))
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setTitle(getString(R.string.huawei_health))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupWebView(response: GetHuaweiHealthUrlsResultObject) {
        successUrl = response.successUrl ?: ""
        failUrl = response.failUrl ?: ""

        with(binding) {
            progressBar.setVisible()
            with(webView) {

                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                // Every navigation is loaded back into this same WebView, so each redirect reaches
                // onPageFinished and gets checked.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        binding.progressBar.setGone()
                        checkRedirectUrl(url?.lowercase())
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val url = request.url.toString()
                        view.loadUrl(url)
                        return true
                    }
                }

                // load given url
                response.loginUrl?.let { loadUrl(it) }
            }
        }
    }

    fun checkRedirectUrl(url: String?) {
        // The success match is tested first, so an address containing both strings counts as
        // success; a null url, or one matching neither, leaves the activity open.
        if (url?.contains(successUrl.lowercase()) == true) returnResult(true)
        else if (url?.contains(failUrl.lowercase()) == true) returnResult(false)
    }

    private fun returnResult(isHuaweiLoginSuccess: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRAS_DATA_IS_HUAWEI_LOGIN_SUCCESS, isHuaweiLoginSuccess)
        // RESULT_OK is sent for both outcomes, so the caller must read the boolean extra to tell
        // them apart.
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val EXTRAS_DATA_IS_HUAWEI_LOGIN_SUCCESS = "EXTRAS_DATA_IS_HUAWEI_LOGIN_SUCCESS"
        private const val EXTRAS_DATA_RESPONSE = "EXTRAS_DATA_RESPONSE"

        fun createIntent(context: Context, response: GetHuaweiHealthUrlsResultObject): Intent {
            val intent = Intent(context, HuaweiLoginActivity::class.java)
            intent.putExtra(EXTRAS_DATA_RESPONSE, response)
            return intent
        }
    }
}
