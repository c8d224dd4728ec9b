/*
 * Fills one vaccination row. It tints the status badge by the item's status, splits one date into
 * day-of-week, day-and-month and year texts, shows the vaccine name, and sends taps on the whole
 * row to the given callback.
 */
package com.caltatia.ui.healthcard.vaccination

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.VaccinationStatus
import com.caltatia.data.models.Vaccine
import com.caltatia.databinding.RowLayoutVaccinationBinding
import com.caltatia.utils.convertDate

class VaccinationViewHolder(val binding: RowLayoutVaccinationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Vaccine, onClickItem: (Vaccine) -> Unit) {
        with(binding) {
            // getVaccineStatusColor returns a color resource id, which getColor resolves against
            // the badge's context before it is wrapped as a single-state tint.
            binding.llVaccineStatus.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        llVaccineStatus.context,
                        getVaccineStatusColor(item.status)
                    )
                )

            // Falls back to the planned date when the vaccine has not been given yet
            val date = item.yapilmaTarihi ?: item.planlananIlkYapTarih
            // All three texts parse the same date with the same input pattern and differ only in
            // output pattern. When convertDate gives null, orEmpty sets a blank text, so a reused
            // row never keeps the old item's date.
            tvDayOfWeek.text =
                convertDate(
                    date, inputDateFormatType = DateFormatType.DATE_TIME_ZONE_WITH_DASH,
                    outputDateFormat = DateFormatType.DATE_DAY_OF_WEEK
                ).orEmpty()
            tvDayAndMonth.text =
                convertDate(
                    date, inputDateFormatType = DateFormatType.DATE_TIME_ZONE_WITH_DASH,
                    outputDateFormat = DateFormatType.DATE_DAY_AND_SHORT_MONTH
                ).orEmpty()
            tvYear.text =
                convertDate(
                    date, inputDateFormatType = DateFormatType.DATE_TIME_ZONE_WITH_DASH,
                    outputDateFormat = DateFormatType.DATE_YEAR
                ).orEmpty()
            tvVaccineName.text = item.asiAdi
        }

        // The listener is replaced on every bind, so a recycled row reports its current item and
        // not the one it showed before.
        itemView.setOnClickListener { onClickItem(item) }
    }

    /**
     * This when has no else branch, so adding a value to VaccinationStatus stops compilation until
     * that value gets a color here.
     */
    private fun getVaccineStatusColor(status: VaccinationStatus) = when (status) {
        VaccinationStatus.COMPLETED -> R.color.pistachio
        VaccinationStatus.NOT_COMPLETED -> R.color.candy_pink
        VaccinationStatus.WAITING -> R.color.mustard
        VaccinationStatus.OTHER -> R.color.gray
    }
}
