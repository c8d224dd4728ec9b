/*
 * Loads onboarding slides from remoteDataSource and turns each LOADING, SUCCESS or ERROR emission
 * into a LifeClubOnBoardingViewState. It posts that state to viewState, which the screen observes
 * through getViewState. A success without a result becomes a warning carrying the server's message
 * detail.
 */
package com.caltatia.ui.lifeclub.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltatia.data.enums.Status
import com.caltatia.ui.base.BaseViewModel
import com.caltatia.utils.applyThreads

class LifeClubOnBoardingViewModel : BaseViewModel() {
	
	private val viewState = MutableLiveData<LifeClubOnBoardingViewState>()
	val getViewState: LiveData<LifeClubOnBoardingViewState>
		get() = viewState
	
	fun requestGetOnBoardingSlide() {
		compositeDisposable.addAll(remoteDataSource
			.getOnBoardingSlide()
			.applyThreads()
			.subscribe {
				when (it.status) {
					Status.LOADING -> {
						viewState.postValue(LifeClubOnBoardingViewState.LoadingState)
					}
					Status.SUCCESS -> {
						it.data!!.apply {
							when {
								hasResult -> {
									viewState.postValue(
										LifeClubOnBoardingViewState.SuccessState(resultObject ?: listOf())
									)
								}
								!hasResult -> {
									viewState.postValue(
										LifeClubOnBoardingViewState.WarningState(messageDetail)
									)
								}
							}
						}
						
					}
					Status.ERROR -> {
						viewState.postValue(
							LifeClubOnBoardingViewState.ErrorState(it.message!!)
						)
					}
				}
			})
	}
	
}
