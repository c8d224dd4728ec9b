/*
 * Fills one person row. It loads the photo with Glide, bolds the name of the person held in
 * SessionManager.currentPerson, and wires clicks on the row and on the settings icon to the
 * callbacks the adapter passes on each bind.
 */
package com.caltatia.ui.managefamily

import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.data.models.PersonRelation
import com.caltatia.databinding.RowLayoutSettingsSubPersonBinding
import com.caltatia.utils.helper.ProfilePhotoHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ViewedProfilesSubPersonViewHolder(
    val binding: RowLayoutSettingsSubPersonBinding
) :
    ViewedProfilesViewHolder(binding) {
    fun bind(item: PersonRelation, onSubPersonClick: (PersonRelation) -> Unit, onSettingsClick: (PersonRelation) -> Unit) {
        // Disk and memory caching are off, so the photo is fetched again on every bind, and a
        // failed load shows the image ProfilePhotoHelper picks from genderId.
        Glide.with(binding.ivPerson.context)
            .load(item.photoLink)
            .apply(
                RequestOptions()
                    .error(ProfilePhotoHelper.getErrorImage(item.genderId))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
            .into(binding.ivPerson)

        // The style is set on every bind, so a recycled row never keeps the bold style of a
        // previous person.
        binding.tvPersonFullName.setTextAppearance(binding.ivPerson.context,
            if (item.personId == SessionManager.currentPerson?.personId)
                R.style.SettingsPersonTextViewBold
            else
                R.style.SettingsPersonTextView
        )

        binding.tvPersonFullName.text = item.personName + " " + item.personSurname
        // Listeners are replaced on each bind, so clicks always pass the item bound last.
        itemView.setOnClickListener {
            onSubPersonClick.invoke(item)
        }
        binding.ivSettings.setOnClickListener {
            onSettingsClick.invoke(item)
        }
    }

}
