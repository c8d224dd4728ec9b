/*
 * Lists the signed-in user's family profiles and the relations reported as having viewed them, and
 * lets the user act on each entry, add a profile or pick one to hand back to the caller. onCreate
 * wires the toolbar, swipe refresh, both RecyclerViews and the view-state observer before calling
 * loadData, so every emitted state already has somewhere to render. The sub-person list is always
 * read from SessionManager, while master relations come from the success state. Edit and photo
 * screens go through resultEdit, whose RESULT_OK reloads the person. Leaving by back yields
 * RESULT_CANCELED, and picking another profile yields RESULT_OK with its id.
 */
package com.caltatia.ui.managefamily

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.custom.AOToolbar
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.PersonActionType
import com.caltatia.data.enums.PersonType
import com.caltatia.data.models.PersonRelation
import com.caltatia.databinding.ActivityManageFamilyBinding
import com.caltatia.network.responses.profileresponses.GetMasterRelationsResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.managefamily.addnewprofile.checkuser.AddNewProfileCheckUserActivity
import com.caltatia.ui.managefamily.profile.changepassword.ChangePasswordActivity
import com.caltatia.ui.managefamily.profile.changeprofilephoto.ChangeProfilePhotoActivity
import com.caltatia.ui.managefamily.profile.edit.EditProfileActivity
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.show
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.addOnBackPressedListener

class ManageFamilyActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun createIntent(context: Context) = Intent(context, ManageFamilyActivity::class.java)
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityManageFamilyBinding.inflate(layoutInflater) }
    private val viewModel: ManageFamilyViewModel by viewModels()

    private val viewedProfilesAdapter by lazy {
        ViewedProfilesAdapter(
            onSettingsClick = { showUserActionDialog(it) },
            onSubPersonClick = {
                // Picking a profile other than the current one hands its id back to the caller
                if (it.personId != SessionManager.currentPerson?.personId) {
                    // A null personId is ignored, so nothing is returned and the screen stays
                    // open.
                    it.personId?.let { personId -> returnResult(personId) }
                }
            }
        )
    }

    /**
     * Removal is never done directly from the row; it always passes through a confirmation dialog
     * first.
     */
    private val masterRelationsAdapter by lazy {
        MasterRelationsAdapter(
            onItemRemoveClick = { showRemoveMasterRelationConfirmDialog(it) }
        )
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK triggers a reload; a cancelled edit leaves the
     * lists untouched.
     */
    private val resultEdit =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.requestGetPerson()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both system back and the toolbar back button end in goBack, so the caller gets
        // RESULT_CANCELED either way.
        addOnBackPressedListener { goBack() }

        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerViews()
        setupObservers()

        binding.btnAddNewProfile.setOnClickListener { navigateToAddNewProfileCheckUser() }

        // Called last, after the observer is attached, so the loading state is seen and the
        // progress dialog is shown.
        viewModel.loadData()
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setTitle(getString(R.string.manage_family))
            onBackClick { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun setupRecyclerViews() {
        binding.rvViewedProfiles.run {
            adapter = viewedProfilesAdapter
            layoutManager = LinearLayoutManager(this@ManageFamilyActivity)
        }

        binding.rvMasterRelations.run {
            adapter = masterRelationsAdapter
            layoutManager = LinearLayoutManager(this@ManageFamilyActivity)
        }
    }

    private fun setupObservers() {
        // LoadingState opens the progress dialog and every other branch dismisses it, so each load
        // must end in one of the non-loading states.
        viewModel.getViewState.observe(this) {
            when (it) {
                is ManageFamilyViewState.LoadingState -> showProgressDialog()
                is ManageFamilyViewState.SuccessState -> {
                    dismissProgressDialog()
                    setupUI(it)
                }
                is ManageFamilyViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), it.message)
                }
                is ManageFamilyViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.warning), it.message.or(getString(R.string.an_error_occurred_warning_text)))
                }

                is ManageFamilyViewState.DeleteSuccessState -> {
                    dismissProgressDialog()
                    // After a delete only the sub-persons are re-read from SessionManager; the
                    // master relations list is left as it was.
                    setViewedProfiles()
                }
            }
        }
    }

    private fun setupUI(viewState: ManageFamilyViewState.SuccessState) {
        binding.llContent.setVisible()
        setViewedProfiles()

        // When the list is empty the adapter is not updated, so it keeps its previous items while
        // hidden behind the empty text.
        if (viewState.masterRelationsList.isNotEmpty()) {
            binding.tvEmptyInfo.setGone()
            binding.rvMasterRelations.setVisible()
            masterRelationsAdapter.updateAdapter(viewState.masterRelationsList)
        } else {
            binding.tvEmptyInfo.setVisible()
            binding.rvMasterRelations.setGone()
        }
    }

    private fun setViewedProfiles() {
        // The list comes from SessionManager, not from the view state, so it reflects whatever the
        // session currently holds.
        viewedProfilesAdapter.updateAdapter(SessionManager.getSubPersonsSorted())
    }

    private fun navigateToChangeProfilePhoto(personRelation: PersonRelation, personType: PersonType) {
        // Launched through resultEdit so a successful photo change reloads the person on return.
        resultEdit.launch(
            ChangeProfilePhotoActivity.createIntent(
                this@ManageFamilyActivity,
                personRelation.personId,
                personType
            )
        )
    }

    private fun navigateToEditProfile(personRelation: PersonRelation, personType: PersonType) {
        // Note the argument order here is type before id, the reverse of the photo screen's
        // createIntent.
        resultEdit.launch(
            EditProfileActivity.createIntent(
                this@ManageFamilyActivity,
                personType,
                personRelation.personId
            )
        )
    }

    private fun navigateToAddNewProfileCheckUser() {
        startActivity(AddNewProfileCheckUserActivity.createIntent(this@ManageFamilyActivity))
    }

    /**
     * With a null personId the dialog still appears but Yes does nothing.
     */
    private fun showDeleteConfirmDialog(personId: String?) {
        showAlertDialogTheme(
            getString(R.string.delete),
            getString(R.string.delete_dialog_sure_label_text),
            positiveButtonTitle = getString(R.string.yes),
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.no),
            onPositiveButtonClick = { personId?.let { viewModel.requestDeleteSubPerson(it) } }
        )
    }

    private fun showRemoveMasterRelationConfirmDialog(masterRelation: GetMasterRelationsResultObject?) {
        showAlertDialogTheme(
            "",
            getString(R.string.remove_saw_profile),
            positiveButtonTitle = getString(R.string.yes),
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.no),
            onPositiveButtonClick = {
                masterRelation?.personIdRel?.let { personId ->
                    viewModel.deletePersonRelation(personId)
                }
            }
        )
    }

    private fun showUserActionDialog(personRelation: PersonRelation) {
        // The person type is derived from the id, and together with whether this row is the
        // current person it decides which actions the sheet lists.
        val personType = PersonType.findPersonType(personRelation?.personId)

        SelectionBottomSheetDialog(
            title = "${personRelation?.personName} ${personRelation?.personSurname}",
            list = viewModel.getPersonTypeList(
                personType,
                personRelation?.personId == SessionManager.currentPerson?.personId
            ),
            onItemSelected = {
                when (it.id) {
                    // Selections are matched by action id; any id not handled below is silently
                    // ignored.
                    PersonActionType.CHANGE_PROFILE_PHOTO.id -> {
                        navigateToChangeProfilePhoto(personRelation, personType)
                    }

                    PersonActionType.CHANGE_PASSWORD.id -> {
                        // Started with startActivity rather than resultEdit, so returning from it
                        // does not reload the person.
                        navigateToChangePassword()
                    }

                    // Both edit and info open the same edit screen; the person type passed along
                    // decides what that screen allows.
                    PersonActionType.EDIT_PROFILE.id, PersonActionType.INFO.id -> {
                        navigateToEditProfile(personRelation, personType)
                    }

                    PersonActionType.DELETE.id -> {
                        showDeleteConfirmDialog(personRelation?.personId)
                    }
                }
            }
        ).also {
            it.show(this@ManageFamilyActivity)
        }
    }

    private fun navigateToChangePassword() {
        startActivity(
            ChangePasswordActivity.createIntent(
                this,
                isFromSettings = true
            )
        )
    }

    private fun goBack() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun returnResult(personId: String) {
        val data = Intent()
        // The caller must read the selected id under this exact key.
        data.putExtra("EXTRAS_SELECTED_PERSON_ID", personId)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onRefresh() {
        // The pull indicator is cleared at once because loading is instead signalled by the
        // progress dialog from LoadingState.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.loadData()
    }
}
