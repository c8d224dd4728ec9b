/*
 * Keeps its own list of emergency persons and binds each one to a row holder, passing the row's
 * index and both callbacks down. updateAdapter swaps in a whole new list, so callers always pass
 * the full set, never a change.
 */
package com.caltatia.ui.healthcard.emergencypersons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.EmergencyPerson
import com.caltatia.databinding.RowLayoutEmergencyPersonBinding

class EmergencyPersonsAdapter(
    private var onItemClick: (EmergencyPerson) -> Unit,
    private var onItemLongClick: (EmergencyPerson, Int) -> Unit
) : RecyclerView.Adapter<EmergencyPersonViewHolder>() {

    private val dataList: MutableList<EmergencyPerson> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmergencyPersonViewHolder {
        val binding = LayoutInflater.from(parent.context).let {
            RowLayoutEmergencyPersonBinding.inflate(it, parent, false)
        }
        return EmergencyPersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmergencyPersonViewHolder, position: Int) {
        holder.bind(dataList[position], position, onItemClick, onItemLongClick)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Elements are copied into dataList, so later edits to the passed list do not show until this
     * runs again. An empty list clears every row.
     */
    fun updateAdapter(list: List<EmergencyPerson>) {
        dataList.clear()
        dataList.addAll(list)
        // Every row is rebound, which also refreshes the positions captured by the long-press
        // listeners.
        notifyDataSetChanged()
    }
}
