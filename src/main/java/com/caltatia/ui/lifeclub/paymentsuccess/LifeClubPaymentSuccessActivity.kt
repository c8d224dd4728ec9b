/*
 * Shows a full-screen confirmation screen after a LifeClub payment, with a button that opens the
 * LifeClub menu. onCreate sets the lazily inflated binding as content, registers an empty
 * back-press listener, hides the status bar and wires the button. onResume logs a screen-view
 * analytics event each time the screen comes to the front.
 */
package com.caltatia.ui.lifeclub.paymentsuccess

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.caltatia.databinding.ActivityLifeclubPaymentSuccessBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.lifeclub.menu.LifeClubMenuActivity
import com.caltatia.utils.addOnBackPressedListener

class LifeClubPaymentSuccessActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, LifeClubPaymentSuccessActivity::class.java)
    }

    private val binding by lazy { ActivityLifeclubPaymentSuccessBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        addOnBackPressedListener { }
        setStatusBar()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("LifeClub Payment Success View", LifeClubPaymentSuccessActivity::class.java.name)
    }

    private fun setStatusBar() {
        window.decorView.apply { systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only applies from API 28, where cutout modes exist. Short-edges mode lets the
            // full-screen layout extend into a display cutout along the short edges instead of
            // leaving a black band.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    private fun setupUI() {
        binding.btnBackToLifeClubMenu.setOnClickListener {
            navigateToLifeClubMenu()
        }
    }

    private fun navigateToLifeClubMenu() {
        startActivity(LifeClubMenuActivity.createIntent(this, true))
    }
}
