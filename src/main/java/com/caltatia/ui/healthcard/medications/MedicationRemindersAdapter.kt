/*
 * Flattens reminders into one list where header rows (an active or passive label with a count) and
 * detail rows (one medication each) sit side by side, told apart by each item's viewType.
 * getItemViewType hands the enum's int value to RecyclerView, onCreateViewHolder maps it back to
 * pick the row layout, and onBindViewHolder dispatches by holder class. Each detail row builds its
 * own horizontal HoursAdapter for that medication's reminder times. Toggling a switch or tapping a
 * row is only reported through the two callbacks; the adapter never changes its items itself.
 */
package com.caltatia.ui.healthcard.medications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.ReminderViewType
import com.caltatia.data.models.ReminderItem
import com.caltatia.databinding.RowLayoutHourBinding
import com.caltatia.databinding.RowLayoutMedicationDetailBinding
import com.caltatia.databinding.RowLayoutMedicationHeaderBinding
import com.caltatia.utils.toDate
import java.util.Date
import java.util.concurrent.TimeUnit

// Reminders grouped under an active / passive header, each with its reminder hours
class MedicationRemindersAdapter(
    private val onItemClick: (ReminderItem) -> Unit,
    private val onActiveClick: (ReminderItem, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<ReminderItem>()

    override fun getItemViewType(position: Int) = dataList[position].viewType.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when covers both enum values with no else, so a new ReminderViewType value needs a
        // branch here before the code compiles.
        return when (ReminderViewType.fromInt(viewType)) {
            ReminderViewType.HEADER -> HeaderViewHolder(RowLayoutMedicationHeaderBinding.inflate(inflater, parent, false))
            ReminderViewType.DETAIL -> DetailViewHolder(RowLayoutMedicationDetailBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(dataList[position])
            is DetailViewHolder -> holder.bind(dataList[position])
        }
    }

    override fun getItemCount() = dataList.size

    fun updateAdapter(list: List<ReminderItem>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(val binding: RowLayoutMedicationHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReminderItem) {
            binding.tvReminderType.setText(if (item.isActive) R.string.active else R.string.passive)
            binding.tvListCount.text = item.count
        }
    }

    inner class DetailViewHolder(val binding: RowLayoutMedicationDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReminderItem) {
            // Detail rows require content; a detail item with null content throws here.
            val medication = item.content!!
            with(binding) {
                tvDrugName.text = medication.drugName
                tvDrugExplanation.text = medication.useMethod
                scActive.isChecked = medication.isActive
                // By the time the click listener runs the switch has already toggled, so isChecked
                // is the new state for the caller to save; the item itself is not updated here.
                scActive.setOnClickListener { onActiveClick(item, scActive.isChecked) }
                // Each bind makes a fresh adapter for the hour chips; a null hours list shows no
                // chips.
                rvHours.adapter = HoursAdapter(medication.reminderHours.orEmpty())
                rvHours.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                val endDate = medication.endDate?.toDate(dateFormatType = DateFormatType.DATE_WITH_DOT)
                // Days left is the whole days between now and endDate, truncated, plus one: an end
                // date 36 hours away gives toDays 1, shown as 2. isExpired takes priority over
                // this, and a null result from toDate leaves the text empty.
                tvRemainingDay.text = when {
                    medication.isExpired -> root.context.getString(R.string.reminder_time_expired)
                    endDate != null -> root.context.getString(
                        R.string.days_left_format,
                        TimeUnit.MILLISECONDS.toDays(endDate.time - Date().time) + 1
                    )
                    else -> ""
                }
                // Set again on every bind so a recycled row reports the item it now shows.
                root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    private class HoursAdapter(private val hours: List<String>) : RecyclerView.Adapter<HoursAdapter.HourViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            HourViewHolder(RowLayoutHourBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: HourViewHolder, position: Int) {
            holder.binding.tvHour.text = hours[position]
        }

        override fun getItemCount() = hours.size

        class HourViewHolder(val binding: RowLayoutHourBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
