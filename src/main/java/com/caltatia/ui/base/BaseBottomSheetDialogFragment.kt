/*
 * Base for bottom sheets that need analytics and a progress dialog. It uses the app's bottom-sheet
 * theme, creates FirebaseUtils from the host activity in onCreate, and keeps at most one progress
 * dialog, closed again in onDestroyView.
 */
package com.caltatia.ui.base

import android.app.Dialog
import android.os.Bundle
import com.caltatia.R
import com.caltatia.utils.FirebaseUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    lateinit var mFirebaseUtils: FirebaseUtils
    private var progressDialog: Dialog? = null

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseUtils = FirebaseUtils(requireActivity())
    }

    fun showProgressDialog() {
        // The isAdded check keeps requireContext from throwing once the fragment is detached.
        if (!isAdded || progressDialog?.isShowing == true) return
        progressDialog = BaseActivity.createProgressDialog(requireContext()).apply { show() }
    }

    fun dismissProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    override fun onDestroyView() {
        dismissProgressDialog()
        super.onDestroyView()
    }
}
