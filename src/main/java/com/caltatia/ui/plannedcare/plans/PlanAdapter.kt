/*
 * Shows plans in a RecyclerView, one row per Plan in dataList, each filled by PlanViewHolder.bind
 * from the item at its position. updateAdapter replaces the whole list and redraws every row, and
 * tapping a row passes that row's Plan to onItemClick. bind sets each text and its visibility from
 * three facts: whether the plan is a measure, has an appointment, or is cerebral. Where both
 * exist, appointment values take precedence over the plan's own. getMeasureInfo supplies the
 * measure text for blood glucose and tension plans.
 */
package com.caltatia.ui.plannedcare.plans

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.PlanMeasureStatusType
import com.caltatia.data.enums.PlanType
import com.caltatia.data.models.Plan
import com.caltatia.databinding.RowLayoutPlanCalendarBinding
import com.caltatia.utils.convertDate
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class PlanAdapter(private val onItemClick: (Plan) -> Unit) :
    RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    /**
     * Owned by the adapter; updateAdapter copies into it, so adding or removing items in the
     * caller's list changes nothing until the next update.
     */
    private val dataList: MutableList<Plan> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding =
            RowLayoutPlanCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    /**
     * Clears, refills and notifies a full change without diffing, so every visible row is rebound
     * even if only one plan changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(list: List<Plan>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Inner so bind can reach onItemClick and getMeasureInfo on the adapter.
     */
    inner class PlanViewHolder(val binding: RowLayoutPlanCalendarBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(plan: Plan) {
            with(plan) {
                val isAppointment = appointment != null
                val isMeasure = plan.isMeasure

                binding.apply {
                    ivType.setImageResource(if (plan.isCerebral) R.drawable.ic_a else R.drawable.ic_pencil)
                    ivPlanStatus.run {
                        // Measure plans take their color from the measure status, all others from
                        // the plan status.
                        setBackgroundColor(ContextCompat.getColor(
                            context,
                            if (isMeasure) planMeasureStatusType.iconColorRes else planStatusType.iconColorRes))
                    }
                    tvPlanStatus.text = tvPlanStatus.context.getString(statusNameResId)

                    // With no appointment and not cerebral, the plan type name is shown; otherwise
                    // the appointment's doctor name, falling back to the plan's own doctor name
                    // when the appointment or its doctorName is null.
                    val planName = if (appointment == null && !isCerebral) plan.planTypeName else appointment?.doctorName ?: plan.doctorName
                    tvPlanName.apply {
                        // Hidden for measure plans even when a name exists; the text is still set,
                        // as empty string when null.
                        if (isMeasure || planName.isNullOrEmpty())
                            setGone()
                        else
                            setVisible()
                    }.text = planName ?: ""

                    tvMeasureInfo.apply {
                        if (isMeasure) setVisible() else setGone()
                    }.text = if (isMeasure) {
                        // Plan types other than blood glucose and tension yield null, so the row
                        // is visible with no text.
                        getMeasureInfo(planMeasureStatusType, planType)?.let { tvMeasureInfo.context.getString(it) }
                    } else null

                    val medicalServiceName = appointment?.medicalServiceName ?: plan.medicalServiceName
                    val facilityName = appointment?.facilityName ?: plan.facilityName
                    // Hidden only when both parts are empty; otherwise one side may be blank, e.g.
                    // null service with facility "X" shows " / X".
                    tvHospitalAndServiceName.apply {
                        if (medicalServiceName.isNullOrEmpty() && facilityName.isNullOrEmpty())
                            setGone()
                        else
                            setVisible()
                    }.text = "${medicalServiceName ?: ""} / ${facilityName ?: ""}"

                    tvDescription.apply {
                        // Descriptions show only on plans without an appointment.
                        if (appointment != null || description.isNullOrEmpty()) setGone() else setVisible()
                    }.text = description ?: ""

                    tvPlanGroupTypeName.apply {
                        if (planGroupTypeName.isNullOrEmpty() || isMeasure) setGone() else setVisible()
                    }.text = planGroupTypeName ?: ""

                    // Appointments read their date-time string, other plans their planDate; a null
                    // result from convertDate shows as empty text.
                    if (isAppointment) {
                        val dateTime = appointment?.appointmentDateTimeStr
                        tvDayAndMonth.text = convertDate(dateTime, inputDateFormatType = DateFormatType.DATE_TIME_WITH_DOT, outputDateFormat = DateFormatType.DATE_TIME) ?: ""
                        tvYear.text = convertDate(dateTime, inputDateFormatType = DateFormatType.DATE_TIME_WITH_DOT, outputDateFormat = DateFormatType.DATE_WITH_SPACE_SHORT) ?: ""
                    } else {
                        val date = planDate
                        tvDayAndMonth.text = convertDate(date, inputDateFormatType = DateFormatType.DATE_WITH_DOT, outputDateFormat = DateFormatType.DATE_DAY_AND_SHORT_MONTH) ?: ""
                        tvYear.text = convertDate(date, inputDateFormatType = DateFormatType.DATE_WITH_DOT, outputDateFormat = DateFormatType.DATE_YEAR) ?: ""
                    }
                }
            }
            // Set again on every bind so a recycled holder reports its current plan, not an
            // earlier one.
            itemView.setOnClickListener {
                onItemClick(plan)
            }
        }
    }

    /**
     * The inner whens have no else, so they cover every PlanMeasureStatusType value; a null or
     * other plan type returns null.
     */
    private fun getMeasureInfo(planMeasureStatusType: PlanMeasureStatusType, planType: PlanType?): Int? {
        return when (planType) {
            PlanType.BLOOD_GLUCOSE -> {
                when (planMeasureStatusType) {
                    PlanMeasureStatusType.COMPLETED -> R.string.blood_glucose_measurement_entered
                    PlanMeasureStatusType.WAITING -> R.string.enter_blood_glucose_measurement
                    PlanMeasureStatusType.NOT_COMPLETED -> R.string.blood_glucose_measurement_not_entered
                }
            }
            PlanType.TENSION -> {
                when (planMeasureStatusType) {
                    PlanMeasureStatusType.COMPLETED -> R.string.tension_measurement_entered
                    PlanMeasureStatusType.WAITING -> R.string.enter_tension_measurement
                    PlanMeasureStatusType.NOT_COMPLETED -> R.string.tension_measurement_not_entered
                }
            }
            else -> null
        }
    }
}
