/*
 * Renders one line chart per map key in a paged RecyclerView, each page plotting the measurements
 * stored under that key. updateAdapter replaces the map and an ordered key list; onBindViewHolder
 * hands the map and position to the holder, which picks the key, reverses its measurements and
 * builds two LineDataSets, the second one empty unless the values are paired. The adapter-wide
 * isTension flag is set at the start of each bind and read by every helper called after it, so
 * those helpers only give correct results once bind has set it for the current key. Point circles
 * are coloured per measurement by comparing its value with its own min and max.
 */
package com.caltatia.ui.plannedcare.indicators.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.data.models.MeasurementDetail
import com.caltatia.databinding.RowLayoutLineChartBinding
import com.caltatia.utils.getColorWithResId
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class LineChartViewPagerAdapter : RecyclerView.Adapter<LineChartViewPagerAdapter.LineChartViewHolder>() {

    /**
     * Holds the measurements by key; the line builders look them up again by key to colour
     * circles, so this must hold the same lists the holder plotted.
     */
    private val dataMap: MutableMap<String, List<MeasurementDetail>> = mutableMapOf()
    /**
     * Keys in the iteration order of the last map given to updateAdapter; page n shows keyList[n].
     */
    private val keyList: MutableList<String> = mutableListOf()
    /**
     * Shared by all holders rather than kept per page: it reflects the key most recently bound,
     * and each bind overwrites it before any helper reads it.
     */
    private var isTension = false

    inner class LineChartViewHolder(val binding: RowLayoutLineChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Map<String, List<MeasurementDetail>>, pos: Int) {
            with(binding) {
                val key = keyList[pos]

                // Reversed so the last measurement in the list is plotted at x = 0. A key with no
                // entry gives null, which yields two empty lines.
                val items = item[key]?.reversed()

                // Blood pressure measurements hold two values ("high-low") in one track value
                isTension = (items?.firstOrNull()?.trackId).toString() == "173354"

                // Each call builds new lists from the same input, so both return equal content;
                // first is the upper or only series, second is the lower series.
                val firstEntry = createChartValues(items).first
                val secondEntry = createChartValues(items).second

                // The label comes from getDescriptions while the raw key is passed as well,
                // because the builders use it to look up dataMap for circle colours.
                val firstLine =
                    createFirstLine(
                        getDescriptions(key, lineChart.context).first,
                        key,
                        firstEntry,
                        lineChart.context
                    )
                val secondLine =
                    createSecondLine(
                        getDescriptions(key, lineChart.context).second,
                        key,
                        secondEntry,
                        lineChart.context
                    )

                val data = LineData(firstLine, secondLine).apply {
                    setValueTextColor(Color.BLACK)
                    setValueTypeface(
                        ResourcesCompat.getFont(
                            lineChart.context,
                            R.font.mulish_regular
                        )
                    )
                    setValueTextSize(9f)
                }

                // An empty text hides the chart's description label; with touch and zoom turned
                // off the chart is display only.
                lineChart.description.text = ""
                lineChart.setTouchEnabled(false)
                lineChart.setPinchZoom(false)
                lineChart.setDoubleTapToZoomEnabled(false)
                lineChart.data = data

                val xAxis = lineChart.xAxis
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.textColor = Color.BLACK
                xAxis.typeface =
                    ResourcesCompat.getFont(lineChart.context, R.font.mulish_medium)
                xAxis.setDrawGridLines(false)
                // Granularity 1 keeps x labels on whole numbers, matching the integer indexes used
                // as x values.
                xAxis.isGranularityEnabled = true
                xAxis.granularity = 1f

                val rightAxis = lineChart.axisRight
                rightAxis.textColor = Color.BLACK
                rightAxis.typeface =
                    ResourcesCompat.getFont(lineChart.context, R.font.mulish_medium)


                val leftAxis = lineChart.axisLeft
                // Both datasets depend on the left axis, but only the right axis shows labels.
                leftAxis.isEnabled = false

                lineChart.extraBottomOffset = 8f
                lineChart.legend.xOffset = -4f

                // Recomputes the chart's ranges from the data just set, since a recycled holder
                // may still carry the previous page's bounds.
                lineChart.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineChartViewHolder {
        val binding = RowLayoutLineChartBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LineChartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LineChartViewHolder, position: Int) {
        holder.bind(dataMap, position)
    }

    /**
     * Equals keyList.size because both are filled from the same map in updateAdapter.
     */
    override fun getItemCount(): Int = dataMap.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(map: Map<String, List<MeasurementDetail>>) {
        // Both collections are cleared and refilled together so every position indexes a key
        // present in dataMap.
        dataMap.clear()
        dataMap.putAll(map)
        keyList.clear()
        keyList.addAll(map.keys)
        notifyDataSetChanged()
    }

    /**
     * For paired values both legend labels come from string resources and the key itself is not
     * shown; otherwise the key labels the first line and the second gets an empty label. Relies on
     * bind having set isTension for this key.
     */
    fun getDescriptions(key: String, context: Context): Pair<String, String> {
        var value = key
        var otherLegende = ""
        if (isTension) {
            value = context.getString(R.string.high_blood_pressure)
            otherLegende = context.getString(R.string.low_blood_pressure)
            return value to otherLegende
        } else {
            return key to otherLegende
        }
    }

    /**
     * x is the measurement's position in the list, so an entry skipped for a bad number leaves a
     * gap instead of shifting later points. Commas become dots before parsing: "12,5" plots as
     * 12.5.
     */
    fun createChartValues(measurements: List<MeasurementDetail>?):
            Pair<ArrayList<Entry>, ArrayList<Entry>> {
        val firstChartValues: ArrayList<Entry> = ArrayList()
        val secondChartValues = ArrayList<Entry>()

        when (isTension) {
            true -> {
                measurements?.forEachIndexed { index, it ->
                    val values = it.trackValue?.split("-")
                    val firstValue = values?.first()?.trim()
                    val lastValue = values?.last()?.trim()

                    // If the first part parses but the last throws, the first point is kept and
                    // only the second series misses that index.
                    try {
                        firstValue?.let {
                            firstChartValues.add(
                                Entry(
                                    index.toFloat(),
                                    it.replace(",", ".").toFloat()
                                )
                            )
                        }

                        lastValue?.let {
                            secondChartValues.add(
                                Entry(
                                    index.toFloat(),
                                    it.replace(",", ".").toFloat()
                                )
                            )
                        }
                    } catch (exception: NumberFormatException) {
                        // Non-numeric values are left out of the chart
                    }
                }
            }
            false -> {
                measurements?.forEachIndexed { index, it ->
                    try {
                        it.trackValue?.let { value ->
                            firstChartValues.add(
                                Entry(
                                    index.toFloat(),
                                    value.replace(",", ".").toFloat()
                                )
                            )
                        }

                    } catch (exception: NumberFormatException) {
                        // Non-numeric values are left out of the chart
                    }
                }
            }
        }

        return Pair(firstChartValues, secondChartValues)
    }

    /**
     * key is the legend label and originalKey the dataMap key; the circle colours come from the
     * same reversed list as the entries, one colour per measurement.
     */
    fun createFirstLine(
        key: String,
        originalKey: String,
        firstChartValues: ArrayList<Entry>,
        context: Context
    ): LineDataSet {
        return LineDataSet(firstChartValues, key).apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = context.getColorWithResId(R.color.colorPrimary)
            this.setCircleColors(
                getCircleColorFromValues(dataMap[originalKey]?.reversed(), false),
                context
            )
            lineWidth = 2.5f
            circleRadius = 4f
            fillAlpha = 65
            this.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            fillColor = context.getColorWithResId(R.color.colorPrimary)
            highLightColor = Color.rgb(244, 117, 117)
            setDrawCircleHole(false)
            // Recomputes the dataset's min and max from its entries after setup.
            notifyDataSetChanged()
        }
    }

    /**
     * Same setup as createFirstLine, but with the accent colour and circle colours taken from the
     * part after the dash.
     */
    fun createSecondLine(
        key: String,
        originalKey: String,
        secondChartValues: ArrayList<Entry>,
        context: Context
    ): LineDataSet {
        return LineDataSet(secondChartValues, key).apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = context.getColorWithResId(R.color.colorAccent)
            this.setCircleColors(
                getCircleColorFromValues(dataMap[originalKey]?.reversed(), true),
                context
            )
            lineWidth = 2.5f
            circleRadius = 4f
            fillAlpha = 65
            this.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            fillColor = context.getColorWithResId(R.color.colorAccent)
            highLightColor = Color.rgb(244, 117, 117)
            setDrawCircleHole(false)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns colour resource ids rather than colour values; setCircleColors with a Context
     * resolves them into colours.
     */
    private fun getCircleColorFromValues(
        values: List<MeasurementDetail>?,
        isSecond: Boolean = false
    ): IntArray {
        val list = arrayListOf<Int>()
        values?.forEach {
            when (isTension) {
                true -> {
                    val splitValues = it.trackValue?.split("-")
                    val firstValue = splitValues?.first()?.trim()
                    val secondValue = splitValues?.last()?.trim()
                    val isAsgRecord = it.isAsgRecord
                    // isSecond picks the lower part of a paired value and also switches the
                    // fallback to the accent colour so unflagged points match their own line.
                    val currentValue = if (isSecond) secondValue?.toFloatOrNull() else
                        firstValue?.toFloatOrNull()
                    val minValue = it.trackMinValue?.toFloatOrNull()
                    val maxValue = it.trackMaxValue?.toFloatOrNull()

                    list.add(
                        getIndicatorColor(
                            isAsgRecord,
                            currentValue,
                            minValue,
                            maxValue,
                            if (isSecond) R.color.colorAccent else R.color.colorPrimary
                        )
                    )

                }
                false -> {
                    val isAsgRecord = it.isAsgRecord
                    val currentValue = it.trackValue?.toFloatOrNull()
                    val minValue = it.trackMinValue?.toFloatOrNull()
                    val maxValue = it.trackMaxValue?.toFloatOrNull()


                    list.add(
                        getIndicatorColor(
                            isAsgRecord,
                            currentValue,
                            minValue,
                            maxValue
                        )
                    )
                }
            }

        }
        return list.toIntArray()
    }

    /**
     * Only flagged records with all three numbers get range colours; anything else keeps the
     * line's default. With min 60 and max 100: 80 gives leafy_green, 60 or 100 gives mustard, 55
     * or 120 gives tomato.
     */
    private fun getIndicatorColor(
        isAsgRecord: Boolean,
        value: Float?,
        minValue: Float?,
        maxValue: Float?,
        defaultColor: Int = R.color.colorPrimary
    ): Int {
        if (!isAsgRecord || value == null || minValue == null || maxValue == null) {
            return defaultColor
        } else {
            if (value > minValue && value < maxValue) return R.color.leafy_green
            if (value == minValue || value == maxValue) return R.color.mustard
            if (value > maxValue || value < minValue) return R.color.tomato

            // Reached only when a value fails all three comparisons, as NaN does.
            return defaultColor
        }
    }
}
