/*
 * Shows a person's risk-factor entries on two lists and five checkboxes, and sends each change to
 * RiskFactorsViewModel through requestSetMedicalResume or requestDelete. Its data comes from the
 * static lists in HealthCardActivity (personDiseasesList and personDiseasesDateList), which this
 * screen reads and also edits. onCreate wires the views and observers, then asks the view model
 * for the medical resume. The view model answers through getViewState, and the observer turns each
 * state into a progress dialog, an alert, an adapter refresh or a list removal. Choices made in
 * the dialogs and the add button call finish() on this screen after sending their request.
 */
package com.caltatia.ui.healthcard.riskfactors

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltatia.R
import com.caltatia.data.models.DiseasesModel
import com.caltatia.data.models.MedicalResumeModel
import com.caltatia.data.models.PersonDiseases
import com.caltatia.databinding.ActivityRiskFactorsBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.HealthCardActivity
import com.caltatia.ui.healthcard.riskfactors.add.AddRiskFactorActivity
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.listener.DiseasesItemListener

class RiskFactorsActivity : BaseActivity(), DiseasesItemListener {

    private val binding by lazy { ActivityRiskFactorsBinding.inflate(layoutInflater) }
    private val viewModel: RiskFactorsViewModel by viewModels()
    /**
     * The adapter hands back the tapped item and its position. The delete request works out its
     * own index from the shared list when the user confirms, so the position passed here is never
     * used.
     */
    private val diseasesListAdapter by lazy { DiseasesListAdapter { personDiseases, position ->
        showDeleteConfirmDialog(personDiseases, position)
    }
    }
    /**
     * Passes this activity as the DiseasesItemListener, so row title taps, alcohol toggles and
     * plus/minus taps come back to the overrides at the end of the class.
     */
    private val diseasesAdapter by lazy { DiseasesAdapter(this) }

    companion object {
        @JvmField
        var medicalResumeModels: MutableList<MedicalResumeModel>? = null

        /**
         * Lives in the companion so it outlives a single activity instance. A new instance
         * observing the same LiveData gets the last DeleteSuccessState delivered again, and
         * comparing against this reference stops that one state from removing a second entry.
         */
        private var lastHandledDeleteState: RiskFactorsViewState.DeleteSuccessState? = null
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        setupToolbar()
        setupRecyclerViews()
        setupObservers()
        // Resets the shared list before the resume request is sent, so nothing from an earlier
        // visit carries over.
        medicalResumeModels = mutableListOf()
        viewModel.requestGetMedicalResume(true)
        // Runs after setupObservers. Inside setupCheckBoxes the initial checked states are set
        // before the change listeners are attached, so filling in the boxes sends no requests.
        setupCheckBoxes()
        
        binding.btnAdd.setOnClickListener {
            navigateToAddRiskFactor()
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Health Card Diseases View", RiskFactorsActivity::class.java.name)
        // Rebuilds the list from the shared HealthCardActivity lists every time the screen comes
        // back into view, because another screen may have changed them in the meantime.
        setList()
    }
    
    private fun setupToolbar() {
        binding.toolbar.apply {
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
            setTitle(getString(R.string.my_risk_factors))
        }
    }
    
    private fun setupRecyclerViews() {
        binding.rvDiseases.apply {
            adapter = diseasesAdapter
            layoutManager = LinearLayoutManager(context)
        }
        
        binding.rvDiseasesTwo.apply {
            adapter = diseasesListAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
    
    private fun setupObservers() {
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is RiskFactorsViewState.LoadingState -> showProgressDialog()
                is RiskFactorsViewState.SuccessState -> dismissProgressDialog()
                is RiskFactorsViewState.GetItemsKeyState -> {
                    dismissProgressDialog()
                    // Only the top list (rvDiseases) is filled from this state. The lower list is
                    // filled by setList from the shared lists.
                    diseasesAdapter.updateAdapter(viewState.list)
                }
                is RiskFactorsViewState.DeleteSuccessState -> {
                    dismissProgressDialog()
                    // Compares by reference (!==), not by equality, so two separate deletes that
                    // carry the same position are both applied.
                    if (viewState !== lastHandledDeleteState) {
                        lastHandledDeleteState = viewState
                        // Removes the entry at the index that showDeleteConfirmDialog found with
                        // indexOf when the user confirmed.
                        HealthCardActivity.personDiseasesList.removeAt(viewState.position)
                    }
                    // Called even when the state was already handled, so a redelivered state still
                    // redraws the list from the current shared data.
                    setList()
                }
                is RiskFactorsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), viewState.message)
                }
                is RiskFactorsViewState.WarningState -> {
                    dismissProgressDialog()
                    // Passes the generic warning text to the or helper as the alternative to the
                    // message carried in the state.
                    showAlertDialogTheme(getString(R.string.warning), viewState.message
                        .or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }
    
    private fun setupCheckBoxes() {
        // For each entry whose keyNumber matches a checkbox, "E" checks the box and "H" clears it.
        // Any other value leaves the box unchanged. If one key appears more than once, the last
        // matching entry decides, and keys with no entry leave their box at its layout default.
        for (i in 0 until HealthCardActivity.personDiseasesList.size) {
            when (HealthCardActivity.personDiseasesList[i].keyNumber) {
                442 -> {
                    when (HealthCardActivity.personDiseasesList[i].keyValue) {
                        "E" -> binding.cbHighTension.isChecked = true
                        "H" -> binding.cbHighTension.isChecked = false
                    }
                }
                443 -> {
                    when (HealthCardActivity.personDiseasesList[i].keyValue) {
                        "E" -> binding.cbHeart.isChecked = true
                        "H" -> binding.cbHeart.isChecked = false
                    }
                }
                444 -> {
                    when (HealthCardActivity.personDiseasesList[i].keyValue) {
                        "E" -> binding.cbCancer.isChecked = true
                        "H" -> binding.cbCancer.isChecked = false
                    }
                }
                445 -> {
                    when (HealthCardActivity.personDiseasesList[i].keyValue) {
                        "E" -> binding.cbDiabetes.isChecked = true
                        "H" -> binding.cbDiabetes.isChecked = false
                    }
                }
                446 -> {
                    when (HealthCardActivity.personDiseasesList[i].keyValue) {
                        "E" -> binding.cbBloodDisease.isChecked = true
                        "H" -> binding.cbBloodDisease.isChecked = false
                    }
                }
            }
        }
        
        // Every box follows the same pattern: it sends its own key, the value 0, "E" or "H", and
        // an empty text. For example, ticking cbCancer sends (444, 0, "E", ""), and clearing it
        // sends (444, 0, "H", "").
        binding.cbHighTension.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbHighTension.isChecked = true
                viewModel.requestSetMedicalResume(442, 0, "E", "")
            } else {
                binding.cbHighTension.isChecked = false
                viewModel.requestSetMedicalResume(442, 0, "H", "")
            }
        }
        
        binding.cbCancer.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbCancer.isChecked = true
                viewModel.requestSetMedicalResume(444, 0, "E", "")
            } else {
                binding.cbCancer.isChecked = false
                viewModel.requestSetMedicalResume(444, 0, "H", "")
            }
        }
        
        binding.cbDiabetes.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbDiabetes.isChecked = true
                viewModel.requestSetMedicalResume(445, 0, "E", "")
            } else {
                binding.cbDiabetes.isChecked = false
                viewModel.requestSetMedicalResume(445, 0, "H", "")
            }
        }
        
        binding.cbHeart.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbHeart.isChecked = true
                viewModel.requestSetMedicalResume(443, 0, "E", "")
            } else {
                binding.cbHeart.isChecked = false
                viewModel.requestSetMedicalResume(443, 0, "H", "")
            }
        }
        
        binding.cbBloodDisease.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbBloodDisease.isChecked = true
                viewModel.requestSetMedicalResume(446, 0, "E", "")
            } else {
                binding.cbBloodDisease.isChecked = false
                viewModel.requestSetMedicalResume(446, 0, "H", "")
            }
        }
    }
    
    /**
     * Opens a dialog that can't be cancelled, so only its buttons close it. OK sends key 449 with
     * the row's value and name plus the typed text, then closes the activity. Cancel only closes
     * the dialog.
     */
    private fun showJobDialog(value: Int, name: String) {
        val mDialog = Dialog(this).apply {
            setContentView(R.layout.dialog_edit_job)
            // The !! assumes the dialog already has a window, which it does once setContentView
            // has been called on it.
            window!!.apply {
                setLayout(WRAP_CONTENT, WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
            setCancelable(false)
        }
        
        val edtJob = mDialog.findViewById<EditText>(R.id.edtJob)
        val btnCancel = mDialog.findViewById<Button>(R.id.btnCancel)
        val btnOk = mDialog.findViewById<Button>(R.id.btnOk)
        
        with(mDialog) {
            btnCancel.setOnClickListener {
                dismiss()
            }
            
            btnOk.setOnClickListener {
                val text = edtJob.text.toString()
                viewModel.requestSetMedicalResume(449, value, name, text)
                dismiss()
                finish()
            }
            show()
        }
    }
    
    /**
     * Each of the four answer buttons sends key 361 with the row's value and name and that
     * button's fixed text, then closes the dialog and finishes the activity. Only Cancel keeps the
     * user on this screen.
     */
    private fun showSmokingDialog(value: Int, name: String) {
        val mDialog = Dialog(this).apply {
            setContentView(R.layout.dialog_smoking)
            window!!.apply {
                setLayout(WRAP_CONTENT, WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
            setCancelable(false)
        }
        
        val btnNever = mDialog.findViewById<Button>(R.id.btnNever)
        val btnLessThanTwentyPerDay = mDialog.findViewById<Button>(R.id.btnLessThanTwentyPerDay)
        val btnMoreThanTwentyPerDay = mDialog.findViewById<Button>(R.id.btnMoreThanTwentyPerDay)
        val btnFormerSmoker = mDialog.findViewById<Button>(R.id.btnFormerSmoker)
        val btnCancel = mDialog.findViewById<Button>(R.id.btnCancel)
        
        with(mDialog) {
            btnNever.setOnClickListener {
                viewModel.requestSetMedicalResume(361, value, name, "Hiç Kullanmadım")
                dismiss()
                finish()
            }
            
            btnLessThanTwentyPerDay.setOnClickListener {
                viewModel.requestSetMedicalResume(361, value, name, "Günde 20den az")
                dismiss()
                finish()
            }
            
            btnMoreThanTwentyPerDay.setOnClickListener {
                viewModel.requestSetMedicalResume(361, value, name, "Günde 20den fazla")
                dismiss()
                finish()
            }
            
            btnFormerSmoker.setOnClickListener {
                viewModel.requestSetMedicalResume(361, value, name, "Eskiden kullandım")
                dismiss()
                finish()
            }
            
            btnCancel.setOnClickListener {
                dismiss()
            }
            
            show()
        }
    }
    
    /**
     * Works the same way as the smoking dialog, but under key 448 with two fixed answer texts.
     */
    private fun showMaritalStatusDialog(value: Int, name: String) {
        val mDialog = Dialog(this).apply {
            setContentView(R.layout.dialog_marital_status)
            window!!.apply {
                setLayout(WRAP_CONTENT, WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
            setCancelable(false)
        }
        
        val btnMarried = mDialog.findViewById<Button>(R.id.btnMarried)
        val btnSingle = mDialog.findViewById<Button>(R.id.btnSingle)
        val btnCancel = mDialog.findViewById<Button>(R.id.btnCancel)
        
        with(mDialog) {
            btnCancel.setOnClickListener {
                dismiss()
            }
            
            btnMarried.setOnClickListener {
                viewModel.requestSetMedicalResume(448, value, name, "Evli")
                dismiss()
                finish()
            }
            
            btnSingle.setOnClickListener {
                viewModel.requestSetMedicalResume(448, value, name, "Bekar")
                dismiss()
                finish()
            }
            
            show()
        }
    }
    
    /**
     * Hands both shared lists to the lower adapter together, so it can match each entry with its
     * date list.
     */
    private fun setList() {
        diseasesListAdapter.updateAdapter(
            HealthCardActivity.personDiseasesList,
            HealthCardActivity.personDiseasesDateList
        )
    }
    
    /**
     * The delete only happens on the positive button. The index is looked up with indexOf when the
     * user taps yes, so it matches the list as it is at that moment.
     */
    private fun showDeleteConfirmDialog(personDiseases: PersonDiseases, position: Int) {
        showAlertDialogTheme(
            title = getString(R.string.delete),
            message = getString(R.string.delete_dialog_sure_label_text),
            isCancelable = true,
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.no),
            positiveButtonTitle = getString(R.string.yes),
            onPositiveButtonClick = {
                viewModel.requestDelete(personDiseases.itemId, HealthCardActivity.personDiseasesList.indexOf(personDiseases))
            }
        )
    }
    
    /**
     * Calling finish() removes this instance from the back stack, so the add screen starts without
     * this one under it.
     */
    private fun navigateToAddRiskFactor() {
        startActivity(Intent(this, AddRiskFactorActivity::class.java))
        finish()
    }
    
    // DiseasesItemListener implementation
    override fun onTitleClicked(model: DiseasesModel) {
        // Only rows whose value is 361, 448 or 449 open a dialog. A tap on any other title does
        // nothing.
        when (model.value) {
            361 -> showSmokingDialog(model.value, model.name)
            448 -> showMaritalStatusDialog(model.value, model.name)
            449 -> showJobDialog(model.value, model.name)
        }
    }
    
    override fun onAlcoholCheckChanged(model: DiseasesModel, isChecked: Boolean) {
        // Alcohol always uses key 363 and encodes the checkbox as "E" or "H" in the text argument,
        // the same codes the checkboxes use above.
        viewModel.requestSetMedicalResume(363, model.value, model.name, if (isChecked) "E" else "H")
    }
    
    override fun onPlusClicked(model: DiseasesModel, count: String) {
        // model.value is passed as both the key and the value, and the count text comes from the
        // adapter unchanged.
        viewModel.requestSetMedicalResume(model.value, model.value, model.name, count)
    }
    
    override fun onMinusClicked(model: DiseasesModel, count: String) {
        // This is the same call as onPlusClicked. Whether the count went up or down is decided by
        // the adapter before it calls back here.
        viewModel.requestSetMedicalResume(model.value, model.value, model.name, count)
    }
}
