/*
 * Shows indicator rows in a RecyclerView and reports taps through a callback. updateAdapter
 * replaces the held list, then sets a flag that is true when the list mixes entries with and
 * without a baby id, then redraws. Each row's bind reads that flag to decide whether to add the
 * baby header to the KPI name.
 */
package com.caltatia.ui.plannedcare.indicators

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.Indicator
import com.caltatia.databinding.RowLayoutPlanIndicatorBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

/**
 * The callback gets the tapped indicator plus the label as the row shows it, so that label may
 * include the baby header.
 */
class IndicatorAdapter(private val onItemClick: (Indicator, String) -> Unit) :
    RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {
    private val dataList: ArrayList<Indicator> = arrayListOf()
    private var isMultipleBaby: Boolean = false

    inner class IndicatorViewHolder(val binding: RowLayoutPlanIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(indicator: Indicator) = with(binding) {
            // Example: kpiName "Weight" and babyHeader "Twin A" in a mixed list give "Weight (Twin
            // A)". A null or empty babyId, or an unmixed list, gives "Weight". Null names show as
            // empty text.
            tvKpiName.text = when (indicator.babyId.isNullOrEmpty()) {
                true -> indicator.kpiName.orEmpty()
                false -> {
                    when (isMultipleBaby) {
                        true -> "${indicator.kpiName.orEmpty()} (${indicator.babyHeader.orEmpty()})"
                        false -> indicator.kpiName.orEmpty()
                    }
                }
            }
            if (indicator.planGroupTypeName.isNullOrEmpty()) tvPlanGroupTypeName.setGone() else tvPlanGroupTypeName.setVisible()
            tvPlanGroupTypeName.text = indicator.planGroupTypeName.orEmpty()
            // The label is read from the view at tap time, so it matches the displayed text.
            itemView.setOnClickListener { onItemClick(indicator, tvKpiName.text.toString()) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IndicatorAdapter.IndicatorViewHolder {
        val view = RowLayoutPlanIndicatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return IndicatorViewHolder(view)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    fun updateAdapter(list: List<Indicator>) = with(dataList) {
        // Clearing first stops repeated calls from piling up items; an empty list leaves zero rows
        // and sets the flag to false.
        clear()
        addAll(list)
        // Items with and without a baby id both present
        val groups = dataList.groupBy { it.babyId != null }
        // The flag is set before notifyDataSetChanged so that every row rebinds with the new
        // value.
        this@IndicatorAdapter.isMultipleBaby = groups.size > 1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size
}
