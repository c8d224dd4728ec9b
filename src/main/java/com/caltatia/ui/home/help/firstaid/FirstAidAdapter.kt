/*
 * Binds a list of FirstAid items to simple rows that show each title and report taps back through
 * the onItemClick callback given at construction.
 */
package com.caltatia.ui.home.help.firstaid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.FirstAid
import com.caltatia.databinding.RowFirstAidBinding

class FirstAidAdapter(
    private val onItemClick: (item: FirstAid) -> Unit
) : RecyclerView.Adapter<FirstAidAdapter.FirstAidViewHolder>() {

    inner class FirstAidViewHolder(val binding: RowFirstAidBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FirstAid) {
            binding.apply {
                firstAidName.text = item.title
                // Reset on every bind because holders are recycled; this keeps each click tied to
                // the item currently shown.
                itemView.setOnClickListener {
                    onItemClick.invoke(item)
                }
            }
        }
    }

    private val dataList = mutableListOf<FirstAid>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstAidViewHolder {
        val binding = RowFirstAidBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FirstAidViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FirstAidViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces the contents in place, copying the given elements, then notifies a full refresh, as
     * no per-item diff is computed.
     */
    fun updateAdapter(list: List<FirstAid>) {
        dataList.apply {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }
}
