/*
 * Shows a form for a disease name and a date and sends both values through ApiController as two
 * medical-resume entries. onCreate inflates the binding, wires the toolbar, date picker and Add
 * button, then calls getMaxFormItem. Tapping Add runs isInputsValid first, and only if both fields
 * are filled do the two setMedicalResume calls go out, one after the other, each with
 * SharedVariables.itemId.
 */
package com.caltatia.ui.healthcard.riskfactors.add

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.caltatia.R
import com.caltatia.application.SharedVariables
import com.caltatia.databinding.ActivityAddRiskFactorBinding
import com.caltatia.network.ApiController
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.generic.GenericDatePickerDialog
import com.caltatia.utils.FirebaseUtils
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.show

class AddRiskFactorActivity : BaseActivity() {

    private val binding by lazy {
        ActivityAddRiskFactorBinding.inflate(layoutInflater)
    }

    private val apiController by lazy {
        ApiController(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // This must be assigned here because onResume logs through mFirebaseUtils right after
        // onCreate, and it would not yet be set otherwise.
        mFirebaseUtils = FirebaseUtils(this)
        binding.edtDiseasesName.requestFocus()
        binding.edtDate.setSafeOnClickListener {
            // The picker is given the date field itself, so the chosen date is written into the
            // field that validation later reads.
            GenericDatePickerDialog(binding.edtDate).show(this)
        }
        binding.btnAdd.setOnClickListener {
            addMedicalResume()
        }
        apiController.getMaxFormItem()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.add_disease))
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Add Disease View", AddRiskFactorActivity::class.java.name)
    }

    private fun addMedicalResume() {
        // If either field is empty, neither request is sent, so one entry is never saved without
        // the other.
        if (isInputsValid()) {
            with(apiController) {
                setMedicalResume(
                    1354,
                    SharedVariables.itemId,
                    binding.edtDiseasesName.text.toString(),
                    1,
                    ""
                )
                // This call is made straight after the first one without waiting for its result.
                setMedicalResume(
                    6912,
                    SharedVariables.itemId,
                    binding.edtDate.text.toString(),
                    2,
                    ""
                )
            }
        }
    }

    private fun isInputsValid(): Boolean {
        // No trimming is done, so a name of only spaces passes; the method returns at the first
        // empty field, so only one toast appears per tap.
        if (TextUtils.isEmpty(binding.edtDiseasesName.text.toString())) {
            Toast.makeText(
                applicationContext,
                getString(R.string.please_enter_disease_name),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        if (TextUtils.isEmpty(binding.edtDate.text.toString())) {
            Toast.makeText(
                applicationContext,
                getString(R.string.please_select_date),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        return true
    }
}
