/*
 * Opens the first-aid topic list, taps its last topic and builds FirstAidDetailActivity from the
 * started intent. It then checks the detail's title, its number of picture pages and the page its
 * WebView loads.
 */
package com.caltatia.ui.home.help.firstaid

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.ui.home.HomeTestViews
import com.caltatia.ui.home.help.firstaid.detail.FirstAidDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstAidActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun listsTopicsAndShowsAPageWithItsPictures() {
        val activity = Robolectric.buildActivity(FirstAidActivity::class.java,
            FirstAidActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.firstAidRecycler)
        // There are 19 topics, so index 18 is the last one, which the detail check below expects
        // to be poisoning.
        assertEquals(19, list.adapter!!.itemCount)

        // HomeTestViews.row scrolls and lays the list out first, so the last row has a view holder
        // even if it starts off screen.
        HomeTestViews.row(list, 18).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FirstAidDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(FirstAidDetailActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.poisoning), detail.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(5, detail.requireViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        val page = shadowOf(detail.requireViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The page URL must start with the part of the standIn server's baseUrl before "api/",
        // followed by the topic's path.
        assertTrue(page.startsWith(standIn.server.baseUrl().substringBefore("api/") + "ilkyardim/zehirlenme"))
    }
}
