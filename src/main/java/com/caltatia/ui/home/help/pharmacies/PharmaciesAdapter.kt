/*
 * Lists pharmacies with name, address, phone and an optional distance, passing the tapped pharmacy
 * to onItemClick. Its list is replaced whole by updateAdapter.
 */
package com.caltatia.ui.home.help.pharmacies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.Pharmacy
import com.caltatia.databinding.RowLayoutPharmacyBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class PharmaciesAdapter(
    private val onItemClick: (Pharmacy) -> Unit
) : RecyclerView.Adapter<PharmaciesAdapter.PharmacyViewHolder>() {

    private val dataList: MutableList<Pharmacy> = mutableListOf()

    inner class PharmacyViewHolder(val binding: RowLayoutPharmacyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pharmacy: Pharmacy) {
            with(binding) {
                tvPharmacyName.text = pharmacy.pharmacyName
                tvPharmacyAddress.text = pharmacy.address
                tvPharmacyPhoneNumber.text = pharmacy.phone

                // A null distance counts as 0.0, and exactly 0.0 hides the label, so a pharmacy
                // with no known distance shows none.
                val distance = pharmacy.distance ?: 0.0
                if (distance != 0.0) {
                    tvPharmacyDistance.setVisible()
                    // Distance is in metres: 1534.0 shows "1.5 km", 850.7 shows "850 mt" because
                    // toInt truncates. format uses the default locale, so the decimal mark may be
                    // a comma.
                    tvPharmacyDistance.text =
                        if (distance >= 1000) "%.1f km".format(distance / 1000) else "${distance.toInt()} mt"
                } else {
                    tvPharmacyDistance.setGone()
                }

                // Set on every bind so a recycled row reports the pharmacy it now shows.
                itemView.setOnClickListener {
                    onItemClick(pharmacy)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
        val binding = RowLayoutPharmacyBinding.inflate(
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

    /**
     * Copies the items in and rebinds every row.
     */
    fun updateAdapter(list: List<Pharmacy>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
