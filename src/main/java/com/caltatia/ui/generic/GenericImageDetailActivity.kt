/*
 * Shows one image full screen: createIntent stores the URL under a private key, and onCreate loads
 * it with Glide into photoView.
 */
package com.caltatia.ui.generic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.caltatia.R
import com.caltatia.databinding.ActivityImageDetailBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra

/** One image on the whole screen (a doctor's photo). */
class GenericImageDetailActivity : BaseActivity() {

    companion object {
        private const val EXTRAS_URL = "EXTRAS_URL"

        /**
         * Only createIntent knows the key, so the screen must be started through it to get its
         * URL.
         */
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, GenericImageDetailActivity::class.java).apply {
                putExtra(EXTRAS_URL, url)
            }
        }
    }

    private val binding: ActivityImageDetailBinding by lazy {
        ActivityImageDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Glide.with(this) ties the load to this activity's lifecycle, and ic_man replaces the
        // image when loading fails.
        Glide.with(this)
            .load(intent.getDataExtra<String>(EXTRAS_URL))
            .error(R.drawable.ic_man)
            .into(binding.photoView)
    }
}
