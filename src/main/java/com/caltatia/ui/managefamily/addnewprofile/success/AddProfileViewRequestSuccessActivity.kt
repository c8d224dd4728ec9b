/*
 * Shows a success screen after a profile view request, with a single button that returns to the
 * main screen. onCreate binds the layout, registers an empty back handler, makes the window
 * fullscreen and wires the button. The button starts MainActivity in a fresh task and finishes
 * this screen, so the user cannot step back into the request flow.
 */
package com.caltatia.ui.managefamily.addnewprofile.success

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.caltatia.databinding.ActivityAddProfileViewRequestSuccessBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.utils.addOnBackPressedListener

class AddProfileViewRequestSuccessActivity : BaseActivity() {
    private val binding: ActivityAddProfileViewRequestSuccessBinding by lazy {
        ActivityAddProfileViewRequestSuccessBinding.inflate(layoutInflater)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, AddProfileViewRequestSuccessActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The handler body is empty, so a back press routed through it does nothing and the user
        // leaves only by the button.
        addOnBackPressedListener { }

        setStatusBar()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Add Profile View Request Success View",
            AddProfileViewRequestSuccessActivity::class.java.name
        )
    }

    private fun setStatusBar() {
        // systemUiVisibility is deprecated but still applied, so the fullscreen flag also takes
        // effect on older API levels.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices keep the default
        // cutout behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    private fun setupClickListeners() {
        binding.btnGoToHome.setOnClickListener {
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity becomes
            // its only activity and earlier screens are dropped.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                   Intent.FLAG_ACTIVITY_NEW_TASK or
                   Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }
}
