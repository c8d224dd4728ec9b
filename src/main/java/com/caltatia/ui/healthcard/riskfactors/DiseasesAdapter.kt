/*
 * Feeds DiseasesModel rows to DiseaseViewHolder, inflating the same row layout for every view type
 * and leaving the per-type setup to the holder's bind. The list is replaced as a whole by
 * updateAdapter, which copies the given items and redraws every row.
 */
package com.caltatia.ui.healthcard.riskfactors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.DiseasesModel
import com.caltatia.databinding.RowLayoutDiseaseBinding
import com.caltatia.utils.listener.DiseasesItemListener

class DiseasesAdapter(private var listener: DiseasesItemListener) : RecyclerView.Adapter<DiseaseViewHolder>() {

    private val dataList = mutableListOf<DiseasesModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiseaseViewHolder {
        val binding = RowLayoutDiseaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiseaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiseaseViewHolder, position: Int) {
        holder.bind(dataList[position], listener)
    }

    override fun getItemViewType(position: Int): Int {
        // Known view values are returned as the type; any other value becomes -1, and such rows
        // bind with nothing set.
        return when(dataList[position].view) {
            DiseasesModel.CHECK_TYPE -> DiseasesModel.CHECK_TYPE
            DiseasesModel.TEXT_TYPE -> DiseasesModel.TEXT_TYPE
            DiseasesModel.TYPE -> DiseasesModel.TYPE
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateAdapter(list: List<DiseasesModel>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
