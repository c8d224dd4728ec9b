/*
 * RecyclerView adapter for the country picker. updateAdapter replaces the rows and redraws them
 * all. Each row shows the flag, dial code and name. Tapping a row passes its PhoneNumber to
 * onItemClick.
 */
package com.caltatia.custom.phonenumber

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.databinding.RowPhoneCountryBinding
import com.blongho.country_data.World

class CountryListAdapter(private val onItemClick: (PhoneNumber) -> Unit) :
    RecyclerView.Adapter<CountryListAdapter.ViewHolder>() {

    private val dataList = ArrayList<PhoneNumber>()

    inner class ViewHolder(private val binding: RowPhoneCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PhoneNumber) {
            val flag: Int = World.getFlagOf(item.code)
            // The flag is set only when World knows the code.
            if (flag != 0) {
                binding.ivFlag.setImageResource(flag)
            }
            binding.tvCountryCode.text = item.dial_code
            binding.tvCountryName.text = item.name
            // Reassigned on every bind so a recycled row reports its current item.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowPhoneCountryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateAdapter(list: List<PhoneNumber>) {
        // Keeps its own copy of the elements, so later changes to the caller's list do not affect
        // the rows.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
