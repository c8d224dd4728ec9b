/*
 * Shows package content rows in a RecyclerView, each with a title and an HTML body. updateAdapter
 * replaces the whole list and redraws every row. Expandable rows start with the body hidden and
 * toggle it when tapped.
 */
package com.caltatia.ui.lifeclub.packagedetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.PackageContent
import com.caltatia.databinding.RowLayoutPackageContentBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setTextFromHtml
import com.caltatia.utils.setVisible

class LifeClubPackageContentAdapter() : RecyclerView.Adapter<LifeClubPackageContentAdapter.LifeClubPackageContentViewHolder>() {

    private val dataList: ArrayList<PackageContent> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeClubPackageContentViewHolder {
        val binding = RowLayoutPackageContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LifeClubPackageContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LifeClubPackageContentViewHolder, position: Int) {
        val packageContent = dataList[position]
        holder.bind(packageContent)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list show
     * only after the next call. notifyDataSetChanged rebinds every row because no per-item diff is
     * computed.
     */
    fun updateAdapter(list: List<PackageContent>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    class LifeClubPackageContentViewHolder(val binding: RowLayoutPackageContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(packageContent: PackageContent) {
            binding.tvContentTitle.text = packageContent.name
            binding.tvHtml.run {
                // Visibility is set on every bind because holders are recycled, so an expandable
                // row always starts collapsed.
                if (packageContent.isExpandable) setGone() else setVisible()
                setTextFromHtml(packageContent.html)
            }

            if (packageContent.isExpandable) {
                binding.ivShowHide.setVisible()
                itemView.setOnClickListener {
                    // The body's current visibility is the only open or closed state kept. The
                    // icon shows it with -90f for collapsed and 0f for expanded.
                    if (binding.tvHtml.visibility == View.VISIBLE) {
                        binding.tvHtml.setGone()
                        binding.ivShowHide.rotation = -90f
                    } else {
                        binding.tvHtml.setVisible()
                        binding.ivShowHide.rotation = 0f
                    }
                }
            } else {
                binding.ivShowHide.setGone()
            }
        }
    }
}
