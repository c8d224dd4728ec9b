/*
 * Backs a RecyclerView with its own list of SelectionDialogItem rows. updateAdapter swaps in a
 * whole new list and redraws every row. onCreateViewHolder inflates one row binding per holder,
 * and onBindViewHolder gives each holder its item together with the click callback passed to the
 * constructor.
 */
package com.caltatia.custom.selectionbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.RowLayoutSelectionBinding

class SelectionBottomSheetAdapter(private val onItemClick: (SelectionDialogItem) -> Unit) :
    RecyclerView.Adapter<SelectionViewHolder>() {
    
    private val selectionList = mutableListOf<SelectionDialogItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectionViewHolder {
        val binding = RowLayoutSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.bind(selectionList[position], onItemClick)
    }

    override fun getItemCount(): Int {
        return selectionList.size
    }
    
    /**
     * The items are copied into selectionList, so later changes to the caller's list stay hidden
     * until updateAdapter is called again.
     */
    fun updateAdapter(list: List<SelectionDialogItem>) {
        selectionList.clear()
        selectionList.addAll(list)
        notifyDataSetChanged()
    }
}
