package com.caltatia.ui.healthcard.medications.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caltatia.databinding.RowLayoutReminderBinding

// RecyclerView Adapter for displaying a list of reminder hours
class MedicationDetailAdapter(
    private val onReminderRemoveClick: (String) -> Unit // Callback for handling reminder removal
) : RecyclerView.Adapter<MedicationDetailAdapter.ReminderViewHolder>() {

    // Mutable list to hold the data (reminder hours)
    private val dataList = mutableListOf<String>()

    // Inflates the view for each item in the list using data binding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        return ReminderViewHolder(
            RowLayoutReminderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    // Binds data to the view holder at the given position
    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    // Returns the number of items in the list
    override fun getItemCount() = dataList.size

    // Updates the adapter data with a new list
    fun updateAdapter(list: ArrayList<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    // ViewHolder class to hold the views for each item
    inner class ReminderViewHolder(val binding: RowLayoutReminderBinding) : RecyclerView.ViewHolder(binding.root) {
        // Binds the reminder hour data to the respective views
        fun bind(hour: String) {
            with(binding) {
                tvHour.text = hour // Sets the reminder hour text
                btnRemove.setOnClickListener {
                    onReminderRemoveClick(hour) // Calls the removal callback with the selected hour
                }
            }
        }
    }
}
