/*
 * Binds full package cards for the menu. Each card has a coloured header, images, an HTML title, a
 * nested list of features and two buttons that report the package to the caller. updateAdapter
 * replaces the list. Each bind attaches a fresh feature adapter, so a recycled card shows only the
 * features of the package it now holds.
 */
package com.caltatia.ui.lifeclub.packages

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltatia.data.models.LifeClubPackage
import com.caltatia.data.models.LifeClubPackageFeature
import com.caltatia.databinding.RowLayoutLifeclubPackageBinding
import com.caltatia.databinding.RowLayoutLifeclubPackageFeatureBinding
import com.caltatia.utils.setTextFromHtml

/** The package cards of the Life Club menu for non-members: title, features, "let us call you" and "review". */
class LifeClubPackagesAdapter(
    private val onLetUsCallYouClick: (LifeClubPackage) -> Unit,
    private val onReviewClick: (LifeClubPackage) -> Unit
) : RecyclerView.Adapter<LifeClubPackagesAdapter.LifeClubPackageViewHolder>() {

    /**
     * This changes only through updateAdapter, which swaps the whole contents and redraws every
     * card.
     */
    private val dataList = mutableListOf<LifeClubPackage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeClubPackageViewHolder {
        val binding = RowLayoutLifeclubPackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LifeClubPackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LifeClubPackageViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    fun updateAdapter(list: List<LifeClubPackage>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class LifeClubPackageViewHolder(
        val binding: RowLayoutLifeclubPackageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(lifeClubPackage: LifeClubPackage) {
            binding.apply {
                // Each colour is applied only when its hex string is present. A string that
                // Color.parseColor cannot read makes it throw IllegalArgumentException.
                lifeClubPackage.hexCode?.let { flTop.setBackgroundColor(Color.parseColor(it)) }
                lifeClubPackage.buttonTextHexCode?.let { btnReview.setTextColor(Color.parseColor(it)) }
                Glide.with(ivPackage).load(lifeClubPackage.packageImage).into(ivPackage)
                Glide.with(ivLeftPackageIcon).load(lifeClubPackage.packageIconImage).into(ivLeftPackageIcon)
                Glide.with(ivRightPackageIcon).load(lifeClubPackage.packageIconImage).into(ivRightPackageIcon)
                // The title goes through setTextFromHtml rather than plain text assignment.
                tvTitle.setTextFromHtml(lifeClubPackage.title)

                // A new layout manager and feature adapter are created on every bind, replacing
                // those left by the previous package on this recycled card.
                rvPackageProperties.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = LifeClubPackageFeaturesAdapter(lifeClubPackage.features)
                }

                btnLetUsCallYou.setOnClickListener { onLetUsCallYouClick(lifeClubPackage) }
                btnReview.setOnClickListener { onReviewClick(lifeClubPackage) }
            }
        }
    }

    /**
     * A read-only adapter over one package's feature list; it has no update method, so a new
     * instance is created for each bind.
     */
    private class LifeClubPackageFeaturesAdapter(
        private val features: List<LifeClubPackageFeature>
    ) : RecyclerView.Adapter<LifeClubPackageFeaturesAdapter.LifeClubPackageFeatureViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeClubPackageFeatureViewHolder {
            val binding = RowLayoutLifeclubPackageFeatureBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LifeClubPackageFeatureViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LifeClubPackageFeatureViewHolder, position: Int) {
            // Each row shows only the feature's name.
            holder.binding.tvLifeClubFeature.text = features[position].name
        }

        override fun getItemCount(): Int = features.size

        class LifeClubPackageFeatureViewHolder(
            val binding: RowLayoutLifeclubPackageFeatureBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
