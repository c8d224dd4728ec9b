/*
 * Shows one disease row, taking its name and its date from two separately passed PersonDiseases
 * records, and forwards long presses to the caller's callback.
 */
package com.caltatia.ui.healthcard.riskfactors

import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.PersonDiseases
import com.caltatia.databinding.RowLayoutDiseaseListBinding

class DiseaseListViewHolder(val binding: RowLayoutDiseaseListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(personDisease: PersonDiseases, personDiseasesDate: PersonDiseases, position: Int, onItemLongClick: (PersonDiseases, Int) -> Unit) {
        binding.lblHastalikName.text = personDisease.keyDefinition
        binding.lblDate.text = personDiseasesDate.date
        // Returning true marks the long press as handled, and the position passed on is the one
        // captured when this bind ran.
        itemView.setOnLongClickListener {
            onItemLongClick(personDisease, position)
            return@setOnLongClickListener true
        }
    }
}
