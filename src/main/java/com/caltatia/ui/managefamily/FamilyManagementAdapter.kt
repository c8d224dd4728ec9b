/*
 * Lists family relations in a RecyclerView, each row showing a name, a relation and a remove
 * button. updateAdapter replaces the held list and redraws every row. A remove tap passes that
 * row's object to the constructor's callback, so removing it from the list is left to the caller.
 */
package com.caltatia.ui.managefamily

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowFamilyManagementBinding
import com.caltatia.network.responses.profileresponses.GetMasterRelationsResultObject

class FamilyManagementAdapter(
    private val onItemRemoveClick: (GetMasterRelationsResultObject) -> Unit
) : RecyclerView.Adapter<FamilyManagementAdapter.FamilyManagementViewHolder>() {

    private val dataList: MutableList<GetMasterRelationsResultObject> = mutableListOf()

    inner class FamilyManagementViewHolder(val binding: RowFamilyManagementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(masterRelation: GetMasterRelationsResultObject) {
            binding.tvTitle.text = masterRelation.personName
            binding.tvDescription.text = masterRelation.personRelation
            // Set on each bind, so a recycled row reports the item it now shows.
            binding.btnRemove.setOnClickListener {
                onItemRemoveClick.invoke(masterRelation)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyManagementViewHolder {
        val binding =
            RowFamilyManagementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FamilyManagementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FamilyManagementViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size
    fun updateAdapter(list: List<GetMasterRelationsResultObject>) {
        dataList.clear()
        dataList.addAll(list)
        // Redraws all rows, since the new list is not compared with the old one.
        notifyDataSetChanged()
    }
}
