/*
 * Shows vaccination rows in a RecyclerView. updateAdapter replaces the items the adapter holds,
 * each row is inflated into a VaccinationViewHolder, and binding hands the holder its item
 * together with the click callback given to the constructor.
 */
package com.caltatia.ui.healthcard.vaccination

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.data.models.Vaccine
import com.caltatia.databinding.RowLayoutVaccinationBinding

class VaccinationAdapter(private val onClickItem: (Vaccine) -> Unit) :
    RecyclerView.Adapter<VaccinationViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until updateAdapter is first called.
     */
    private val dataList = mutableListOf<Vaccine>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccinationViewHolder {
        return VaccinationViewHolder(
            RowLayoutVaccinationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VaccinationViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item, onClickItem)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The entries are copied into the adapter's own list and every row is redrawn, since no
     * per-item change is computed.
     */
    fun updateAdapter(list: List<Vaccine>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
