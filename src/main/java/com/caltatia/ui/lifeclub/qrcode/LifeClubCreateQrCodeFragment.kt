/*
 * Shows a bottom sheet that asks the view model for a QR payload tied to a customer package ID and
 * draws it as an image. The ID travels in the fragment arguments, set through the companion
 * factory, and is read back on each access. onViewCreated sets up the toolbar and the view state
 * observer before it sends the request, so the observer is registered before any state arrives. A
 * success state is drawn locally into a bitmap, while error and warning states show alert dialogs.
 */
package com.caltatia.ui.lifeclub.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.caltatia.R
import com.caltatia.databinding.FragmentLifeclubCreateQrCodeBinding
import com.caltatia.ui.base.BaseBottomSheetDialogFragment
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

class LifeClubCreateQrCodeFragment : BaseBottomSheetDialogFragment() {

    /**
     * Inflated lazily from layoutInflater on first use, so every later access in this instance
     * returns the same binding and root.
     */
    private val binding by lazy { FragmentLifeclubCreateQrCodeBinding.inflate(layoutInflater) }
    private val viewModel: LifeClubCreateQrCodeViewModel by viewModels()
    /**
     * Null when arguments are absent or the factory received null, and that null is passed
     * unchanged to the view model.
     */
    private val customerPackageID: String? get() = arguments?.getString(EXTRAS_DATA_CUSTOMER_PACKAGE_ID)

    companion object {
        private const val EXTRAS_DATA_CUSTOMER_PACKAGE_ID = "EXTRAS_DATA_CUSTOMER_PACKAGE_ID"

        fun newInstance(customerPackageID: String?): LifeClubCreateQrCodeFragment {
            val fragment = LifeClubCreateQrCodeFragment()
            fragment.arguments = bundleOf(EXTRAS_DATA_CUSTOMER_PACKAGE_ID to customerPackageID)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupObservers()
        // The inline bar is hidden after a bitmap is drawn or on an error state; a warning state
        // leaves it showing until its dialog dismisses the sheet.
        showProgress()
        viewModel.requestGenerateQRCode(customerPackageID)
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "LifeClub Create QR Code View",
            LifeClubCreateQrCodeFragment::class.java.name
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.create_qr), R.color.white)
            setToolbarBg(R.color.japanese_indigo)
            onBackClickDown { dismiss() }
        }
    }

    private fun setupObservers() {
        // Uses the fragment itself as lifecycle owner, so states are delivered while the fragment
        // is at least started.
        viewModel.getViewState.observe(this) { viewState ->
            when (viewState) {
                is LifeClubCreateQRCodeViewState.LoadingState -> {
                    showProgressDialog()
                }
                is LifeClubCreateQRCodeViewState.SuccessState -> {
                    dismissProgressDialog()
                    createQR(content = viewState.response)
                }
                is LifeClubCreateQRCodeViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.error),
                        message = viewState.message,
                    )
                    dismissProgress()
                }
                is LifeClubCreateQRCodeViewState.WarningState -> {
                    dismissProgressDialog()
                    // The positive button closes the whole sheet, since there is no QR to show
                    // after a warning.
                    showAlertDialogTheme(title = getString(R.string.warning),
                        message = viewState.message
                            .or(getString(R.string.an_error_occurred_warning_text)),
                        onPositiveButtonClick = {
                            dismiss()
                        })
                }
            }
        }
    }

    private fun createQR(content: String) {
        val qrCodeWriter = QRCodeWriter()
        try {
            // ZXing may return a matrix larger than 512 by 512 when the code needs more room, so
            // width and height are read back from the matrix instead of reusing 512.
            val bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 512, 512)

            val width = bitMatrix.width
            val height = bitMatrix.height
            // Row-major buffer in which cell (x, y) lands at y * width + x; for example, x = 3 and
            // y = 2 in a 512-wide matrix give index 1027.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            binding.ivQR.setImageBitmap(
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    // A stride equal to width copies the buffer row by row into the whole
                    // ARGB_8888 bitmap.
                    setPixels(pixels, 0, width, 0, 0, width, height)
                }
            )
            binding.progressBar.setGone()
            binding.tvCode.text = content
        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) { // no code to encode
            e.printStackTrace()
        }
    }

    fun showProgress() {
        binding.progressBar.setVisible()
    }

    fun dismissProgress() {
        binding.progressBar.setGone()
    }
}
