/*
 * Shows one row per schedule day, each row a column of fixed hour labels built in code. A label is
 * enabled only when that day's slots contain a Slot with the same hour string. Tapping a label
 * passes the day and its matching Slot to onItemClick. Binding the last row calls onBottomReach,
 * which lets the caller load and append the next page through updateAdapterByPaging.
 */
package com.caltatia.ui.appointments.slots

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.caltatia.R
import com.caltatia.data.models.Slot
import com.caltatia.databinding.RowLayoutSlotHoursBinding
import com.caltatia.network.responses.appointmentresponses.GetDoctorScheduleResultSlot

class SlotsAdapter(
    private val onItemClick: (GetDoctorScheduleResultSlot, Slot?) -> Unit,
    private val onBottomReach: () -> Unit
) : RecyclerView.Adapter<SlotsAdapter.DateViewHolder>() {

    private val dataList: MutableList<GetDoctorScheduleResultSlot> = mutableListOf()
    /**
     * Sixteen hourly labels from 08:00 to 23:00. Matching is by exact string equality with
     * Slot.hour, so "9:00" would not match "09:00".
     */
    private val hoursList = listOf(
        "08:00", "09:00", "10:00", "11:00", "12:00",
        "13:00", "14:00", "15:00", "16:00", "17:00",
        "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
    )

    inner class DateViewHolder(val binding: RowLayoutSlotHoursBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: GetDoctorScheduleResultSlot,
            pos: Int,
            size: Int,
            onItemClick: (GetDoctorScheduleResultSlot, Slot?) -> Unit,
            onBottomReach: () -> Unit
        ) = with(binding) {

            // Rows are recycled, so the old labels are cleared first. Without this the labels of
            // earlier days would pile up in the container.
            llContainer.removeAllViews()

            hoursList.forEach {
                val textView = createHourTextView(it, llContainer.context, item)
                // The hour is read from the label when it is tapped and looked up again in
                // item.slots. The Slot passed on is null when no slot has that hour.
                textView.setOnClickListener { _ ->
                    onItemClick.invoke(item, getSelectedMinutes(textView.text.toString(), item.slots))
                }
                llContainer.addView(textView)
            }

            // The size argument is the last index, so this fires when the final row binds. For
            // example, with 5 days it fires at position 4.
            if (pos == size)
                onBottomReach.invoke()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DateViewHolder {
        val binding = RowLayoutSlotHoursBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        // dataList.size - 1 is passed as the last index that bind compares against.
        holder.bind(dataList[position], position, dataList.size - 1, onItemClick, onBottomReach)
    }

    override fun getItemCount(): Int = dataList.size

    fun updateAdapter(list: List<GetDoctorScheduleResultSlot>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateAdapterByPaging(list: List<GetDoctorScheduleResultSlot>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceType")
    private fun createHourTextView(
        textValue: String,
        context: Context,
        item: GetDoctorScheduleResultSlot
    ): TextView {
        return TextView(context).apply {
            text = textValue
            gravity = Gravity.CENTER
            textSize = 16f
            setPadding(0, 30, 0, 30)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(16, 16, 16, 16)
            }

            // An hour with a matching slot gets the selector colour, the semibold font and the
            // enabled state. Any other hour is greyed out with the regular font and disabled.
            if (isHourEnabled(textValue, item.slots)) {
                setTextColor(context.getColorStateList(R.color.text_selector_default_leafy_green))
                isEnabled = true
                typeface = ResourcesCompat.getFont(context, R.font.mulish_semibold)
                isClickable = true
            } else {
                setTextColor(ContextCompat.getColor(this.context, R.color.paleAqua))
                isEnabled = false
                typeface = ResourcesCompat.getFont(context, R.font.mulish_regular)
                isClickable = true
            }
        }
    }

    /**
     * True when any slot's hour string equals the label. It uses the same lookup as
     * getSelectedMinutes.
     */
    private fun isHourEnabled(hour: String, slots: List<Slot>): Boolean {
        return slots.find { it.hour == hour } != null
    }

    /**
     * Returns the first slot whose hour equals the label, or null when none does.
     */
    private fun getSelectedMinutes(hour: String, slots: List<Slot>): Slot? {
        return slots.find { it.hour == hour }
    }
}
