/*
 * Shows one vaccination record in a dialog. onCreate inflates the view binding, sets it as the
 * content view and fills each text view from the Vaccine passed to the constructor. Text values
 * pass through or("-"), dates are reformatted by convertDate into DATE_WITH_SPACE, and the status
 * icon is tinted with the color chosen by getVaccineStatusColor. The OK button only dismisses the
 * dialog.
 */
package com.caltatia.ui.healthcard.vaccination.detail

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.caltatia.R
import com.caltatia.data.enums.DateFormatType
import com.caltatia.data.enums.VaccinationStatus
import com.caltatia.data.models.Vaccine
import com.caltatia.databinding.ActivityVaccinationDetailBinding
import com.caltatia.utils.convertDate
import com.caltatia.utils.or

class VaccinationDetailDialog(private val vaccine: Vaccine, context: Context) : AlertDialog(context) {

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate, and
     * it uses the dialog's own layoutInflater.
     */
    private val binding: ActivityVaccinationDetailBinding by lazy {
        ActivityVaccinationDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.attributes?.windowAnimations = R.style.DialogTheme
        binding.apply {
            // getVaccineStatusColor returns a color resource id, so ContextCompat resolves it to
            // an actual color before the tint is applied.
            ivVaccinationStatus.setColorFilter(
                ContextCompat.getColor(context, getVaccineStatusColor(vaccine.status))
            )
            tvVaccineNameTitle.text = vaccine.asiAdi.or("-")
            tvSysFollowNumber.text = vaccine.sysTakipNo.or("-")
            tvPlannedFirstDate.text = convertDate(
                vaccine.planlananIlkYapTarih,
                inputDateFormatType = DateFormatType.DATE_TIME_ZONE_WITH_DASH,
                outputDateFormat = DateFormatType.DATE_WITH_SPACE
            ).or("-")
            tvPlannedLastDate.text = convertDate(
                vaccine.planlananSonYapTarih,
                inputDateFormatType = DateFormatType.DATE_TIME_ZONE_WITH_DASH,
                outputDateFormat = DateFormatType.DATE_WITH_SPACE
            ).or("-")

            tvDateOfMade.text = convertDate(
                vaccine.yapilmaTarihi,
                inputDateFormatType = DateFormatType.DATE_TIME_ZONE_WITH_DASH,
                outputDateFormat = DateFormatType.DATE_WITH_SPACE
            ).or("-")

            tvDelayTime.text = vaccine.toplamErtelemeSuresi.or("-")
            tvHospitalName.text = vaccine.kurumAdi.or("-")
            tvCodeOfVaccine.text = vaccine.asiKodu.or("-")
            tvDosageOfVaccine.text = vaccine.asininDozu.toString()
            // The send time is parsed with DATE_TIME_ZONE_LONG_WITH_DASH, unlike the planned and
            // made dates above.
            tvSendTime.text = convertDate(
                vaccine.gonderimZamani,
                inputDateFormatType = DateFormatType.DATE_TIME_ZONE_LONG_WITH_DASH,
                outputDateFormat = DateFormatType.DATE_WITH_SPACE
            ).or("-")

            btnOk.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Every status other than COMPLETED and NOT_COMPLETED falls to the else branch and gets
     * mustard, so new enum values need no change here.
     */
    private fun getVaccineStatusColor(status: VaccinationStatus): Int {
        return when (status) {
            VaccinationStatus.COMPLETED -> R.color.pistachio
            VaccinationStatus.NOT_COMPLETED -> R.color.candy_pink
            else -> R.color.mustard
        }
    }
    
}
