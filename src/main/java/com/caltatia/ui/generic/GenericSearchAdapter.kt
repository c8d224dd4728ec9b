/*
 * Binds GenericSearchItem rows for any list screen. updateAdapter replaces the whole list and
 * redraws it, onBindViewHolder hands each item to the holder, and bind sets the title, up to two
 * detail lines, a leading image and the tap. The tap passes item.data, typed T, to onItemClick, so
 * each screen gets its own model back.
 */
package com.caltatia.ui.generic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltatia.R
import com.caltatia.data.models.GenericSearchItem
import com.caltatia.databinding.RowLayoutGenericSearchBinding
import com.caltatia.utils.helper.AOUrlHelper
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

/** Rows of a searchable list (hospitals, services, doctors, drugs); a tap hands back the row's data. */
class GenericSearchAdapter<T>(
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<GenericSearchAdapter<T>.GenericSearchViewHolder>() {

    /**
     * Owned by the adapter: updateAdapter copies the items in, so later changes to the caller's
     * list show only after another updateAdapter call.
     */
    private val dataList = mutableListOf<GenericSearchItem<T>>()

    inner class GenericSearchViewHolder(val binding: RowLayoutGenericSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GenericSearchItem<T>) {
            with(binding) {
                // A titleRes of 0 means no string resource, and the plain title is shown instead.
                tvRowMainText.text =
                    if (item.titleRes != 0) tvRowMainText.context.getString(item.titleRes) else item.title
                // An endDrawableRes of 0 sets no end icon, as 0 means none for this Android call.
                tvRowMainText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.endDrawableRes, 0)

                // Each detail line is made visible again when it has text, because holders are
                // reused and may carry a gone state from an earlier row.
                if (item.description.isNullOrEmpty()) {
                    tvRowDetailFirstText.setGone()
                } else {
                    tvRowDetailFirstText.setVisible()
                    tvRowDetailFirstText.text = item.description
                }
                if (item.secondDescription.isNullOrEmpty()) {
                    tvRowDetailSecondText.setGone()
                } else {
                    tvRowDetailSecondText.setVisible()
                    tvRowDetailSecondText.text = item.secondDescription
                }

                // The image of a doctor row is the doctor's code
                when {
                    // Checked in order: a non-empty image wins over startDrawableRes. For example,
                    // image "" with a drawable id shows the drawable, and with neither the image
                    // view is gone.
                    item.image.isNotEmpty() -> {
                        ivRow.setVisible()
                        Glide.with(ivRow)
                            .load(AOUrlHelper.getDoctorPhotoUrl(item.image))
                            .error(R.drawable.ic_man)
                            .into(ivRow)
                    }
                    item.startDrawableRes != 0 -> {
                        ivRow.setVisible()
                        ivRow.setImageResource(item.startDrawableRes)
                    }
                    else -> ivRow.setGone()
                }

                llBg.setOnClickListener { onItemClick.invoke(item.data) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericSearchViewHolder {
        return GenericSearchViewHolder(
            RowLayoutGenericSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: GenericSearchViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    fun updateAdapter(list: List<GenericSearchItem<T>>) {
        dataList.clear()
        dataList.addAll(list)
        // notifyDataSetChanged rebinds every visible row.
        notifyDataSetChanged()
    }
}
