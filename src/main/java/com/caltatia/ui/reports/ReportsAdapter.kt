/*
 * Shows reports as RecyclerView rows. updateAdapter replaces the whole backing list, and
 * onBindViewHolder fills each row, hiding the type, doctor and hospital fields when their source
 * is empty and sending row taps to the callback. isHorizontal limits those three fields to one
 * line.
 */
package com.caltatia.ui.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.Report
import com.caltatia.databinding.RowLayoutReportBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class ReportsAdapter(
    private val isHorizontal: Boolean = false,
    private val onItemClick: (Report) -> Unit
) : RecyclerView.Adapter<ReportsAdapter.ReportViewHolder>() {

    /**
     * Holds copied elements, so later changes to the caller's list don't reach the rows.
     */
    private val dataList = mutableListOf<Report>()

    fun updateAdapter(list: List<Report>) {
        dataList.clear()
        dataList.addAll(list)
        // Redraws every row with no diffing, even when only one report changed.
        notifyDataSetChanged()
    }

    inner class ReportViewHolder(val binding: RowLayoutReportBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(report: Report, onItemClick: (Report) -> Unit) {
            binding.apply {
                tvReportType.apply {
                    // The view is hidden whenever reportType is null or empty, even if code X
                    // would still build a note string.
                    text = getReportTypeName(report)
                    if (report.reportType.isNullOrEmpty()) {
                        setGone()
                    } else {
                        setVisible()
                    }
                    // Setting the unlimited value too resets a recycled view.
                    maxLines = if (isHorizontal) 1 else Int.MAX_VALUE
                }
                tvDoctorName.apply {
                    text = report.doctorName
                    if (report.doctorName.isNullOrEmpty()) {
                        setGone()
                    } else {
                        setVisible()
                    }
                    maxLines = if (isHorizontal) 1 else Int.MAX_VALUE
                }
                tvHospitalName.apply {
                    text = report.hospitalName
                    if (report.hospitalName.isNullOrEmpty()) {
                        setGone()
                    } else {
                        setVisible()
                    }
                    maxLines = if (isHorizontal) 1 else Int.MAX_VALUE
                }
                tvReportDate.text = report.formattedReportDate

                // Re-set on each bind so a recycled row reports its current item.
                llReport.setOnClickListener {
                    onItemClick.invoke(report)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = RowLayoutReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        holder.bind(dataList[position], onItemClick)
    }

    fun getReportTypeName(report: Report): String {
        // Code X appends the note: type Blood and note Fasting give "Blood - Fasting", and a null
        // part shows as the text null.
        return if (report.reportTypeCode == "X") {
            "${report.reportType} - ${report.reportNote}"
        } else {
            // Other codes give the type alone, or an empty string when it is null.
            report.reportType ?: ""
        }
    }
}
