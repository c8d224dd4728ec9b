/*
 * Pages onboarding screens in a ViewPager. Each page inflates the layout resource at its index in
 * layouts, adds it to the container and returns that view as the page key. isViewFromObject
 * compares against that key with ==, and destroyItem removes the same view from the container.
 */
package com.caltatia.ui.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class OnboardingPagerAdapter(
    private val context: Context,
    private val layouts: IntArray
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(layouts[position], container, false)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = layouts.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
}
