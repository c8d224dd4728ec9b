/*
 * Lets the user view, replace or delete a person's profile photo. onCreate copies the person id
 * and type from the launching intent into the view model before the toolbar and photo are set up,
 * since both read that state. Glide loads the current photo, and its callbacks record whether a
 * photo exists; that flag picks the actions the edit sheet offers. A picked or captured image is
 * shown at once and its path is stored in the view model. Save or delete then asks the view model
 * to send the update, and its view states drive the progress dialog, alerts, or finishing with
 * RESULT_OK.
 */
package com.caltatia.ui.managefamily.profile.changeprofilephoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.enums.ChangeProfilePersonType
import com.caltatia.data.enums.ChangeProfilePhotoActionType
import com.caltatia.data.enums.PersonType
import com.caltatia.databinding.ActivityChangeProfilePhotoBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.or
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.caltatia.utils.showWithCondition
import com.caltatia.utils.helper.ProfilePhotoHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.dhaval2404.imagepicker.ImagePicker

class ChangeProfilePhotoActivity : BaseActivity() {

    private val viewModel by viewModels<ChangeProfilePhotoViewModel>()

    private val binding by lazy { ActivityChangeProfilePhotoBinding.inflate(layoutInflater) }
    /**
     * Stays false until Glide reports a loaded image, so opening the sheet before the load
     * finishes offers the no-photo action list.
     */
    private var isPhotoAvailable = false

    companion object {
        private const val EXTRAS_DATA_PERSON_ID = "EXTRAS_DATA_PERSON_ID"
        private const val EXTRAS_DATA_PERSON_TYPE = "EXTRAS_DATA_PERSON_TYPE"

        /**
         * personId may be null; the same extra feeds both the session lookup and the selected user
         * person id in onCreate.
         */
        fun createIntent(context: Context, personId: String?, personType: PersonType): Intent {
            return Intent(context, ChangeProfilePhotoActivity::class.java).apply {
                putExtra(EXTRAS_DATA_PERSON_ID, personId)
                putExtra(EXTRAS_DATA_PERSON_TYPE, personType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A null id becomes an empty string only for the SessionManager lookup; the next line
        // passes the raw, possibly null id.
        viewModel.updateSelectedPerson(SessionManager.getSubPerson(intent.getDataExtra<String?>(EXTRAS_DATA_PERSON_ID).orEmpty()))
        viewModel.updateSelectedUserPersonId(intent.getDataExtra(EXTRAS_DATA_PERSON_ID))
        viewModel.updateSettingsPersonType(intent.getDataExtra(EXTRAS_DATA_PERSON_TYPE))

        setupToolbar()
        setupObservers()
        setupPhoto()

        binding.ivProfilePhoto.setOnClickListener { showEditDialog() }
        binding.btnSave.setOnClickListener { save() }
    }

    private fun setupToolbar() {
        binding.toolbar.also { toolbar ->
            toolbar.setTitle(getString(R.string.change_photo))
            toolbar.onBackClick {
                onBackPressedDispatcher.onBackPressed()
            }

            if (viewModel.isPhotoEditable()) {
                toolbar.setRightTextView(getString(R.string.edit)) { showEditDialog() }
            }

        }
    }

    private fun setupPhoto() {
        val selectedPerson = viewModel.selectedPerson
        // With no photo link, Glide is given an empty string, so the load fails and the
        // gender-based error image is shown. Disk and memory caching are off, so each opening
        // fetches the image again instead of reusing a cached copy.
        glide.load(selectedPerson?.photoLink.orEmpty())
            .apply(RequestOptions()
                .error(ProfilePhotoHelper.getErrorImage(selectedPerson?.genderId))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    isPhotoAvailable = false
                    // Returning false lets Glide go on to display the error drawable itself.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    isPhotoAvailable = true
                    // Returning false lets Glide set the drawable into the image view as usual.
                    return false
                }

            })
            .into(binding.ivProfilePhoto)
    }


    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first creation.
        mFirebaseUtils.logScreenViewEvent("Edit Photo View",  ChangeProfilePhotoActivity::class.java.name)
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) {
            when (it) {
                ChangeProfilePhotoViewState.LoadingState -> showProgressDialog()
                ChangeProfilePhotoViewState.SuccessState -> {
                    dismissProgressDialog()
                    Toast.makeText(this, getString(R.string.update_completed), Toast.LENGTH_LONG).show()
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is ChangeProfilePhotoViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(title = getString(R.string.error), message = it.message)
                }
                is ChangeProfilePhotoViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.warning),
                        message = it.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun showEditDialog() {
        // The action list depends on whether the initial load succeeded; the sheet is given a
        // condition on isPhotoEditable, the same check that adds the toolbar's edit button.
        SelectionBottomSheetDialog(list = ChangeProfilePersonType.getActionList(if (isPhotoAvailable) ChangeProfilePersonType.PERSON_HAS_PHOTO else ChangeProfilePersonType.PERSON_HAS_NOT_PHOTO)) {
            when (it.id) {
                ChangeProfilePhotoActionType.GALLERY.id -> {
                    openGallery()
                }
                ChangeProfilePhotoActionType.CAMERA.id -> {
                    openCamera()
                }
                ChangeProfilePhotoActionType.DELETE.id -> {
                    deletePhoto()
                }
            }
        }.showWithCondition(this) { viewModel.isPhotoEditable() }
    }

    private fun openCamera() {
        // Camera and gallery use the same settings: square crop, compression and an 800 by 800
        // cap. Both deliver to startForProfileImageResult.
        ImagePicker.with(this)
            .cameraOnly()
            .compress(1024)
            .maxResultSize(800, 800)
            .cropSquare()
            .createIntent { startForProfileImageResult.launch(it) }
    }

    private fun openGallery() {
        ImagePicker.with(this)
            .galleryOnly()
            .compress(1024)
            .cropSquare()
            .maxResultSize(800, 800)
            .createIntent { startForProfileImageResult.launch(it) }
    }

    private val glide by lazy { Glide.with(this) }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data!!

                    binding.ivProfilePhoto.also {
                        // Clearing cancels any pending Glide request for this view, so a late load
                        // of the old photo cannot overwrite the picked image.
                        glide.clear(it)
                        it.setImageURI(fileUri)
                    }

                    // Only the file path is stored. If it is null, the view model keeps its
                    // previous photo, but the save button is still shown.
                    fileUri.path?.also {
                        viewModel.updateSelectedPhoto(it)
                    }

                    // The save button appears only after an image has been picked successfully.
                    binding.btnSave.setVisible()
                }
                // Other result codes, such as a cancelled pick, are ignored.
                ImagePicker.RESULT_ERROR -> Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_LONG).show()
            }
        }


    private fun deletePhoto() {
        binding.apply {
            // Clearing the photo and sending the request right away means deletion needs no save
            // tap.
            viewModel.updateSelectedPhoto(null)
        }
        viewModel.requestUpdatePersonProfilePhoto()
    }

    private fun save() {
        // Sends whatever photo was last stored by the picker result.
        viewModel.requestUpdatePersonProfilePhoto()
    }
}
