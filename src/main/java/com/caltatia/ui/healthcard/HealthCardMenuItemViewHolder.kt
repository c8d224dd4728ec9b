/*
 * Binds one health card menu row: it sets the label text, picks the icon by the item's numeric
 * menuId, adds a right arrow after the label, shows the medication reminder area only for menuId
 * 3, and makes a tap on the whole row call the given callback with the item. RecyclerView reuses
 * holders, so each known menuId branch resets the icon, arrow and reminder visibility that the
 * previous item left.
 */
package com.caltatia.ui.healthcard

import androidx.recyclerview.widget.RecyclerView

import com.caltatia.R
import com.caltatia.data.models.HealthCardMenu
import com.caltatia.databinding.RowHealthCardMenuBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class HealthCardMenuItemViewHolder(val binding: RowHealthCardMenuBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HealthCardMenu, onItemClick: (healthCardMenu: HealthCardMenu) -> Unit) {
        binding.tvHealthCardMenuItemName.text = item.menuName
        // Ids 1 to 7 each pick their own icon. Any other id matches no branch, so the icon, arrow
        // and reminder visibility keep whatever a previously bound item set on this reused holder.
        when (item.menuId) {
            1 -> {
                binding.ivHealthCardMenuItem.setImageResource(R.drawable.ic_vaccination_card)
                // The arguments are left, top, right and bottom drawable resource ids, where 0
                // means none, so only the trailing arrow is drawn.
                binding.tvHealthCardMenuItemName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_right,
                    0
                )
                // Hidden explicitly because this holder may earlier have shown the area for menuId
                // 3.
                binding.llReminderMedication.setGone()
            }
            2 -> {
                binding.ivHealthCardMenuItem.setImageResource(R.drawable.saglik_karti_ailede_varolan)
                binding.tvHealthCardMenuItemName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_right,
                    0
                )
                binding.llReminderMedication.setGone()

            }
            3 -> {
                binding.ivHealthCardMenuItem.setImageResource(R.drawable.ic_medications)
                binding.tvHealthCardMenuItemName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_right,
                    0
                )
                // Only menuId 3 makes the reminder area visible.
                binding.llReminderMedication.setVisible()
            }
            4 -> {
                binding.ivHealthCardMenuItem.setImageResource(R.drawable.saglik_karti_aranacaklar)
                binding.tvHealthCardMenuItemName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_right,
                    0
                )
                binding.llReminderMedication.setGone()
            }
            5 -> {
                binding.ivHealthCardMenuItem.setImageResource(R.drawable.ic_allergies)
                binding.tvHealthCardMenuItemName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_right,
                    0
                )
                binding.llReminderMedication.setGone()
            }
            6 -> {
                binding.ivHealthCardMenuItem.setImageResource(R.drawable.ic_procedures)
                binding.tvHealthCardMenuItemName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_right,
                    0
                )
                binding.llReminderMedication.setGone()
            }
            7 -> {
                binding.ivHealthCardMenuItem.setImageResource(R.drawable.ic_risk_factors)
                binding.tvHealthCardMenuItemName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_right,
                    0
                )
                binding.llReminderMedication.setGone()
            }

        }

        // Set again on every bind so a tap reports the item currently shown, not one bound earlier
        // to this holder.
        itemView.setOnClickListener {
            onItemClick(item)
        }
    }
}
