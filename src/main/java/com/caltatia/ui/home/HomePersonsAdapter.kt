/*
 * Lists person relations in a RecyclerView; each row shows a photo and full name and forwards
 * clicks to the four constructor callbacks. updateAdapter replaces all rows and redraws them.
 * Position 0 is special: it shows the point and health card sections, hides the select button and
 * opens the health card on a row click, while other rows do the reverse.
 */
package com.caltatia.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.models.PersonRelation
import com.caltatia.databinding.RowLayoutHomeSubPersonBinding
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.helper.ProfilePhotoHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class HomePersonsAdapter(
    private val onHealthCardClick: (PersonRelation) -> Unit,
    private val onSelectClick: (PersonRelation) -> Unit,
    private val onImageViewClick: (PersonRelation) -> Unit,
    private val onPointClick: () -> Unit
) :
    RecyclerView.Adapter<HomePersonsAdapter.HomeSubPersonViewHolder>() {

    /**
     * The adapter owns this copy of the items; updateAdapter replaces its contents instead of
     * keeping the caller's list.
     */
    private val dataList = mutableListOf<PersonRelation>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomePersonsAdapter.HomeSubPersonViewHolder {
        return HomeSubPersonViewHolder(
            RowLayoutHomeSubPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HomePersonsAdapter.HomeSubPersonViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount() = dataList.size

    fun updateAdapter(list: List<PersonRelation>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class HomeSubPersonViewHolder(val binding: RowLayoutHomeSubPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PersonRelation, pos: Int) {
            binding.apply {
                llPoint.apply {
                    if (pos == 0) setVisible() else setGone()
                    setOnClickListener { onPointClick() }
                }

                // SessionManager.totalBonus is read at bind time, so a changed bonus appears only
                // after the first row is bound again, for example after updateAdapter.
                tvPoint.text = tvPoint.context.getString(R.string.caltatia_point) + " " + SessionManager.totalBonus
                llHealthCard.apply{
                    if(pos == 0) setVisible() else setGone()
                }

                tvSelect.apply {
                    if (pos == 0) setGone() else setVisible()
                    setOnClickListener {
                        onSelectClick(item)
                    }
                }
                ivPerson.apply {
                    // Glide skips both the disk and memory caches, so the photo is fetched again
                    // on every bind. If loading fails, it shows the gender-based image from
                    // ProfilePhotoHelper.
                    Glide.with(context).load(item.photoLink).apply(
                        RequestOptions().error(
                            ProfilePhotoHelper.getErrorImage(item.genderId)
                        ).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    ).into(this)
                    this.setOnClickListener {
                        onImageViewClick(item)
                    }
                }
                // Because both parts use orEmpty, a missing name and surname produce a single
                // space.
                tvPersonFullName.text = (item.personName.orEmpty() + " " + item.personSurname.orEmpty())

                // The listener is cleared on other rows because holders are reused. Otherwise a
                // holder first bound at position 0 and later rebound elsewhere would still open
                // the health card.
                if(pos == 0) {
                    itemView.setOnClickListener {
                        onHealthCardClick(item)
                    }
                } else itemView.setOnClickListener(null)
            }
        }

    }

}
