/*
 * Lets the user mark five allergy categories (insect, drug, seasonal, food, other), each with a
 * tappable label and a checkbox. On creation, boxes are pre-checked from
 * HealthCardActivity.allergyList, and each matched entry's item id is kept in a per-category
 * field. Checking a box records the category in allergyType, calls apiController.getMaxFormItem
 * and opens a comment dialog whose OK sends setMedicalResume, while unchecking passes the stored
 * id to viewModel.requestDelete. Tapping a checked label asks the view model for its description,
 * and the view state observer drives the progress dialog, the detail dialog and the alerts.
 */
package com.caltatia.ui.healthcard.allergies

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.application.SharedVariables
import com.caltatia.databinding.ActivityAllergiesBinding
import com.caltatia.network.ApiController
import com.caltatia.network.RemoteDataSource
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.healthcard.HealthCardActivity
import com.caltatia.utils.AutoDisposable
import com.caltatia.utils.or
import com.caltatia.utils.showAlertDialogTheme

class AllergiesActivity : BaseActivity(), View.OnClickListener {
    private val binding by lazy { ActivityAllergiesBinding.inflate(layoutInflater) }
    private lateinit var apiController: ApiController
    private val autoDisposable = AutoDisposable()
    /**
     * Holds 0 until a checkbox is checked, then 1 insect, 2 drug, 3 seasonal, 4 food or 5 other;
     * the comment dialog's OK and cancel handlers branch on it, and it keeps the last checked
     * category.
     */
    private var allergyType = 0
    /**
     * These per-category ids stay 0 until getAllergy or the comment dialog's OK fills them, and
     * the unchecking branch of onClick passes them to requestDelete.
     */
    private var itemIdInsect = 0
    private var itemIdDrug = 0
    private var itemIdSeasonal = 0
    private var itemIdFood = 0
    private var itemIdOther = 0
    private var remoteDataSource: RemoteDataSource? = null
    private val viewModel: AllergiesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        remoteDataSource = RemoteDataSource()
        // Binding to the lifecycle lets the AutoDisposable follow this activity's lifecycle
        // without manual teardown here.
        autoDisposable.bindTo(lifecycle)
        setupToolbar()
        setupObservers()
        binding.insect.setOnClickListener(this)
        binding.checkInsect.setOnClickListener(this)
        binding.drug.setOnClickListener(this)
        binding.checkDrug.setOnClickListener(this)
        binding.seasonal.setOnClickListener(this)
        binding.checkSeasonal.setOnClickListener(this)
        binding.food.setOnClickListener(this)
        binding.checkFood.setOnClickListener(this)
        binding.other.setOnClickListener(this)
        binding.checkOther.setOnClickListener(this)
        // It is assigned after the listeners are attached, which works because click callbacks run
        // on the main thread only after onCreate returns.
        apiController = ApiController(this, this)
        getAllergy()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Health Card Allergies View", AllergiesActivity::class.java.name)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {

            setTitle(getString(R.string.allergies))
            onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupObservers() {
        // Every state except LoadingState dismisses the progress dialog; a SuccessState with a
        // null description just dismisses it and shows nothing more.
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is AllergiesViewState.LoadingState -> {
                    showProgressDialog()
                }
                is AllergiesViewState.SuccessState -> {
                    dismissProgressDialog()
                    state.description?.let { showDetailDialog(it) }
                }
                is AllergiesViewState.DeleteSuccessState -> {
                    dismissProgressDialog()
                }
                is AllergiesViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                }
                is AllergiesViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.warning),state.message.or(getString(R.string.an_error_occurred_warning_text)))
                }
            }
        }
    }

    /**
     * Matching compares keyValue with the current locale's strings. For example, an entry whose
     * keyValue equals getString(R.string.drug) with itemId 42 sets itemIdDrug to 42 and checks
     * checkDrug. An empty list leaves every box unchecked and every id at 0, and for duplicate
     * keys the last entry wins. Setting isChecked here does not fire the click listeners, so no
     * dialog or delete is triggered.
     */
    private fun getAllergy() {
        // Sağlık kartında kayıtlı alerjileri işaretle
        if (HealthCardActivity.allergyList.isNotEmpty()) {
            for (hrModel in HealthCardActivity.allergyList) {
                if (hrModel.keyValue == getString(R.string.insect)) {
                    itemIdInsect = hrModel.itemId
                    binding.checkInsect.isChecked = true
                }
                if (hrModel.keyValue == getString(R.string.drug)) {
                    itemIdDrug = hrModel.itemId
                    binding.checkDrug.isChecked = true
                }
                if (hrModel.keyValue == getString(R.string.seasonal)) {
                    itemIdSeasonal = hrModel.itemId
                    binding.checkSeasonal.isChecked = true
                }
                if (hrModel.keyValue == getString(R.string.food)) {
                    itemIdFood = hrModel.itemId
                    binding.checkFood.isChecked = true
                }
                if (hrModel.keyValue == getString(R.string.other)) {
                    itemIdOther = hrModel.itemId
                    binding.checkOther.isChecked = true
                }
            }
        }
    }

    private fun showDetailDialog(alerji: String) {
        // Dialog içinde detay göster
        val detail = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        // The dialog uses a translucent, title-less theme, and its only button closes it.
        val li = layoutInflater
        val view = li.inflate(R.layout.dialog_alerji_detay, null)
        val alerjiDetay: TextView = view.findViewById(R.id.alerji_detay)
        val alerjiButton: Button = view.findViewById(R.id.alerjiButton)
        alerjiDetay.text = alerji
        alerjiButton.setOnClickListener { detail.dismiss() }
        detail.setContentView(view)
        detail.show()
    }

    /**
     * A new dialog is built on every call, and it reads allergyType only when OK is pressed or the
     * dialog is cancelled.
     */
    private fun showCommentDialog() {
        val comment = Dialog(
            this
        )
        val li = layoutInflater
        val view = li.inflate(R.layout.dialog_comment, null)
        val btnOk = view.findViewById<Button>(R.id.btnOk)
        val txtComment = view.findViewById<EditText>(R.id.txtComment)
        btnOk.setOnClickListener {
            when (allergyType) {
                // In each branch, also copies SharedVariables.itemId into that category's id field
                // and passes the same value on. The value is whatever SharedVariables.itemId holds
                // when OK is pressed, not when getMaxFormItem was called.
                1 -> apiController.setMedicalResume(
                    1353,
                    SharedVariables.itemId.also { itemIdInsect = it },
                    getString(R.string.insect),
                    3,
                    txtComment.text.toString()
                )
                2 -> apiController.setMedicalResume(
                    1353,
                    SharedVariables.itemId.also { itemIdDrug = it },
                    getString(R.string.drug),
                    3,
                    txtComment.text.toString()
                )
                3 -> apiController.setMedicalResume(
                    1353,
                    SharedVariables.itemId.also { itemIdSeasonal = it },
                    getString(R.string.seasonal),
                    3,
                    txtComment.text.toString()
                )
                4 -> apiController.setMedicalResume(
                    1353,
                    SharedVariables.itemId.also { itemIdFood = it },
                    getString(R.string.food),
                    3,
                    txtComment.text.toString()
                )
                5 -> apiController.setMedicalResume(
                    1353,
                    SharedVariables.itemId.also { itemIdOther = it },
                    getString(R.string.other),
                    3,
                    txtComment.text.toString()
                )
            }
            // dismiss() does not invoke the cancel listener, so after OK the checkbox stays
            // checked.
            comment.dismiss()
        }
        // Cancelling by back press or an outside touch unchecks the box for the pending category,
        // so a category saved without a comment is not shown as checked.
        comment.setOnCancelListener {
            when (allergyType) {
                1 -> binding.checkInsect.isChecked = false
                2 -> binding.checkDrug.isChecked = false
                3 -> binding.checkSeasonal.isChecked = false
                4 -> binding.checkFood.isChecked = false
                5 -> binding.checkOther.isChecked = false
            }
        }
        comment.setContentView(view)
        comment.setTitle(getString(R.string.enter_a_description))
        comment.show()
    }

    /**
     * For a checkbox, the state has already been toggled by the time onClick runs, so isChecked is
     * the new state. Checked means the user wants to add the category, and unchecked means they
     * want to remove it. A label tap requests the description only when its box is checked;
     * otherwise it does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.insect -> if (binding.checkInsect.isChecked) viewModel.requestGetMedicalResume(getString(R.string.insect))
            R.id.drug -> if (binding.checkDrug.isChecked) viewModel.requestGetMedicalResume(getString(R.string.drug))
            R.id.seasonal -> if (binding.checkSeasonal.isChecked) viewModel.requestGetMedicalResume(getString(R.string.seasonal))
            R.id.food -> if (binding.checkFood.isChecked) viewModel.requestGetMedicalResume(getString(R.string.food))
            R.id.other -> if (binding.checkOther.isChecked) viewModel.requestGetMedicalResume(getString(R.string.other))
            R.id.checkInsect -> if (binding.checkInsect.isChecked) {
                allergyType = 1
                // getMaxFormItem is started before the dialog opens, so it has time to run while
                // the user types the comment.
                apiController.getMaxFormItem()
                showCommentDialog()
            } else {
                viewModel.requestDelete(itemIdInsect)
            }
            R.id.checkDrug -> if (binding.checkDrug.isChecked) {
                allergyType = 2
                apiController.getMaxFormItem()
                showCommentDialog()
            } else {
                viewModel.requestDelete(itemIdDrug)
            }
            R.id.checkSeasonal -> if (binding.checkSeasonal.isChecked) {
                allergyType = 3
                apiController.getMaxFormItem()
                showCommentDialog()
            } else {
                viewModel.requestDelete(itemIdSeasonal)
            }
            R.id.checkFood -> if (binding.checkFood.isChecked) {
                allergyType = 4
                apiController.getMaxFormItem()
                showCommentDialog()
            } else {
                viewModel.requestDelete(itemIdFood)
            }
            R.id.checkOther -> if (binding.checkOther.isChecked) {
                allergyType = 5
                apiController.getMaxFormItem()
                showCommentDialog()
            } else {
                viewModel.requestDelete(itemIdOther)
            }
        }
    }
}
