/*
 * Shows twenty family-disease checkboxes and a free-text note, prefilled from
 * HealthCardActivity.familyDiseasesList when the screen opens. Each checkbox click sends one
 * setMedicalResume call for that box's key number right away. The note is sent only when the user
 * leaves the screen through back. The key number fields link each view to its server record in
 * both directions: setupUI matches incoming records against them, and the click handlers send
 * them. apiController is created in onCreate before any handler can run.
 */
package com.caltatia.ui.healthcard.familyhistory

import android.os.Bundle
import com.caltatia.R
import com.caltatia.databinding.ActivityFamilyHistoryBinding
import com.caltatia.network.ApiController
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.HealthCardActivity
import com.caltatia.utils.addOnBackPressedListener

class FamilyHistoryActivity : BaseActivity() {
    private val binding by lazy { ActivityFamilyHistoryBinding.inflate(layoutInflater) }
    var apiController: ApiController? = null

    /**
     * Each key number is used twice: setupUI matches incoming records against it to tick the
     * matching checkbox, and that checkbox's click handler sends it back, so changing one value
     * changes both directions at once.
     */
    var motherTensionKeyNumber = 382
    var fatherTensionKeyNumber = 383
    var brotherTensionKeyNumber = 384
    var sisterTensionKeyNumber = 385

    var motherHeartKeyNumber = 386
    var fatherHeartKeyNumber = 387
    var brotherHeartKeyNumber = 388
    var sisterHeartKeyNumber = 389

    var motherCancerKeyNumber = 390
    var fatherCancerKeyNumber = 391
    var brotherCancerKeyNumber = 392
    var sisterCancerKeyNumber = 393

    var motherDiabetesKeyNumber = 394
    var fatherDiabetesKeyNumber = 395
    var brotherDiabetesKeyNumber = 396
    var sisterDiabetesKeyNumber = 397

    var motherBloodKeyNumber = 398
    var fatherBloodKeyNumber = 399
    var brotherBloodKeyNumber = 400
    var sisterBloodKeyNumber = 401

    /**
     * Key for the free-text note; unlike the checkbox keys, it is saved only in goBack.
     */
    var familyHistoryKeyNumber = 352

    /**
     * Sends the note text as it stands, even when empty, and then closes the screen. Both the
     * system back action and the toolbar arrow end up here.
     */
    private fun goBack() {
        apiController!!.setMedicalResume(
            familyHistoryKeyNumber,
            0,
            binding.edtNote.text.toString(),
            3,
            ""
        )
       finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Created before any listener is registered, so the !! in goBack and setMedicalResume
        // finds it set once handlers can fire.
        apiController = ApiController(this,this)
        addOnBackPressedListener { goBack() }
        setupToolbar()
        // Runs before the click listeners are attached. Setting isChecked in code does not trigger
        // an OnClickListener, so prefilling the boxes sends nothing to the server.
        setupUI()

        // A CheckBox toggles itself before its click listener runs, so isChecked here is the new
        // state the user just chose.
        binding.cbMotherTension.setOnClickListener {
            setMedicalResume(
                motherTensionKeyNumber,
                binding.cbMotherTension.isChecked
            )
        }
        binding.cbFatherTension.setOnClickListener {
            setMedicalResume(fatherTensionKeyNumber, binding.cbFatherTension.isChecked)
        }
        binding.cbBrotherTension.setOnClickListener {
            setMedicalResume(brotherTensionKeyNumber, binding.cbBrotherTension.isChecked)
        }
        binding.cbSisterTension.setOnClickListener {
            setMedicalResume(sisterTensionKeyNumber, binding.cbSisterTension.isChecked)
        }

        binding.cbMotherHeart.setOnClickListener {
            setMedicalResume(motherHeartKeyNumber, binding.cbMotherHeart.isChecked)
        }
        binding.cbFatherHeart.setOnClickListener {
            setMedicalResume(fatherHeartKeyNumber, binding.cbFatherHeart.isChecked)
        }
        binding.cbBrotherHeart.setOnClickListener {
            setMedicalResume(brotherHeartKeyNumber, binding.cbBrotherHeart.isChecked)
        }
        binding.cbSisterHeart.setOnClickListener {
            setMedicalResume(sisterHeartKeyNumber, binding.cbSisterHeart.isChecked)
        }

        binding.cbMotherCancer.setOnClickListener {
            setMedicalResume(motherCancerKeyNumber, binding.cbMotherCancer.isChecked)
        }
        binding.cbFatherCancer.setOnClickListener {
            setMedicalResume(fatherCancerKeyNumber, binding.cbFatherCancer.isChecked)
        }
        binding.cbBrotherCancer.setOnClickListener {
            setMedicalResume(brotherCancerKeyNumber, binding.cbBrotherCancer.isChecked)
        }
        binding.cbSisterCancer.setOnClickListener {
            setMedicalResume(sisterCancerKeyNumber, binding.cbSisterCancer.isChecked)
        }

        binding.cbMotherDiabetes.setOnClickListener {
            setMedicalResume(motherDiabetesKeyNumber, binding.cbMotherDiabetes.isChecked)
        }
        binding.cbFatherDiabetes.setOnClickListener {
            setMedicalResume(fatherDiabetesKeyNumber, binding.cbFatherDiabetes.isChecked)
        }
        binding.cbBrotherDiabetes.setOnClickListener {
            setMedicalResume(brotherDiabetesKeyNumber, binding.cbBrotherDiabetes.isChecked)
        }
        binding.cbSisterDiabetes.setOnClickListener {
            setMedicalResume(sisterDiabetesKeyNumber, binding.cbSisterDiabetes.isChecked)
        }

        binding.cbMotherBlood.setOnClickListener {
            setMedicalResume(motherBloodKeyNumber, binding.cbMotherBlood.isChecked)
        }
        binding.cbFatherBlood.setOnClickListener {
            setMedicalResume(fatherBloodKeyNumber, binding.cbFatherBlood.isChecked)
        }
        binding.cbBrotherBlood.setOnClickListener {
            setMedicalResume(brotherBloodKeyNumber, binding.cbBrotherBlood.isChecked)
        }
        binding.cbSisterBlood.setOnClickListener {
            setMedicalResume(sisterBloodKeyNumber, binding.cbSisterBlood.isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from another screen, not only on the first
        // open.
        mFirebaseUtils.logScreenViewEvent("Health Card Diseases in Family View", this::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.family_history))
            // Routing through the dispatcher makes the toolbar arrow reach the listener registered
            // in onCreate, so it saves the note just like the system back action.
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupUI() {

        // Records whose keyNumber matches no branch are skipped. The branches compare against var
        // fields, so if two fields ever hold the same number, the first matching branch wins.
        HealthCardActivity.familyDiseasesList.forEach { element ->
            val value = if (element.keyValue == "E") true else false

            when (element.keyNumber) {
                motherTensionKeyNumber -> binding.cbMotherTension.isChecked = value
                fatherTensionKeyNumber -> binding.cbFatherTension.isChecked = value
                brotherTensionKeyNumber -> binding.cbBrotherTension.isChecked = value
                sisterTensionKeyNumber -> binding.cbSisterTension.isChecked = value

                motherHeartKeyNumber -> binding.cbMotherHeart.isChecked = value
                fatherHeartKeyNumber -> binding.cbFatherHeart.isChecked = value
                brotherHeartKeyNumber -> binding.cbBrotherHeart.isChecked = value
                sisterHeartKeyNumber -> binding.cbSisterHeart.isChecked = value

                motherCancerKeyNumber -> binding.cbMotherCancer.isChecked = value
                fatherCancerKeyNumber -> binding.cbFatherCancer.isChecked = value
                brotherCancerKeyNumber -> binding.cbBrotherCancer.isChecked = value
                sisterCancerKeyNumber -> binding.cbSisterCancer.isChecked = value

                motherDiabetesKeyNumber -> binding.cbMotherDiabetes.isChecked = value
                fatherDiabetesKeyNumber -> binding.cbFatherDiabetes.isChecked = value
                brotherDiabetesKeyNumber -> binding.cbBrotherDiabetes.isChecked = value
                sisterDiabetesKeyNumber -> binding.cbSisterDiabetes.isChecked = value

                motherBloodKeyNumber -> binding.cbMotherBlood.isChecked = value
                fatherBloodKeyNumber -> binding.cbFatherBlood.isChecked = value
                brotherBloodKeyNumber -> binding.cbBrotherBlood.isChecked = value
                sisterBloodKeyNumber -> binding.cbSisterBlood.isChecked = value

                familyHistoryKeyNumber -> {
                    // A null or empty note leaves the field's current text in place instead of
                    // clearing it.
                    if (!element.keyValue.isNullOrEmpty())
                        binding.edtNote.setText(element.keyValue)
                }
            }
        }

    }

    private fun setMedicalResume(keyNumber: Int, value: Boolean) {
        // Sends "E" for a checked box and "H" for an unchecked one, the same strings setupUI reads
        // back. The 0, 3 and "" arguments match the ones goBack passes.
        apiController!!.setMedicalResume(keyNumber, 0, if (value) "E" else "H", 3, "")
    }

}
