/*
 * Fills one emergency-person row with text and routes its tap and long-press to callbacks that the
 * caller supplies.
 */
package com.caltatia.ui.healthcard.emergencypersons

import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.EmergencyPerson
import com.caltatia.databinding.RowLayoutEmergencyPersonBinding

class EmergencyPersonViewHolder(val binding: RowLayoutEmergencyPersonBinding):
    RecyclerView.ViewHolder(binding.root) {
        fun bind(
            person: EmergencyPerson,
            position: Int,
            onItemClick: (EmergencyPerson) -> Unit,
            onItemLongClick: (EmergencyPerson, Int) -> Unit
        ) {
            // The name and relation are joined by " - " on one line, and the phone number goes on
            // the next view.
            binding.tvPersonName.text =
                person.name + " - " + person.relation
            binding.tvPhoneNumber.text =
                person.phone

            itemView.setOnClickListener {
                onItemClick(person)
            }

            // The position used here is the one passed at bind time, not read when the press
            // happens.
            itemView.setOnLongClickListener {
                onItemLongClick(person, position)
                // Returning true marks the long press as consumed, so the click listener does not
                // also fire.
                true
            }
        }
}
