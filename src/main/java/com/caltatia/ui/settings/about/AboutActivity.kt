/*
 * Shows a static about screen with a back-navigating toolbar, and logs a screen-view analytics
 * event.
 */
package com.caltatia.ui.settings.about

import android.os.Bundle

import com.caltatia.R
import com.caltatia.databinding.ActivityAboutBinding
import com.caltatia.ui.base.BaseActivity

class AboutActivity : BaseActivity() {

    /**
     * The binding is inflated lazily on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(
            getString(R.string.about)
        )
        binding.toolbar.onBackClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to this screen logs another view.
        mFirebaseUtils.logScreenViewEvent(
            "About View",
            AboutActivity::class.java.name
        )
    }
}
