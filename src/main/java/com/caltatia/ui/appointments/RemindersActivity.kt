/*
 * A fixed screen with a toolbar title and a continue button. Both the button and the toolbar's
 * back action go through onBackPressedDispatcher, so each closes the screen the way a system back
 * would. createIntent needs no extras, and each resume logs the screen view.
 */
package com.caltatia.ui.appointments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.caltatia.R
import com.caltatia.databinding.ActivityRemindersBinding
import com.caltatia.ui.base.BaseActivity

/** What to have ready before a video call appointment. */
class RemindersActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RemindersActivity::class.java)
        }
    }

    private val binding: ActivityRemindersBinding by lazy {
        ActivityRemindersBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // Continue does not move forward; it returns to the caller just as back does.
        binding.btnContinue.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Pre Appointment Information View", RemindersActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.pre_appointment_information))
        binding.toolbar.onBackClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
