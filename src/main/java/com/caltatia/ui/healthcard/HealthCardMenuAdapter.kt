/*
 * Shows health card menu entries in a RecyclerView, one row per entry, each bound by
 * HealthCardMenuItemViewHolder with the click callback the owner passes in. Callers replace the
 * list whole through updateAdapter.
 */
package com.caltatia.ui.healthcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.HealthCardMenu
import com.caltatia.databinding.RowHealthCardMenuBinding

class HealthCardMenuAdapter(private val onItemClick: (HealthCardMenu) -> Unit) :
    RecyclerView.Adapter<HealthCardMenuItemViewHolder>() {

    private val dataList = mutableListOf<HealthCardMenu>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthCardMenuItemViewHolder {
        return HealthCardMenuItemViewHolder(
            RowHealthCardMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HealthCardMenuItemViewHolder, position: Int) {
        holder.bind(dataList[position], onItemClick)
    }

    override fun getItemCount() = dataList.size

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until the next call; every row is then rebound.
     */
    fun updateAdapter(list: List<HealthCardMenu>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
