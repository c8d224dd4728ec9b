/*
 * Gives every activity the same setup. attachBaseContext wraps the base context through LangUtils
 * before the activity uses it, and onCreate creates the FirebaseUtils and SharedComponent helpers.
 * A single progress dialog is shown and dismissed on demand and closed in onDestroy.
 * createProgressDialog is shared with the fragment bases.
 */
package com.caltatia.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.caltatia.application.SharedComponent
import com.caltatia.utils.FirebaseUtils
import com.caltatia.utils.LangUtils
import android.content.Context
import com.caltatia.databinding.LayoutProgressBinding

/** Every screen: app language, analytics, preferences, the progress dialog and the status bar. */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Both helpers are lateinit and set in onCreate; reading them before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseUtils: FirebaseUtils
    lateinit var mSharedComponent: SharedComponent
    private var progressDialog: Dialog? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LangUtils.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseUtils = FirebaseUtils(this)
        mSharedComponent = SharedComponent(this)
    }

    fun showProgressDialog() {
        // Skipped while finishing or when one is already up, so repeated LoadingState events do
        // not stack dialogs.
        if (isFinishing || progressDialog?.isShowing == true) return
        progressDialog = createProgressDialog(this).apply { show() }
    }

    fun dismissProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        // Clearing the field lets the next showProgressDialog build a new dialog.
        progressDialog = null
    }

    /** Dark status bar icons on a light screen when [withContrast] is true, light icons otherwise. */
    fun setStatusBarIconsLight(withContrast: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = withContrast
    }

    override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }

    companion object {
        fun createProgressDialog(context: Context): Dialog = Dialog(context).apply {
            setContentView(LayoutProgressBinding.inflate(layoutInflater).root)
            // Not cancelable, so only dismissProgressDialog closes it.
            setCancelable(false)
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
