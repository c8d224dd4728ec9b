/*
 * Final screen of registration: full-screen, with back presses routed to an empty handler and a
 * single button that leads home. Choosing that button starts MainActivity as the only activity in
 * a fresh task, so the registration screens cannot be reached again with back.
 */
package com.caltatia.ui.account.register.success

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.caltatia.databinding.ActivityRegisterSuccessBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.utils.addOnBackPressedListener

class RegisterSuccessActivity : BaseActivity() {

    private val binding by lazy {
        ActivityRegisterSuccessBinding.inflate(layoutInflater)
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, RegisterSuccessActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        addOnBackPressedListener {}
        setStatusBar()
        binding.btnGoToHome.setOnClickListener { navigateToMain() }
    }

    /**
     * Runs on every resume, so returning to this screen logs the screen view again.
     */
    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Register Success View",
            RegisterSuccessActivity::class.java.name
        )
    }

    private fun setStatusBar() {
        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar for this window.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the fullscreen
        // flag alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK works only together with NEW_TASK; the pair empties the current task, so
        // MainActivity becomes its root.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        // Finishing here keeps this screen out of the back stack.
        finish()
    }
}
