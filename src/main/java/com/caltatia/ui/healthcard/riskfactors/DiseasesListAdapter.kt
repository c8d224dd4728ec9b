/*
 * Shows a person's diseases from two parallel lists, one row per index, where the second list
 * supplies the date entry for the same position. updateAdapter copies both lists, filters them in
 * step and redraws.
 */
package com.caltatia.ui.healthcard.riskfactors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.PersonDiseases
import com.caltatia.databinding.RowLayoutDiseaseListBinding

class DiseasesListAdapter(private var onItemLongClick: (PersonDiseases, Int) -> Unit) : RecyclerView.Adapter<DiseaseListViewHolder>() {

    private val dataList = mutableListOf<PersonDiseases>()
    private val dateList = mutableListOf<PersonDiseases>()
    /**
     * tempList is never cleared, so entries matched in earlier updateAdapter calls remain in it.
     */
    private var tempList = mutableListOf<PersonDiseases>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiseaseListViewHolder {
        val  binding = RowLayoutDiseaseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiseaseListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiseaseListViewHolder, position: Int) {
        // dateList must be at least as long as dataList, or indexing dateList at this position
        // throws.
        holder.bind(dataList[position], dateList[position],position, onItemLongClick)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateAdapter(list: List<PersonDiseases>, list2: List<PersonDiseases>) {
        dataList.clear()
        dataList.addAll(list)
        dateList.clear()
        dateList.addAll(list2)
        if (dataList.isNotEmpty()) {
            // Keys 442-446 are left out of this list
            for (diseases in dataList) {
                when (diseases.keyNumber) {
                    442,
                    443,
                    444,
                    445,
                    446 -> tempList.add(diseases)
                }
            }

            // Removal runs from the end so lower indices stay valid and the two lists stay
            // aligned. For example, with data [a(442), b, c] and dates [x, empty, z], index 1 and
            // then index 0 are removed, leaving [c] and [z].
            for (i in dataList.indices.reversed()) {
                if (dataList[i] in tempList || dateList.getOrNull(i)?.date == "") {
                    dataList.removeAt(i)
                    if (i < dateList.size) dateList.removeAt(i)
                }
            }
        }
        notifyDataSetChanged()
    }
}
