/*
 * Shows pharmacies as RecyclerView rows, each with name, optional distance, address and an
 * optional call button. updateAdapter replaces the whole list, and onBindViewHolder hands each
 * Pharmacy to the holder's bind. The holder passes clicks to the constructor callbacks: the phone
 * string for a call, and the Pharmacy for directions or a row tap.
 */
package com.caltatia.ui.home.help.pharmacies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.Pharmacy
import com.caltatia.databinding.RowLayoutPharmacyMapBinding
import com.caltatia.utils.setInvisible
import com.caltatia.utils.setVisible
import java.math.RoundingMode
import java.text.DecimalFormat

class PharmaciesMapAdapter(
    private val onCallClick: (String) -> Unit,
    private val onGetDirectionClick: (Pharmacy) -> Unit,
    private val onNavigateClick: (Pharmacy) -> Unit
) : RecyclerView.Adapter<PharmaciesMapAdapter.PharmacyViewHolder>() {

    /**
     * Only updateAdapter refills this list in the shown code, and every row position indexes it
     * directly.
     */
    val dataList: MutableList<Pharmacy> = mutableListOf()

    inner class PharmacyViewHolder(val binding: RowLayoutPharmacyMapBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pharmacy: Pharmacy) {
            with(binding) {
                // Set pharmacy name
                tvPharmacyName.text = pharmacy.pharmacyName

                // Set distance
                when (pharmacy.distance != 0.0) {
                    // A null distance also passes the check above, so calculate(0.0) shows "0 mt".
                    true -> {
                        tvPharmacyDistance.setVisible()
                        tvPharmacyDistance.text = calculate(pharmacy.distance ?: 0.0)
                    }
                    false -> {
                        tvPharmacyDistance.setInvisible()
                    }
                }

                // Set pharmacy address
                tvPharmacyAddress.text = pharmacy.address

                // Handle call button click
                with(binding.btnCall) {
                    // With no phone number the button is hidden, so onCallClick never receives an
                    // empty string from a visible button.
                    when (pharmacy.phone.isNullOrEmpty()) {
                        true -> {
                            setInvisible()
                        }
                        false -> {
                            setOnClickListener {
                                onCallClick(pharmacy.phone ?: "")
                            }
                            setVisible()
                        }
                    }
                }

                // Handle direction button click
                btnGetDirection.setOnClickListener {
                    onGetDirectionClick(pharmacy)
                }

                // Handle row click
                itemView.setOnClickListener {
                    onNavigateClick(pharmacy)
                }
            }
        }

        // Under 1000 gives metres, otherwise kilometres: 1520 becomes 1.52, then "1.6 km"; 500
        // becomes 0.5, whose integer part is 0, so it shows "500 mt".
        private fun calculate(totalDistance: Double): String {
            val distance = totalDistance / 1000
            return when ((distance.toInt() > 0)) {
                true -> {
                    "${roundOffDecimal(distance)} km"
                }
                false -> {
                    "${roundToInt(distance * 1000)} mt"
                }
            }
        }

        private fun roundOffDecimal(number: Double): String {
            val df = DecimalFormat("#.#")
            // CEILING rounds up to one decimal, and DecimalFormat uses the default locale's
            // decimal separator.
            df.roundingMode = RoundingMode.CEILING
            return df.format(number)
        }

        private fun roundToInt(number: Double): String {
            // toInt truncates toward zero, so 999.9 shows as 999.
            return (number.toInt()).toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
        // The RecyclerView attaches the row itself, so the inflated view is not attached here.
        val binding = RowLayoutPharmacyMapBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PharmacyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PharmacyViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateAdapter(list: List<Pharmacy>) {
        dataList.clear()
        dataList.addAll(list)
        // Redraws every row, since no finer change set is computed.
        notifyDataSetChanged()
    }
}
