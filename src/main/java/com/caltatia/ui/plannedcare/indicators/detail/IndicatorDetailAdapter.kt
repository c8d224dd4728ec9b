/*
 * Displays a flat list of measurement items as either section headers or detail rows, choosing the
 * row kind from each item's viewType. updateAdapter replaces the whole list. getItemViewType
 * reports each item's viewType value, which onCreateViewHolder maps back through
 * IndicatorViewType.fromInt to inflate the matching binding. Detail rows show the source icon, a
 * range-coloured indicator, the value with its unit, the change arrow and amount, and the date,
 * and they pass their MeasurementDetail to onItemClick when tapped.
 */
package com.caltatia.ui.plannedcare.indicators.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.IndicatorViewType
import com.caltatia.data.enums.MeasurementSourceType
import com.caltatia.data.models.MeasurementDetail
import com.caltatia.data.models.MeasurementItem
import com.caltatia.databinding.RowLayoutIndicatorDetailBinding
import com.caltatia.databinding.RowLayoutIndicatorHeaderBinding
import com.caltatia.utils.convertDate
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

import java.text.DecimalFormat

import kotlin.math.abs
import kotlin.text.toFloatOrNull

class IndicatorDetailAdapter(
    private val onItemClick: (MeasurementDetail) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; it changes only through updateAdapter, so positions always index into
     * the latest list passed in.
     */
    private val dataList = mutableListOf<MeasurementItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the int returned by getItemViewType, so each row's layout follows its item's
        // viewType.
        return when (IndicatorViewType.fromInt(viewType)) {
            IndicatorViewType.HEADER -> {
                val binding = RowLayoutIndicatorHeaderBinding.inflate(inflater, parent, false)
                IndicatorHeaderViewHolder(binding)
            }
            IndicatorViewType.DETAIL -> {
                val binding = RowLayoutIndicatorDetailBinding.inflate(inflater, parent, false)
                IndicatorDetailViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // The holder's class, not the item, decides which bind runs; both receive the same
        // MeasurementItem.
        when (holder) {
            is IndicatorHeaderViewHolder -> {
                holder.bind(item)
            }
            is IndicatorDetailViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        return dataList[position].viewType.value
    }

    /**
     * Copies the items into the internal list rather than keeping the caller's list, then redraws
     * every row.
     */
    fun updateAdapter(list: List<MeasurementItem>) {
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class IndicatorDetailViewHolder(val binding: RowLayoutIndicatorDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(measurementItem: MeasurementItem) {
            // Detail rows require content; a detail item with null content throws here.
            val measurementDetail = measurementItem.content!!
            binding.run {

                //Icon type
                ivType.setImageResource(getSourceIcon(measurementDetail.sourceType))

                //Indicator
                if (measurementDetail.isAsgRecord && measurementDetail.trackMinValue != null && measurementDetail.trackMaxValue != null) {
                    // The indicator shows only for ASG records with both bounds. If the value or a
                    // bound does not parse as a float, getIndicatorColor falls back to white while
                    // the icon stays visible.
                    ivIndicator.setVisible()
                } else {
                    ivIndicator.setGone()
                }

                ivIndicator.setImageResource(
                    getIndicatorColor(
                        measurementDetail.isAsgRecord,
                        measurementDetail.trackValue?.toFloatOrNull(),
                        measurementDetail.trackMinValue?.toFloatOrNull(),
                        measurementDetail.trackMaxValue?.toFloatOrNull()
                    )
                )


                // Value + Unit
                tvValue.text =
                    StringBuilder().run {
                        // Missing parts become empty text, so a null value with unit "kg" renders
                        // as " kg".
                        append(measurementDetail.trackValue ?: "")
                        append(" ")
                        append(measurementDetail.unitName ?: "")
                    }

                //Change icon
                ivChange.run {
                    // Hidden only when the difference is exactly 0.0. Otherwise a positive
                    // difference shows the up arrow and a negative one the down arrow.
                    if (measurementDetail.difference == 0.0) setGone() else setVisible()
                    setImageResource(
                        if (measurementDetail.difference > 0)
                            R.drawable.ic_arrow_up_indicator
                        else
                            R.drawable.ic_arrow_down_indicator
                    )
                }

                //Change value with unit
                val difference = abs(measurementDetail.difference)
                // The arrow already carries the sign, so the magnitude is shown: a difference of
                // -2.34 with unit "kg" becomes "2.3 kg".
                tvValueChange.run {
                    if (difference == 0.0) setGone() else setVisible()
                    text = roundOffDecimal(difference) + " " + (measurementDetail.unitName ?: "")
                }

                //Date
                tvDate.text = convertDate(measurementDetail.trackDate,
                    inputDateFormatType = DateFormatType.DATE_TIME_SECOND_WITH_DOT,
                    outputDateFormat = DateFormatType.DATE_DAY_MONTH_AND_SHORT_YEAR_AND_TIME
                )

                // Reassigned on every bind, so a recycled row always reports the detail it
                // currently shows.
                root.setOnClickListener { onItemClick(measurementDetail) }
            }
        }
    }

    class IndicatorHeaderViewHolder(val binding: RowLayoutIndicatorHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MeasurementItem) {
            binding.run {
                // Header rows show only the item's name; its content is not read.
                tvIndicatorType.text = item.name
            }
        }
    }


    /**
     * HELPERS
     */
    private fun getSourceIcon(sourceType: MeasurementSourceType): Int {
        return when (sourceType) {
            MeasurementSourceType.CEREBRAL -> R.drawable.ic_a
            MeasurementSourceType.SELF -> R.drawable.ic_pencil
            MeasurementSourceType.DEVICE -> R.drawable.ic_device
        }
    }

    private fun getIndicatorColor(
        isAsgRecord: Boolean,
        value: Float?,
        minRef: Float?,
        maxRef: Float?
    ): Int {
        // Colouring needs an ASG record and all three numbers; otherwise it falls through to
        // white.
        if (isAsgRecord && value != null && minRef != null && maxRef != null) {
            // color if its between the values
            if (value > minRef && value < maxRef) {
                return R.color.leafy_green
            }

            // color if it equals one of the values
            if (value == minRef || value == maxRef) {
                return R.color.mustard
            }

            // color if its outside the values
            if (value > maxRef || value < minRef) {
                return R.color.tomato
            }
        }
        // Also reached when any of the three comparisons fails, for example when a value is NaN.
        return R.color.white
    }

    private fun roundOffDecimal(double: Double): String {
        // Keeps at most one fractional digit and drops a zero one, so 3.0 gives "3" and 2.34 gives
        // "2.3". The separator follows the default locale.
        val df = DecimalFormat("#.#")
        return df.format(double)
    }

}
