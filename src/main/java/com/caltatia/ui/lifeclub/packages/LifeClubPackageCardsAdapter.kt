/*
 * Binds package cards and reports a tapped card to the caller. updateAdapter replaces the whole
 * list, and bind colours each card, loads its images and sets its click.
 */
package com.caltatia.ui.lifeclub.packages

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltatia.data.models.LifeClubPackage
import com.caltatia.databinding.RowLayoutLifeclubPackageCardBinding

/** The small package cards ("other packages") under a member's Life Club menu. */
class LifeClubPackageCardsAdapter(
    private val onItemClick: (LifeClubPackage) -> Unit
) : RecyclerView.Adapter<LifeClubPackageCardsAdapter.LifeClubPackageCardViewHolder>() {

    private val dataList = mutableListOf<LifeClubPackage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeClubPackageCardViewHolder {
        val binding = RowLayoutLifeclubPackageCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LifeClubPackageCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LifeClubPackageCardViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * This replaces the list instead of appending to it; notifyDataSetChanged redraws every card.
     */
    fun updateAdapter(list: List<LifeClubPackage>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class LifeClubPackageCardViewHolder(
        val binding: RowLayoutLifeclubPackageCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(lifeClubPackage: LifeClubPackage) {
            binding.apply {
                // A null hexCode leaves the card's current colour. Color.parseColor accepts forms
                // such as "#RRGGBB" and "#AARRGGBB" and throws IllegalArgumentException for
                // anything else.
                lifeClubPackage.hexCode?.let { rlBg.setCardBackgroundColor(Color.parseColor(it)) }
                Glide.with(ivPackageIcon).load(lifeClubPackage.packageImage).into(ivPackageIcon)
                // The same icon image is loaded into both the left and the right view.
                Glide.with(ivLeftPackageIcon).load(lifeClubPackage.packageIconImage).into(ivLeftPackageIcon)
                Glide.with(ivRightPackageIcon).load(lifeClubPackage.packageIconImage).into(ivRightPackageIcon)
                root.setOnClickListener { onItemClick(lifeClubPackage) }
            }
        }
    }
}
