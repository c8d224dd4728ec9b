/*
 * Shows a full-screen confirmation after account activation, whose only way out is a button that
 * swaps the whole task for the main screen; a screen-view event is logged on every resume.
 */
package com.caltatia.ui.account.activation.success

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.caltatia.databinding.ActivityActivationSuccessBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.utils.addOnBackPressedListener

class ActivationSuccessActivity : BaseActivity() {

    companion object {
        /**
         * Callers start this screen only through this intent, which carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ActivationSuccessActivity::class.java)
        }
    }

    private val binding by lazy {
        ActivityActivationSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back navigation is disabled on this screen
        addOnBackPressedListener { }
        setStatusBar()
        binding.btnGoToHome.setOnClickListener {
            navigateToMain()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logging here, not in onCreate, counts each return to the foreground as another view.
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Activation Success View",
            screenClass = ActivationSuccessActivity::class.java.name
        )
    }

    private fun setStatusBar() {
        // Assigning overwrites any other system UI flags, leaving only fullscreen set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // The cutout mode field exists from API 28 on, so older devices keep just the fullscreen
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK empties the task first, so back from the main
            // screen cannot reach this or earlier activation screens.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
    }
}
