/*
 * Lets the user switch the app between Turkish and English. Two checkboxes are kept mutually
 * exclusive by their change listeners, and LangUtils.isTurkish() sets which one starts checked and
 * which label reads "active". The save handler is chosen once, from the language at creation time,
 * and only acts when the other language is checked. It then calls LangUtils.changeLang and
 * restarts from SplashActivity.
 */
package com.caltatia.ui.settings.languageoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.caltatia.R
import com.caltatia.databinding.ActivityLanguageOptionsBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.setGone

class LanguageOptionsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, LanguageOptionsActivity::class.java)
    }

    private val binding by lazy { ActivityLanguageOptionsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setTitle(getString(R.string.language_options))
        onBackClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupUI() {
        // Tapping the row only toggles its checkbox, and the checkbox listener below updates the
        // other language.
        binding.llTurkish.setOnClickListener {
            binding.cbTurkish.isChecked = binding.cbTurkish.isChecked.not()
        }

        binding.llEnglish.setOnClickListener {
            binding.cbEnglish.isChecked = binding.cbEnglish.isChecked.not()
        }

        // Checking one box unchecks the other, and unchecking one checks the other, so exactly one
        // stays checked. For example, when Turkish is active, tapping the English row sets
        // cbEnglish to true, which sets cbTurkish to false. That in turn sets cbEnglish to true
        // again, which causes no further event because its state is unchanged.
        binding.cbTurkish.setOnCheckedChangeListener { _, isChecked ->
            binding.cbEnglish.isChecked = isChecked.not()
        }

        binding.cbEnglish.setOnCheckedChangeListener { _, isChecked ->
            binding.cbTurkish.isChecked = isChecked.not()
        }

        // The listeners are registered before this point, so the initial isChecked assignments
        // also run through them. They agree with the explicit values set here.
        if (LangUtils.isTurkish()) {

            binding.cbTurkish.isChecked = true
            binding.cbEnglish.isChecked = false
            binding.tvTurkishValue.text = getString(R.string.active)
            binding.tvEnglishValue.setGone()

            // With Turkish active, pressing save while Turkish is still checked does nothing.
            binding.btnSave.setOnClickListener {
                if (binding.cbEnglish.isChecked) {
                    changeLanguageToEnglish()
                }
            }
        } else {
            binding.cbTurkish.isChecked = false
            binding.cbEnglish.isChecked = true
            binding.tvTurkishValue.setGone()
            binding.tvEnglishValue.text = getString(R.string.active)

            binding.btnSave.setOnClickListener {
                if (binding.cbTurkish.isChecked) {
                    changeLanguageToTurkish()
                }
            }
        }
    }

    /**
     * This re-checks the current language, so it is a no-op returning Unit when Turkish is already
     * set.
     */
    private fun changeLanguageToTurkish() = if (LangUtils.isTurkish().not())
        changeLanguage("tr") else Unit


    private fun changeLanguageToEnglish() = if (LangUtils.isTurkish())
        changeLanguage("en") else Unit


    private fun changeLanguage(language: String) {
        LangUtils.changeLang(language)
        navigateToSplash()
    }

    private fun navigateToSplash() {
        startActivity(SplashActivity.createIntent(this))
        // Finishing means back navigation from the splash cannot return to this screen.
        finish()
    }
}
