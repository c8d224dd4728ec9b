/*
 * Shows ultrasound images in a swipeable pager with tabs. A caller builds the intent with
 * createIntent, which stores the list as a parcelable extra. onCreate reads the list back under
 * the same key, falls back to an empty list when there is none, and hands it to the adapter.
 */
package com.caltatia.ui.reports.ultrasound

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.caltatia.data.models.UltraSound
import com.caltatia.databinding.ActivityUltraSoundImagesBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra
import com.google.android.material.tabs.TabLayoutMediator

/** An ultrasound report's images, one page each. */
class UltraSoundImagesActivity : BaseActivity() {

    companion object {
        private const val EXTRAS_DATA_ULTRA_SOUNDS = "EXTRAS_DATA_ULTRA_SOUNDS"

        fun createIntent(context: Context, ultraSounds: ArrayList<UltraSound>): Intent {
            return Intent(context, UltraSoundImagesActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRAS_DATA_ULTRA_SOUNDS, ultraSounds)
            }
        }
    }

    private val binding: ActivityUltraSoundImagesBinding by lazy {
        ActivityUltraSoundImagesBinding.inflate(layoutInflater)
    }

    private val adapter by lazy { UltraSoundImagesAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.close.setOnClickListener { finish() }
        binding.viewPager.adapter = adapter
        adapter.updateAdapter(intent.getDataExtra<ArrayList<UltraSound>?>(EXTRAS_DATA_ULTRA_SOUNDS) ?: arrayListOf())
        // The mediator needs the pager's adapter set first, which happens above. Its tab callback
        // is empty, so each tab gets no text or icon.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
    }
}
