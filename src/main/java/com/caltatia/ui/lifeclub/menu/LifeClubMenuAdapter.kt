/*
 * Turns a list of Life Club menu entries into rows and reports a tap on any row to the caller
 * through onItemClick. updateAdapter replaces the whole list, and bind picks the layout and texts
 * from each entry's itemType. Every branch of bind first calls showDoctorPhoto or showIcon, which
 * set the visibility of the photo frame, the icon views and the description. Because rows are
 * recycled, this reset keeps a row from inheriting the visibility or image left behind by an
 * earlier entry.
 */
package com.caltatia.ui.lifeclub.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltatia.R
import com.caltatia.data.enums.LifeClubMenuItemType
import com.caltatia.data.models.Doctor
import com.caltatia.data.models.LifeClubCustomerPackage
import com.caltatia.data.models.LifeClubMenuItem
import com.caltatia.data.models.MemberRepresentative
import com.caltatia.databinding.RowLayoutLifeclubMenuItemBinding
import com.caltatia.utils.helper.AOUrlHelper
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class LifeClubMenuAdapter(private val onItemClick: (LifeClubMenuItem) -> Unit) :
    RecyclerView.Adapter<LifeClubMenuAdapter.LifeClubMenuItemViewHolder>() {

    /**
     * Rows read from this list by position; it changes only through updateAdapter.
     */
    private val dataList = mutableListOf<LifeClubMenuItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeClubMenuItemViewHolder {
        val binding = RowLayoutLifeclubMenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LifeClubMenuItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LifeClubMenuItemViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The old entries are dropped, not merged. notifyDataSetChanged then redraws every row, so one
     * call with an empty list clears the menu.
     */
    fun updateAdapter(list: List<LifeClubMenuItem>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class LifeClubMenuItemViewHolder(
        val binding: RowLayoutLifeclubMenuItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(menuItem: LifeClubMenuItem) {
            val context = binding.root.context
            binding.apply {
                // The item field is cast by type, so each entry must carry the matching model:
                // Doctor for the three doctor kinds, MemberRepresentative for PROTOCOL_OFFICER,
                // LifeClubCustomerPackage for LIFE_CLUB_PACKAGE. Any other model makes the cast
                // throw ClassCastException.
                when (menuItem.itemType) {
                    LifeClubMenuItemType.DOCTOR,
                    LifeClubMenuItemType.DIETICIAN,
                    LifeClubMenuItemType.PSYCHOLOGIST -> {
                        val doctor = menuItem.item as Doctor
                        showDoctorPhoto(doctor)
                        tvName.text = doctor.doctorName
                        // Only the subtitle differs between the three doctor kinds. For example,
                        // DIETICIAN picks caltatia_life_dietician, and DOCTOR falls to the else
                        // branch and gets caltatia_life_doctor.
                        tvDescription.text = context.getString(
                            when (menuItem.itemType) {
                                LifeClubMenuItemType.DIETICIAN -> R.string.caltatia_life_dietician
                                LifeClubMenuItemType.PSYCHOLOGIST -> R.string.caltatia_life_psychologist
                                else -> R.string.caltatia_life_doctor
                            }
                        )
                    }

                    LifeClubMenuItemType.PROTOCOL_OFFICER -> {
                        showIcon(R.drawable.ic_protocol_officer)
                        tvName.text = (menuItem.item as MemberRepresentative).name
                        tvDescription.text = context.getString(R.string.caltatia_life_protocol_officer)
                    }

                    LifeClubMenuItemType.LIFE_CLUB_PACKAGE -> {
                        val customerPackage = menuItem.item as LifeClubCustomerPackage
                        // The lifeclub drawable is set first and stays as a placeholder until
                        // Glide replaces it with the package logo in the same view.
                        showIcon(R.drawable.ic_lifeclub)
                        Glide.with(ivLifeClubMenuItemIcon).load(customerPackage.logo).into(ivLifeClubMenuItemIcon)
                        tvName.text = customerPackage.name
                        // The package end date is put into the deadline format string as its only
                        // argument.
                        tvDescription.text = String.format(
                            context.getString(R.string.deadline_for_membership_usage_format),
                            customerPackage.endDate
                        )
                    }

                    LifeClubMenuItemType.HEALTH_PLANS -> {
                        showIcon(R.drawable.ic_lifeclub_health_plan)
                        tvName.text = context.getString(R.string.caltatia_life_health_plans)
                        // The description is hidden only after showIcon, because showIcon makes it
                        // visible again. Reversing the two calls would leave the description
                        // showing.
                        tvDescription.setGone()
                    }

                    LifeClubMenuItemType.CALL_CENTER -> {
                        showIcon(R.drawable.ic_lifeclub_call_center)
                        tvName.text = context.getString(R.string.caltatia_life_call_center)
                        tvDescription.text = context.getString(R.string.caltatia_life_phone_number)
                    }

                    LifeClubMenuItemType.MAIN_USAGE -> {
                        showIcon(R.drawable.ic_caltatia_life)
                        tvName.text = context.getString(R.string.caltatia_life_main_usage_conditions)
                        tvDescription.setGone()
                    }
                }
                // The listener is set on every bind, so a recycled row always reports the entry it
                // currently shows.
                root.setOnClickListener { onItemClick(menuItem) }
            }
        }

        /**
         * Shows the photo frame and hides both icon views. The photo URL is built from the doctor
         * code, and ic_man is shown if the image fails to load.
         */
        private fun showDoctorPhoto(doctor: Doctor) {
            binding.apply {
                flDoctor.setVisible()
                ivLifeClubMenuItem.setGone()
                ivLifeClubMenuItemIcon.setGone()
                tvDescription.setVisible()
                Glide.with(ivDoctor)
                    .load(AOUrlHelper.getDoctorPhotoUrl(doctor.doctorCode))
                    .error(R.drawable.ic_man)
                    .into(ivDoctor)
            }
        }

        /**
         * The reverse of showDoctorPhoto. It hides the photo frame, shows both icon views and the
         * description, and puts the given drawable in the small icon.
         */
        private fun showIcon(iconResId: Int) {
            binding.apply {
                flDoctor.setGone()
                ivLifeClubMenuItem.setVisible()
                ivLifeClubMenuItemIcon.setVisible()
                tvDescription.setVisible()
                ivLifeClubMenuItemIcon.setImageResource(iconResId)
            }
        }
    }
}
