/*
 * Shows a full-screen confirmation after a phone number update, offering a single button that
 * reopens the main screen in a fresh task. Back presses are swallowed, the status bar is hidden on
 * create, and each resume logs a screen view event.
 */
package com.caltatia.ui.settings.updatephone.success

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.caltatia.databinding.ActivityUpdatePhoneSuccessBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.utils.addOnBackPressedListener

class UpdatePhoneSuccessActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers need only a context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, UpdatePhoneSuccessActivity::class.java)
        }
    }

    private val binding by lazy {
        ActivityUpdatePhoneSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The empty handler consumes back presses, so the user cannot step back into the update
        // flow.
        addOnBackPressedListener {
            // DISABLED
        }

        setStatusBar()

        binding.btnGoToHome.setOnClickListener {
            navigateToMain()
        }
    }

    override fun onResume() {
        super.onResume()

        mFirebaseUtils.logScreenViewEvent(
            "Update Phone Success View",
            UpdatePhoneSuccessActivity::class.java.name
        )
    }

    private fun setStatusBar() {
        // Hide the status bar and let the content extend into the display cutout
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // Cutout mode exists only from API 28; older devices get just the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, leaving MainActivity as its only entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
