/*
 * Shows a list of prescription drugs by name in a RecyclerView. The adapter keeps its own copy of
 * the items, filled by updateAdapter. Each row, when tapped, passes its own item to the
 * onItemClick callback given at construction.
 */
package com.caltatia.ui.healthcard.medications.getprescriptiondrugs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowLayoutMedicationPrescriptionBinding
import com.caltatia.network.responses.healthinformationresponses.GetPatientDrugsResultObject

class MedicationAdapter(
    private val onItemClick: (GetPatientDrugsResultObject) -> Unit
) : RecyclerView.Adapter<MedicationAdapter.MedicationViewHolder>() {

    /**
     * The caller's list is never held directly, so its later changes don't reach the adapter until
     * the next updateAdapter call.
     */
    private val dataList: MutableList<GetPatientDrugsResultObject> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MedicationViewHolder(
            RowLayoutMedicationPrescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MedicationViewHolder(val binding: RowLayoutMedicationPrescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(medication: GetPatientDrugsResultObject) {
            // A null name is shown as empty text so that a recycled row never keeps the previous
            // drug's name.
            binding.tvMedicineName.text = medication.drugName ?: ""
            // The listener is set again on every bind so that a recycled holder reports its
            // current item, not an old one.
            itemView.setOnClickListener {
                onItemClick.invoke(medication)
            }
        }
    }

    fun updateAdapter(list: List<GetPatientDrugsResultObject>) {
        dataList.clear()
        dataList.addAll(list)
        // The whole list is replaced, so every row is redrawn; no diff of old and new items is
        // made.
        notifyDataSetChanged()
    }
}
