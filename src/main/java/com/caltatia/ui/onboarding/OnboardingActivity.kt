/*
 * Shows three onboarding slide layouts in a pager with a row of dot indicators, asks for location
 * permission and, where needed, notification permission, then leads on to login or registration.
 * onCreate marks first opening as done, draws dots for page 0, wires the pager with this activity
 * as its page-change listener, and then requests permissions. Each page selection rebuilds every
 * dot so that only the selected index uses the active drawable. The start button opens the login
 * screen and finishes this activity so that Back does not return here.
 */
package com.caltatia.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager

import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.ActivityOnboardingBinding
import com.caltatia.ui.account.LoginRegisterActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDrawableWithResId

class OnboardingActivity : BaseActivity(),
    ViewPager.OnPageChangeListener {

    private val binding by lazy {
        ActivityOnboardingBinding.inflate(layoutInflater)
    }

    private val slides = intArrayOf(
        R.layout.onboarding_first,
        R.layout.onboarding_second,
        R.layout.onboarding_third
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarIconsLight(false)

        // This runs on every creation, before the user taps start, so onboarding counts as seen as
        // soon as it is shown.
        SessionManager.updateAppFirstOpening(false)

        createDots(0)
        setupViewPager()

        checkPermissions()

        binding.btnStart.setOnClickListener { navigateToLoginRegister() }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Onboarding View", OnboardingActivity::class.java.name)

    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
    }

    /**
     * Rebuilds the indicator row from scratch by removing old dots and adding one ImageView per
     * slide, with only the one at currentPosition active; for example, position 1 of 3 gives
     * inactive, active, inactive.
     */
    private fun createDots(currentPosition: Int) {
        binding.llDots.removeAllViews()
        val dots = arrayOfNulls<ImageView>(slides.size)
        for (i in dots.indices) {
            dots[i] = ImageView(this).apply {
                setImageDrawable(
                    context.getDrawableWithResId(
                        if (i == currentPosition) R.drawable.active_pager_dots else R.drawable.inactive_pager_dots
                    )
                )
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixel values, not dp, so spacing varies with screen density.
            params.setMargins(8, 0, 8, 0)
            binding.llDots.addView(dots[i], params)
        }
    }

    private fun setupViewPager() {
        with(binding.onboardingPager) {
            adapter = OnboardingPagerAdapter(this@OnboardingActivity, slides)
            addOnPageChangeListener(this@OnboardingActivity)
        }
    }

    /**
     * A request is made only when fine location is missing; if location is granted but
     * notifications are not, nothing is requested.
     */
    private fun checkPermissions() = if (checkSelfPermission(
           Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        ActivityCompat.requestPermissions(
            this,
            getRequiredPermissions(),
            1
        )
    } else Unit

    /**
     * Notifications join the request only on API 33 and up, and only while that permission is not
     * yet granted.
     */
    private fun getRequiredPermissions() = when {
        isNotificationPermissionRequired() -> arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        else -> arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun isNotificationPermissionRequired() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED

    private fun navigateToLoginRegister() {
        startActivity(LoginRegisterActivity.createIntent(this))
        finish()
    }

    /**
     * Selecting a page redraws the dots, while the scroll callbacks do nothing.
     */
    override fun onPageSelected(position: Int) = createDots(position)
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
