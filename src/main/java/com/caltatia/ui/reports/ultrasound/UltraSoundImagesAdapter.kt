/*
 * Backs the ultrasound pager with one page per item. Each page inflates its own row layout, and
 * Glide loads the item's ultraSoundLink into that page's image view. updateAdapter replaces the
 * whole list and redraws every page.
 */
package com.caltatia.ui.reports.ultrasound

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltatia.data.models.UltraSound
import com.caltatia.databinding.RowLayoutUltraSoundImagePagerBinding

class UltraSoundImagesAdapter : RecyclerView.Adapter<UltraSoundImagesAdapter.UltraSoundImageViewHolder>() {

    private val dataList = mutableListOf<UltraSound>()

    fun updateAdapter(list: List<UltraSound>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class UltraSoundImageViewHolder(val binding: RowLayoutUltraSoundImagePagerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ultraSound: UltraSound) {
            // Glide.with(view) ties the request to that view's lifecycle. Loading into the same
            // view cancels any earlier request for it, so a recycled page doesn't end up showing
            // the previous item's image.
            Glide.with(binding.photoView).load(ultraSound.ultraSoundLink).into(binding.photoView)
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UltraSoundImageViewHolder {
        val binding = RowLayoutUltraSoundImagePagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UltraSoundImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UltraSoundImageViewHolder, position: Int) {
        holder.bind(dataList[position])
    }
}
