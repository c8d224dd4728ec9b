/*
 * Shows a list of strings in a RecyclerView, one RowTimeBinding row per string, and passes the
 * tapped row's string to the callback given at construction. The caller replaces the whole list
 * through updateAdapter, which copies the items into the adapter's own list and redraws every row.
 */
package com.caltatia.ui.appointments.getappointment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowTimeBinding

class GetAppointmentSlotsAdapter(
    private val onItemClick: (item: String) -> Unit
) :
    RecyclerView.Adapter<GetAppointmentSlotsAdapter.GetAppointmentSlotsViewHolder>() {

    /**
     * The adapter's own copy of the rows, changed only by updateAdapter, so later edits to the
     * caller's list do not show until the next update.
     */
    private val dataList = mutableListOf<String>()

    class GetAppointmentSlotsViewHolder(val binding: RowTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, onItemClick: (item: String) -> Unit) {
            binding.lblTime.text = item

            // The listener is set again on every bind, so a recycled row reports the string it
            // shows now, not an earlier one.
            itemView.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GetAppointmentSlotsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches row views itself.
        val binding = RowTimeBinding.inflate(inflater, parent, false)
        return GetAppointmentSlotsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GetAppointmentSlotsViewHolder, position: Int) {
        holder.bind(dataList[position], onItemClick)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateAdapter(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        // Redraws all rows, because the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
