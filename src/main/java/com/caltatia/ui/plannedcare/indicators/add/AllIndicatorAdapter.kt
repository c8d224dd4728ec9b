/*
 * Shows indicators in a RecyclerView, one row each with its name, and passes a tapped row's
 * indicator to the given callback. The adapter holds its own list, which updateAdapter replaces as
 * a whole.
 */
package com.caltatia.ui.plannedcare.indicators.add

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.Indicator
import com.caltatia.databinding.RowLayoutIndicatorBinding

class AllIndicatorAdapter(private val onItemClick: (Indicator) -> Unit) :
    RecyclerView.Adapter<AllIndicatorAdapter.IndicatorViewHolder>() {

    private val dataList = mutableListOf<Indicator>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val binding =
            RowLayoutIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    /**
     * Copies the items into dataList, so later changes to the caller's list are not shown until
     * this is called again.
     */
    fun updateAdapter(list: List<Indicator>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class IndicatorViewHolder(val binding: RowLayoutIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(indicator: Indicator) {
            // A null name is shown as empty text.
            binding.tvTrackName.text = indicator.kpiName ?: ""
            // The listener is set again on each bind because a reused holder shows a different
            // indicator.
            itemView.setOnClickListener {
                onItemClick(indicator)
            }
        }

    }
}
