/*
 * Fills one selection row and passes the row's item to onClick when the row is tapped. The label
 * comes from the string resource when resId is nonzero and from name otherwise.
 */
package com.caltatia.custom.selectionbottomsheet

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.data.models.SelectionDialogItem
import com.caltatia.databinding.RowLayoutSelectionBinding

class SelectionViewHolder(val binding: RowLayoutSelectionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SelectionDialogItem, onClick: (SelectionDialogItem) -> Unit) {
        binding.tvSelectionName.text =
            if (item.resId != 0) binding.tvSelectionName.context.getString(item.resId) else item.name
        // Both branches set a color because holders are recycled, and a reused row would otherwise
        // keep an earlier item's color. Color.parseColor throws on a malformed string.
        item.textColor?.let {
            binding.tvSelectionName.setTextColor(Color.parseColor(it))
        } ?: binding.tvSelectionName.setTextColor(
            binding.tvSelectionName.context.getColorStateList(
                R.color.text_selector_default_chinese_black
            )
        )

        binding.row.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
