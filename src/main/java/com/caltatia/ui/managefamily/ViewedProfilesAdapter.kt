/*
 * Shows a list of PersonRelation rows in a RecyclerView. Each row is inflated from the sub-person
 * layout and filled by ViewedProfilesSubPersonViewHolder, which receives the two click callbacks
 * given to the constructor. Callers replace the whole list at once through updateAdapter.
 */
package com.caltatia.ui.managefamily

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.PersonRelation
import com.caltatia.databinding.RowLayoutSettingsSubPersonBinding

class ViewedProfilesAdapter(
    private val onSettingsClick: (profile: PersonRelation) -> Unit,
    private val onSubPersonClick: (profile: PersonRelation) -> Unit
) : RecyclerView.Adapter<ViewedProfilesViewHolder>() {

    /**
     * Rows are kept in a private list, and updateAdapter copies the caller's items into it.
     */
    private val dataList: MutableList<PersonRelation> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewedProfilesViewHolder {
        val binding = RowLayoutSettingsSubPersonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewedProfilesSubPersonViewHolder(binding)
    }

    /**
     * The safe cast leaves any other ViewedProfilesViewHolder subtype unbound, but
     * onCreateViewHolder only creates the sub-person holder.
     */
    override fun onBindViewHolder(holder: ViewedProfilesViewHolder, position: Int) {
        (holder as? ViewedProfilesSubPersonViewHolder)?.bind(
            dataList[position],
            onSubPersonClick,
            onSettingsClick
        )
    }

    override fun getItemCount(): Int {
        return dataList.count()
    }

    fun updateAdapter(subs: List<PersonRelation>) {
        dataList.clear()
        dataList.addAll(subs)
        // Every row is redrawn because no per-item change is computed, and an empty list clears
        // the view.
        notifyDataSetChanged()
    }

}
