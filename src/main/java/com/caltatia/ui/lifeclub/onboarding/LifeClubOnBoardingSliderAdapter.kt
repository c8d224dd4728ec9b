/*
 * Shows onboarding slides in a RecyclerView, each with a Glide-loaded image, HTML content and one
 * button. On every slide but the last, the button calls onNextClick; on the last it calls
 * onGoToAccountDetailsClick and shows the account-details label instead of next. updateAdapter
 * must supply the slides before any row is bound.
 */
package com.caltatia.ui.lifeclub.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.databinding.RowLayoutLifeclubOnboardingSlideBinding
import com.caltatia.network.responses.lifeclubresponses.GetOnBoardingSlideResponseItem
import com.caltatia.utils.setTextFromHtml
import com.bumptech.glide.Glide

class LifeClubOnBoardingSliderAdapter(
	val onNextClick: () -> Unit,
	val onGoToAccountDetailsClick: () -> Unit
) :
	RecyclerView.Adapter<LifeClubOnBoardingSliderAdapter.LifeClubOnboardingSliderViewHolder>() {
	
	private val dataList = mutableListOf<GetOnBoardingSlideResponseItem>()
	
	inner class LifeClubOnboardingSliderViewHolder(
		val binding: RowLayoutLifeclubOnboardingSlideBinding
	) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: GetOnBoardingSlideResponseItem) {
			binding.apply {
				Glide.with(ivSlide.context).load(item.imageUrl).into(ivSlide)
				tvSlideContent.setTextFromHtml(item.content)
				btnContinue.setOnClickListener {
					// bind runs only for an existing position, so dataList is non-empty here, and
					// last() is read at tap time, after any later updateAdapter call.
					if (dataList.last() == item) {
						onGoToAccountDetailsClick()
					} else {
						onNextClick()
					}
				}
				btnContinue.text = if (dataList.last() == item) {
					btnContinue.context.getString(R.string.account_details)
				} else {
					btnContinue.context.getString(R.string.next)
				}
			}
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeClubOnboardingSliderViewHolder {
		val binding = RowLayoutLifeclubOnboardingSlideBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return LifeClubOnboardingSliderViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: LifeClubOnboardingSliderViewHolder, position: Int) {
		holder.bind(dataList[position])
	}
	
	override fun getItemCount(): Int = dataList.size
	
	fun updateAdapter(list: List<GetOnBoardingSlideResponseItem>) {
		dataList.clear()
		dataList.addAll(list)
		// Replaces the whole list and redraws every row, so each button label is worked out again
		// for the new last slide.
		notifyDataSetChanged()
	}
}
