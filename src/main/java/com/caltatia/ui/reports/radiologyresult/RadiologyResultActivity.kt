/*
 * Shows a radiology page in a WebView, loaded from a URL carried in the launching intent, under a
 * toolbar for going back and sharing that URL as plain text. createIntent stores the title and URL
 * under the companion keys, and setupToolbar and setupWebView read them back during onCreate.
 * attachBaseContext runs before onCreate and applies the app's language and a fixed font scale, so
 * inflated views use that configuration. The progress bar is hidden whenever a page finishes
 * loading.
 */
package com.caltatia.ui.reports.radiologyresult

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ShareCompat
import com.caltatia.R
import com.caltatia.databinding.ActivityRadiologyResultBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.setGone
import java.util.Locale

class RadiologyResultActivity : BaseActivity() {

	/**
	 * Inflated on first access in onCreate, after attachBaseContext has set the configured
	 * context.
	 */
	private val binding: ActivityRadiologyResultBinding by lazy {
		ActivityRadiologyResultBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setupToolbar()
		setupWebView()
	}

	private fun setupToolbar() {
		binding.toolbar.apply {
			onBackClick {
				onBackPressedDispatcher.onBackPressed()
			}
			setRightImageView(R.drawable.ic_share) {
				ShareCompat.IntentBuilder(this@RadiologyResultActivity)
					.setType("text/plain")
					.setChooserTitle(getString(R.string.radiology_image))
					.setText(intent.getStringExtra(EXTRAS_DATA_PACS_URL) ?: "")
					.startChooser()
			}
			setTitle(intent.getDataExtra<String>(EXTRAS_DATA_TITLE))
		}
	}

	private fun setupWebView() {
		binding.webView.apply {
			settings.javaScriptEnabled = true
			settings.defaultTextEncodingName = "utf-8"
			settings.allowFileAccess = true
			settings.domStorageEnabled = true
			settings.databaseEnabled = true

			// onPageFinished hides the progress bar once loading ends.
			webViewClient = object : WebViewClient() {
				override fun onPageFinished(view: WebView?, url: String?) {
					super.onPageFinished(view, url)

					binding.progressBar.setGone()
				}
			}
			// A missing URL extra falls back to an empty string rather than null.
			loadUrl(intent.getStringExtra(EXTRAS_DATA_PACS_URL) ?: "")
		}
	}

	override fun attachBaseContext(newBase: Context) {
		val newLocale = Locale.forLanguageTag(LangUtils.getLanguageCode())
		Locale.setDefault(newLocale)
		val configuration = Configuration(newBase.resources.configuration)
		configuration.setLocale(newLocale)
		// Pinning the scale to 1.0 ignores the user's system font size for this screen.
		configuration.fontScale = 1.0f
		val context = newBase.createConfigurationContext(configuration)
		super.attachBaseContext(context)
	}

	companion object {
		private const val EXTRAS_DATA_TITLE = "EXTRAS_DATA_TITLE"
		private const val EXTRAS_DATA_PACS_URL = "EXTRAS_DATA_PACS_URL"

		/**
		 * The extras written here must use the same keys that setupToolbar and setupWebView read.
		 */
		fun createIntent(
			context: Context,
			title: String,
			pacsUrl: String
		): Intent {
			return Intent(context, RadiologyResultActivity::class.java).apply {
				putExtra(EXTRAS_DATA_TITLE, title)
				putExtra(EXTRAS_DATA_PACS_URL, pacsUrl)
			}
		}
	}
}
