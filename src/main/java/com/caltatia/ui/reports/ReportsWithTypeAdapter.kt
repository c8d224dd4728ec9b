/*
 * Shows one row per map key, each with a title, a count badge and a nested horizontal list of that
 * key's reports. updateAdapter replaces the whole map and redraws every row. onBindViewHolder
 * picks each row's key and list by position in the map's iteration order. Clicks on nested reports
 * go to the constructor callback.
 */
package com.caltatia.ui.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.Report
import com.caltatia.databinding.RowLayoutReportWithTypeBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class ReportsWithTypeAdapter(
    private val onItemClick: (report: Report) -> Unit
) : RecyclerView.Adapter<ReportsWithTypeAdapter.ReportsWithTypeViewHolder>() {

    /**
     * mutableMapOf keeps insertion order, so rows follow the order of the map last passed to
     * updateAdapter.
     */
    private val dataMap: MutableMap<String, List<Report>> = mutableMapOf()

    inner class ReportsWithTypeViewHolder(val binding: RowLayoutReportWithTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            pair: Pair<String, List<Report>>,
            onItemClick: (report: Report) -> Unit
        ) = with(binding) {
            // A new nested adapter is built on every bind, so a recycled row never shows another
            // key's reports.
            val reportsAdapter by lazy {
                ReportsAdapter(isHorizontal = true) {
                    onItemClick(it)
                }
            }

            val key = pair.first
            val reportList = pair.second
            val reportCount = reportList.size

            tvReportTypeName.text = key ?: ""

            // An empty list only hides the badge; its text and size are still set below.
            if (reportList.isEmpty()) {
                tvReportTypeCount.setGone()
            } else {
                tvReportTypeCount.setVisible()
            }
            // The badge caps at four characters: 999 shows "999", while 1500 shows "999+".
            tvReportTypeCount.text =
                if (reportCount < 1000) reportCount.toString()
                else "999+"
            tvReportTypeCount.textSize = getTextSizeByReportCount(reportCount)

            rvReports.apply {
                adapter = reportsAdapter
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
            reportsAdapter.updateAdapter(reportList)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReportsWithTypeViewHolder {
        val binding = RowLayoutReportWithTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReportsWithTypeViewHolder(binding)
    }

    /**
     * toList copies the map on every bind, and position must stay below dataMap.size.
     */
    override fun onBindViewHolder(holder: ReportsWithTypeViewHolder, position: Int) {
        holder.bind(
            pair = dataMap.toList()[position],
            onItemClick = onItemClick
        )
    }

    override fun getItemCount(): Int = dataMap.size

    fun updateAdapter(map: Map<String, List<Report>>) {
        dataMap.clear()
        dataMap.putAll(map)
        // No per-row diff is computed, so every row is rebound after each update.
        notifyDataSetChanged()
    }

    /**
     * Thresholds are checked from the largest down and the first match wins: 1200 gives 10F, 150
     * gives 12F, 45 gives 14F and 9 gives 16F.
     */
    private fun getTextSizeByReportCount(reportCount: Int): Float {
        return when {
            reportCount >= 1000 -> 10F
            reportCount >= 100 -> 12F
            reportCount >= 10 -> 14F
            else -> 16F
        }
    }
}
