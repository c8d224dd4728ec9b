/*
 * Keeps the tab strip in step with a horizontal list: after each scroll it finds the visible item
 * nearest the list's middle and selects the tab at that same index.
 */
package com.caltatia.ui.lifeclub.menu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.ActivityLifeclubMenuBinding
import kotlin.math.abs

class LifeClubMenuActivitySetupPackagesClosure1x2x1 internal constructor(
    private val binding: ActivityLifeclubMenuBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Throws if the list has no LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // Pick the visible item whose center is closest to the list's horizontal center
        var centerChildPosition = firstVisiblePosition
        val center = recyclerView.width / 2
        var minDistToCenter = Int.MAX_VALUE

        for (i in firstVisiblePosition..lastVisiblePosition) {
            val child = layoutManager.findViewByPosition(i) ?: continue
            val childCenter =
                child.left + child.width / 2
            // For example, a width of 1000 gives a center of 500, and a child at left 300 with
            // width 300 is 50 away.
            val distToCenter = abs(childCenter - center)
            if (distToCenter < minDistToCenter) {
                minDistToCenter = distToCenter
                centerChildPosition = i
            }
        }

        // With no visible items the first position is NO_POSITION and no tab is selected; on a tie
        // the strict comparison keeps the earlier item.
        if (centerChildPosition != RecyclerView.NO_POSITION)
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(centerChildPosition))
    }

}
