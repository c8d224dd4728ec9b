/*
 * Feeds a RecyclerView with package achievement rows. updateAdapter replaces the held list and
 * triggers a full rebind. onCreateViewHolder inflates a row binding, and onBindViewHolder passes
 * the item at each position to the holder's bind, which fills in the name, the HTML description
 * and a bordered, rounded background.
 */
package com.caltatia.ui.lifeclub.packagesummary

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.databinding.RowLayoutLifeclubPackageAchievementBinding
import com.caltatia.network.responses.lifeclubresponses.PackageAchievement
import com.caltatia.utils.setTextFromHtml
import com.caltatia.utils.toDp

class LifeClubPackageAchievementsAdapter :
    RecyclerView.Adapter<LifeClubPackageAchievementsAdapter.LifeClubPackageAchievementViewHolder>() {

    /**
     * Rows are kept in this private list, and updateAdapter is its only writer, so getItemCount
     * and onBindViewHolder read whatever list was passed in last.
     */
    private val dataList: MutableList<PackageAchievement> = mutableListOf()

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeClubPackageAchievementViewHolder {
        val binding = RowLayoutLifeclubPackageAchievementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LifeClubPackageAchievementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LifeClubPackageAchievementViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    /**
     * Clearing before adding means an empty list leaves no rows. notifyDataSetChanged is used
     * because the change is not described per item, so every visible row is rebound.
     */
    fun updateAdapter(list: List<PackageAchievement>) {
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    class LifeClubPackageAchievementViewHolder(val binding: RowLayoutLifeclubPackageAchievementBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(packageAchievement: PackageAchievement) {
            // The border colour comes from the item, so borderHexcode must turn into a string that
            // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; otherwise parseColor throws
            // IllegalArgumentException.
            val colorCode = Color.parseColor(packageAchievement.borderHexcode.toString())

            binding.apply {
                tvAchievementName.text = packageAchievement.name

                tvAchievementDescription.setTextFromHtml(packageAchievement.description)

                // Each bind builds a fresh drawable with the same alice_blue fill, so only the
                // stroke colour differs between rows.
                llBg.background = GradientDrawable().apply {
                    color = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.alice_blue))

                    setStroke(
                        1.toDp(),
                        colorCode
                    )

                    cornerRadius = 16f.toDp()
                }
            }

        }

    }

}
