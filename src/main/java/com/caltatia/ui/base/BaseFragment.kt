/*
 * Base for fragments: onCreate creates FirebaseUtils from the host activity and SharedComponent
 * from its context. show/dismissProgressDialog keep at most one blocking dialog built by
 * BaseActivity.createProgressDialog, dismissed in onDestroyView.
 */
package com.caltatia.ui.base

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.caltatia.application.SharedComponent
import com.caltatia.utils.FirebaseUtils

abstract class BaseFragment : Fragment() {

    lateinit var mFirebaseUtils: FirebaseUtils
    lateinit var mSharedComponent: SharedComponent
    private var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseUtils = FirebaseUtils(requireActivity())
        mSharedComponent = SharedComponent(requireContext())
    }

    fun showProgressDialog() {
        // Nothing is shown while the fragment is not added, since requireContext would throw then.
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
