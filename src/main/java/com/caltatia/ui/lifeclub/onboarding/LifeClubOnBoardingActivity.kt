/*
 * Shows onboarding slides in a horizontal list that snaps to one slide per page, with a tab strip
 * that marks which slide is showing. onCreate sets up the list and the observer, then asks the
 * view model for the slides. Each success state rebuilds the tabs and the adapter together, so
 * there is one tab per slide. The adapter's two callbacks either move to the next slide or save a
 * flag and open the Life Club menu.
 */
package com.caltatia.ui.lifeclub.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.databinding.ActivityLifeclubOnboardingBinding
import com.caltatia.network.responses.lifeclubresponses.GetOnBoardingSlideResponseItem
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.lifeclub.menu.LifeClubMenuActivity
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

class LifeClubOnBoardingActivity : BaseActivity() {

    private val binding by lazy { ActivityLifeclubOnboardingBinding.inflate(layoutInflater) }

    private val viewModel: LifeClubOnBoardingViewModel by viewModels()

    /**
     * The adapter gets two callbacks: one to go to the next slide and one to finish onboarding.
     */
    private val sliderAdapter by lazy {
        LifeClubOnBoardingSliderAdapter(::navigateToNextSlide, ::finishOnBoarding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(false)
        setupRecyclerView()
        setupObservers()
        // The request is sent last, after the adapter and the observer that will receive its
        // states are set up.
        viewModel.requestGetOnBoardingSlide()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("LifeClub OnBoarding View", LifeClubOnBoardingActivity::class.java.name)
    }

    private fun setupRecyclerView() {
        binding.rvSlides.apply {
            adapter = sliderAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Snapping stops the list on whole slides, so the first visible item is the slide that
            // is showing.
            PagerSnapHelper().attachToRecyclerView(this)
            // Keep the tab indicator in sync with the visible slide
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The tab is updated only once scrolling stops, not for every slide passed
                    // mid-swipe.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.tabLayout.getTabAt(getCurrentPosition())?.select()
                    }
                }
            })
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is LifeClubOnBoardingViewState.LoadingState -> showProgressDialog()

                is LifeClubOnBoardingViewState.SuccessState -> {
                    dismissProgressDialog()
                    setupSlides(state.list)
                }

                is LifeClubOnBoardingViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = state.message
                    )
                }

                is LifeClubOnBoardingViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setupSlides(slides: List<GetOnBoardingSlideResponseItem>) {
        binding.tabLayout.apply {
            // Old tabs are removed first, so a second success state does not add more tabs to the
            // ones already there.
            removeAllTabs()
            slides.forEach { _ -> addTab(newTab()) }
            // Tabs only indicate the position; taps on them are swallowed
            (getChildAt(0) as ViewGroup).forEach { view ->
                view.setOnTouchListener { _, _ -> true }
            }
        }
        sliderAdapter.updateAdapter(slides)
    }

    /**
     * Returns -1 when no item is visible, for example before the slides arrive; getTabAt(-1) then
     * yields null and no tab is selected.
     */
    private fun getCurrentPosition(): Int =
        (binding.rvSlides.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    private fun navigateToNextSlide() {
        // From slide 0 this scrolls to 1 and selects tab 1. Past the last slide getTabAt returns
        // null, so no tab changes.
        val nextPosition = getCurrentPosition() + 1
        binding.rvSlides.smoothScrollToPosition(nextPosition)
        binding.tabLayout.getTabAt(nextPosition)?.select()
    }

    /**
     * The shown flag is stored before the menu opens, and finish removes this screen so back does
     * not return to the slides.
     */
    private fun finishOnBoarding() {
        setLifeClubOnboardShown()
        startActivity(LifeClubMenuActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
        finish()
    }

    private fun setLifeClubOnboardShown() {
        mSharedComponent
            .sharedEditor
            .putBoolean(KEY_IS_LIFECLUB_ONBOARD_SHOWN, true)
            .apply()
    }

    companion object {
        // Read by HomeFragment to open the menu instead of these slides
        private const val KEY_IS_LIFECLUB_ONBOARD_SHOWN = "KEY_IS_LIFECLUB_ONBOARD_SHOWN"

        fun createIntent(context: Context): Intent = Intent(context, LifeClubOnBoardingActivity::class.java)
    }
}
