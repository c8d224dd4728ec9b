/*
 * Shows relation requests in a RecyclerView, one row per request with the person's name and the
 * relation type. The adapter keeps its own list, which updateAdapter replaces as a whole. Confirm
 * and deny taps go back to the listener given at construction, and each carries the exact request
 * object bound to the tapped row.
 */
package com.caltatia.ui.managefamily.relationrequests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowLayoutRelationRequestBinding
import com.caltatia.network.responses.profileresponses.GetRelationRequestForResultObject
import com.caltatia.utils.listener.RelationRequestItemListener

class RelationRequestsAdapter(
    private val listener: RelationRequestItemListener
) : RecyclerView.Adapter<RelationRequestsAdapter.RelationRequestViewHolder>() {

    /**
     * The adapter owns this list. updateAdapter copies the caller's items into it, so later
     * changes to the caller's list don't reach the adapter until updateAdapter is called again.
     */
    private val dataList = arrayListOf<GetRelationRequestForResultObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationRequestViewHolder {
        val view = RowLayoutRelationRequestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RelationRequestViewHolder(view)
    }

    override fun onBindViewHolder(holder: RelationRequestViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    fun updateAdapter(list: List<GetRelationRequestForResultObject>) {
        dataList.clear()
        dataList.addAll(list)
        // The new list isn't compared with the old one, so every row is redrawn.
        notifyDataSetChanged()
    }

    inner class RelationRequestViewHolder(val binding: RowLayoutRelationRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(relationRequest: GetRelationRequestForResultObject) {
            binding.run {
                tvRequestTitle.text = relationRequest.personName
                tvDescription.text = relationRequest.relationType
                btnConfirm.setOnClickListener { listener.onConfirmClicked(relationRequest) }
                btnDeny.setOnClickListener { listener.onDenyClicked(relationRequest) }
            }
        }
    }
}
