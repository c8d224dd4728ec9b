/*
 * Shows hospitals by name with a distance from the user's last known location. Hospitals and
 * location arrive separately through setHospitals and setLocation, in either order, and each call
 * rebinds all rows, so distances appear once both are known.
 */
package com.caltatia.ui.hospitals

import android.annotation.SuppressLint
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowHospitalBinding
import com.caltatia.network.responses.hospitalresponses.GetHospitalListResultObject
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt
import unnamed.LocationHelper

class HospitalsAdapter : RecyclerView.Adapter<HospitalsAdapter.HospitalViewHolder>() {

    private var hospitals: List<GetHospitalListResultObject> = emptyList()
    /**
     * Null until a location is delivered; while null, every distance label is blank.
     */
    private var location: Location? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setHospitals(list: List<GetHospitalListResultObject>) {
        hospitals = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLocation(value: Location) {
        location = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HospitalViewHolder(
        RowHospitalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: HospitalViewHolder, position: Int) = holder.bind(hospitals[position])

    override fun getItemCount() = hospitals.size

    inner class HospitalViewHolder(private val binding: RowHospitalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(hospital: GetHospitalListResultObject) = with(binding) {
            tvHospitalName.text = hospital.facilityName
            // Copied to a local so the null check still holds for the call below.
            val current = location
            tvDistance.text =
                if (current != null && hospital.latitude != null && hospital.longitude != null) {
                    calculate(
                        LocationHelper.calculateDistanceBetween(
                            current.latitude, current.longitude, hospital.latitude, hospital.longitude
                        )
                    )
                } else ""
        }

        /**
         * totalDistance is treated as metres. 2340 becomes 2.34, whose integer part is above 0, so
         * it shows "2.4 km"; 850 becomes 0.85 and shows "850 mt".
         */
        private fun calculate(totalDistance: Double): String {
            val distance = totalDistance / 1000
            return when ((distance.toInt() > 0)) {
                true -> "${roundOffDecimal(distance)} km"
                false -> "${(distance * 1000).roundToInt()} mt"
            }
        }

        /**
         * CEILING rounds up to one decimal, so 2.31 gives "2.4", and a whole number drops the
         * decimal, so 3.0 gives "3"; the decimal mark follows the default locale.
         */
        private fun roundOffDecimal(number: Double): String {
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            return df.format(number)
        }
    }
}
