/*
 * Displays a doctor's note that the caller passes in as a string extra, with a toolbar back arrow
 * and an OK button that both close the screen the same way. Callers should launch it through
 * createIntent so the extra key matches the one onCreate reads, and onResume logs a screen view on
 * every return to the foreground, not just the first.
 */
package com.caltatia.ui.appointments.doctornote

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.caltatia.R
import com.caltatia.custom.AOToolbar
import com.caltatia.databinding.ActivityDoctorNoteBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra

class DoctorNoteActivity : BaseActivity() {

    companion object {
        private const val EXTRAS_DOCTOR_NOTE = "EXTRAS_DOCTOR_NOTE"
        fun createIntent(context: Context, doctorNote: String) : Intent {
            return Intent(context, DoctorNoteActivity::class.java).apply {
                putExtra(EXTRAS_DOCTOR_NOTE, doctorNote)
            }
        }
    }

    /**
     * Inflated on first access; onCreate triggers that through setContentView before any view is
     * touched.
     */
    private val binding: ActivityDoctorNoteBinding by lazy {
        ActivityDoctorNoteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        binding.tvDoctorNote.text = intent.getDataExtra<String>(EXTRAS_DOCTOR_NOTE)
        binding.btnOK.setOnClickListener {
            // Going through the dispatcher makes OK behave like a system back press, so any
            // registered back callbacks still run.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Doctor Note View", DoctorNoteActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.doctor_note))
        binding.toolbar.onBackClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

}
