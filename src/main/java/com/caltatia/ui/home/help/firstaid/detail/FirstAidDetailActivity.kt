/*
 * Shows one first-aid topic passed in through createIntent. Its title goes in the toolbar, its
 * images become swipeable pages with a tab indicator, and its HTML page loads in a WebView. The
 * FirstAid object is read lazily from the intent extra the first time it is used, which happens in
 * onCreate's setup calls.
 */
package com.caltatia.ui.home.help.firstaid.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.caltatia.data.models.FirstAid
import com.caltatia.databinding.ActivityFirstAidDetailBinding
import com.caltatia.databinding.SlidingImagesBinding
import com.caltatia.network.ServiceProvider
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.helper.AOUrlHelper

class FirstAidDetailActivity : BaseActivity() {

    companion object {
        private const val EXTRAS_DATA_FIRST_AID = "EXTRAS_DATA_FIRST_AID"

        fun createIntent(context: Context, firstAid: FirstAid): Intent =
            Intent(context, FirstAidDetailActivity::class.java).apply {
                putExtra(EXTRAS_DATA_FIRST_AID, firstAid)
            }
    }

    private val binding by lazy { ActivityFirstAidDetailBinding.inflate(layoutInflater) }
    /**
     * Reads the same key that createIntent writes, and is first touched in setupToolbar.
     */
    private val firstAid by lazy { intent.getDataExtra<FirstAid>(EXTRAS_DATA_FIRST_AID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupImages()
        setupWebView()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("First Aid Detail View", FirstAidDetailActivity::class.java.name)
    }

    private fun setupToolbar() = binding.toolbar.apply {
        setTitle(firstAid.title)
        onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupImages() = binding.apply {
        // Each page's view is its own key object. instantiateItem adds and returns the root view,
        // isViewFromObject compares by that view, and destroyItem removes it.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = firstAid.images.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageBinding = SlidingImagesBinding.inflate(LayoutInflater.from(container.context), container, false)
                // Each image name becomes a full address through AOUrlHelper, and Glide loads it
                // into the page's image view.
                Glide.with(imageBinding.imageSlide)
                    .load(AOUrlHelper.getFirstAidImageUrl(firstAid.images[position]))
                    .into(imageBinding.imageSlide)
                container.addView(imageBinding.root)
                return imageBinding.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // Creates one tab per page, so the tabs follow getCount.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun setupWebView() = binding.webView.apply {
        // The page name is firstAid.html followed by the language value and .html. For example,
        // html "a_" with language "x" ends in "a_x.html".
        settings.defaultTextEncodingName = "utf-8"
        loadUrl(ServiceProvider.hosted("https://api.clinic-app.example/ilkyardim/" + firstAid.html + LangUtils.getLanguage() + ".html"))
    }
}
