/*
 * Shows a list of customer package details as rows, each with the first product's name, a
 * used/total label and an animated circular progress bar. Callers hand over a new list through
 * updateAdapter, which replaces the whole held list and triggers a full refresh. RecyclerView then
 * inflates a row binding per view holder and passes the item at each position to the holder's bind
 * method.
 */
package com.caltatia.ui.lifeclub.lifeclubpackage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caltatia.databinding.RowLayoutLifeclubPackageProductBinding
import com.caltatia.network.responses.lifeclubresponses.GetCustomerPackageDetailResponseItem
import com.caltatia.utils.toFloatData
import com.caltatia.utils.helper.CalculateHelper

class LifeClubPackageProductAdapter : RecyclerView.Adapter<LifeClubPackageProductAdapter.LifeClubPackageGraphViewHolder>() {

    /**
     * Owned by the adapter; updateAdapter copies the caller's elements in, so later edits to the
     * caller's list don't reach the rows.
     */
    private val dataList: MutableList<GetCustomerPackageDetailResponseItem> = mutableListOf()

    /**
     * Adapter listesini güncellemek için kullanılır.
     */
    fun updateAdapter(list: List<GetCustomerPackageDetailResponseItem>) {
        dataList.clear()
        dataList.addAll(list)
        // No diffing is done, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeClubPackageGraphViewHolder {
        val binding = RowLayoutLifeclubPackageProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LifeClubPackageGraphViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LifeClubPackageGraphViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class LifeClubPackageGraphViewHolder(
        private val binding: RowLayoutLifeclubPackageProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // row_layout_lifeclub_package_product burada doldurulur
        fun bind(packageProduct: GetCustomerPackageDetailResponseItem) {
            // An empty productList yields an empty name instead of throwing.
            binding.tvName.text = packageProduct.productList.firstOrNull()?.name.orEmpty()
            // For usedCount 3 and count 10 the label reads "3/10".
            binding.tvPercentage.text = "${packageProduct.usedCount}/${packageProduct.count}"

            // Both counts are turned into strings and then into floats before being passed as used
            // and total.
            val percentage: Float = CalculateHelper.getPercentage(
                packageProduct.usedCount.toString().toFloatData(),
                packageProduct.count.toString().toFloatData()
            )
            binding.circleProgressBar.setProgressWithAnimation(percentage)
        }
    }
}
