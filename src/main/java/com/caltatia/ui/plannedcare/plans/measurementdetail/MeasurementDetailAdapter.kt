/*
 * Renders a flat list of MeasurementItem entries, each either a date header or a measurement row.
 * getItemViewType returns the item's viewType.value, and onCreateViewHolder maps that back through
 * IndicatorViewType.fromInt to choose a layout. onBindViewHolder then dispatches on the holder's
 * class. Measurement rows forward taps to the onItemClick callback. updateAdapter replaces the
 * whole list at once.
 */
package com.caltatia.ui.plannedcare.plans.measurementdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.IndicatorViewType
import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem
import com.caltatia.databinding.RowLayoutMeasurementDetailBinding
import com.caltatia.databinding.RowLayoutMeasurementHeaderBinding
import com.caltatia.utils.convertDate

class MeasurementDetailAdapter(private val onItemClick: (MeasurementDetail) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * updateAdapter fills this list by copying in the caller's elements.
     */
    private val dataList: MutableList<MeasurementItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always a value produced by getItemViewType, so it must round-trip through
        // fromInt.
        return when (IndicatorViewType.fromInt(viewType)) {
            IndicatorViewType.HEADER -> {
                val binding = RowLayoutMeasurementHeaderBinding.inflate(inflater, parent, false)
                MeasurementHeaderViewHolder(binding)
            }

            IndicatorViewType.DETAIL -> {
                val binding = RowLayoutMeasurementDetailBinding.inflate(inflater, parent, false)
                MeasurementDetailViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        when (holder) {
            is MeasurementHeaderViewHolder -> holder.bind(item)
            is MeasurementDetailViewHolder -> holder.bind(item)
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = dataList[position].viewType.value

    /**
     * This is an inner class so it can reach the adapter's onItemClick.
     */
    inner class MeasurementDetailViewHolder(val binding: RowLayoutMeasurementDetailBinding) :
        ViewHolder(binding.root) {
        fun bind(measurementItem: MeasurementItem) {
            // DETAIL items must carry non-null content, or this line throws.
            val measurement = measurementItem.content!!
            with(binding) {
                tvKpiName.setText(measurement.trackName)
                // Reformats trackDate from the DATE_TIME_SECOND_WITH_DOT pattern to the DATE_TIME
                // pattern.
                tvHour.setText(
                    convertDate(
                        date = measurement.trackDate,
                        inputDateFormatType = DateFormatType.DATE_TIME_SECOND_WITH_DOT,
                        outputDateFormat = DateFormatType.DATE_TIME
                    )
                )
                // A null value shows as empty text rather than the text "null".
                edtValue.setText(measurement.trackValue ?: "")
            }
            // The listener is replaced on every bind, so a recycled view reports the measurement
            // it currently shows.
            itemView.setOnClickListener { onItemClick(measurement) }
        }

    }

    class MeasurementHeaderViewHolder(val binding: RowLayoutMeasurementHeaderBinding) :
        ViewHolder(binding.root) {
        fun bind(item: MeasurementItem) {
            // Header rows show only the item's name.
            binding.tvDate.setText(item.name)
        }
    }


    fun updateAdapter(list: List<MeasurementItem>) {
        dataList.clear()
        dataList.addAll(list)
        // Notifying for the whole list rebinds every visible row, headers included.
        notifyDataSetChanged()
    }

}
