/*
 * Shows master relations in a RecyclerView, one row per item with the person's name, the relation
 * text and a remove button. The adapter keeps its own copy of the list, which updateAdapter
 * replaces whole, and passes a tapped row's item to the onItemRemoveClick callback its owner
 * supplies.
 */
package com.caltatia.ui.managefamily

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caltatia.databinding.RowLayoutMasterRelationBinding
import com.caltatia.network.responses.profileresponses.GetMasterRelationsResultObject

class MasterRelationsAdapter(
    private val onItemRemoveClick: (GetMasterRelationsResultObject) -> Unit
) : RecyclerView.Adapter<MasterRelationsAdapter.MasterRelationViewHolder>() {

    private val dataList = arrayListOf<GetMasterRelationsResultObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterRelationViewHolder {
        val view = RowLayoutMasterRelationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MasterRelationViewHolder(view)
    }

    override fun onBindViewHolder(holder: MasterRelationViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    /**
     * Copies the given items instead of keeping the caller's list, then redraws every row; an
     * empty list clears the view.
     */
    fun updateAdapter(list: List<GetMasterRelationsResultObject>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class MasterRelationViewHolder(val binding: RowLayoutMasterRelationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(masterRelation: GetMasterRelationsResultObject) {
            binding.run {
                tvTitle.text = masterRelation.personName
                tvDescription.text = masterRelation.personRelation
                // The listener is set again on each bind, so a recycled row always reports the
                // item it now shows.
                btnRemove.setOnClickListener { onItemRemoveClick.invoke(masterRelation) }
            }
        }
    }
}
