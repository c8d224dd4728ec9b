/*
 * Shows package features in a RecyclerView, each row with an icon loaded by Glide and a name, and
 * passes row taps to the caller's callback. Callers fill it through updateAdapter, and binding
 * reads the adapter's own list by position.
 */
package com.caltatia.ui.lifeclub.packagesummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowLayoutLifeclubPackageSummaryFeatureBinding
import com.caltatia.network.responses.lifeclubresponses.PackageFeature
import com.bumptech.glide.Glide

class LifeClubPackageSummaryFeaturesAdapter(private val onItemClick: (PackageFeature) -> Unit) :
    RecyclerView.Adapter<LifeClubPackageSummaryFeaturesAdapter.LifeClubPackageSummaryFeatureViewHolder>() {

    /**
     * Adapter-owned copy of the features, which both the item count and binding index into.
     */
    private val dataList = mutableListOf<PackageFeature>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LifeClubPackageSummaryFeatureViewHolder {
        val binding = RowLayoutLifeclubPackageSummaryFeatureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LifeClubPackageSummaryFeatureViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: LifeClubPackageSummaryFeatureViewHolder,
        position: Int
    ) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Copies the given items in place of the old ones, so later changes to the caller's list don't
     * reach the adapter, then rebinds every row without item animations.
     */
    fun updateAdapter(list: List<PackageFeature>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Inner so it can reach the adapter's onItemClick.
     */
    inner class LifeClubPackageSummaryFeatureViewHolder(
        val binding: RowLayoutLifeclubPackageSummaryFeatureBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(packageFeature: PackageFeature) {
            Glide.with(binding.ivLifeClubPackageFeatureIcon)
                .load(packageFeature.iconPath)
                .into(binding.ivLifeClubPackageFeatureIcon)

            binding.tvLifeClubPackageFeatureName.text = packageFeature.name

            // Reset on each bind because rows are recycled, so a reused row reports the feature it
            // now shows.
            itemView.setOnClickListener {
                onItemClick.invoke(packageFeature)
            }
        }
    }
}
