/*
 * Shows a popup where the user continues, switches to a sub person or signs out, and returns that
 * choice to the caller as an activity result. createIntent packs the extras that onCreate reads
 * for the title, the change-user button text and whether that row shows. Every button calls
 * goBackWithResult, which sets the result and closes the screen.
 */
package com.caltatia.ui.home.lifeclub

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.caltatia.R
import com.caltatia.data.enums.LifeClubPopupActionType
import com.caltatia.databinding.ActivityLifeClubPopupBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.home.HomeFragment
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible

class LifeClubPopupActivity : BaseActivity() {

    private val binding by lazy { ActivityLifeClubPopupBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Locks to portrait on every API level except 26, where orientation is left unspecified.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.tvTitle.text = String.format(
            binding.tvTitle.context.getString(R.string.change_user_popup_title),
            intent.extras?.getString(EXTRAS_CURRENT_PERSON_NAME, "")
        )
        binding.btnContinue.setOnClickListener { goBackWithResult(LifeClubPopupActionType.CONTINUE) }

        // The non-null assertion expects extras on the launching intent; createIntent always adds
        // them, so start this screen through it.
        if (intent.extras?.getBoolean(EXTRAS_IS_CHANGE_USER_VISIBLE, false)!!) {
            binding.llChangeUser.setVisible()
        } else {
            binding.llChangeUser.setGone()
        }
        binding.btnChangeUser.text = String.format(
            binding.btnChangeUser.context.getString(R.string.change_user_popup_description),
            intent.extras?.getString(EXTRAS_SUB_PERSON_NAME, "")
        )
        binding.btnChangeUser.setOnClickListener { goBackWithResult(LifeClubPopupActionType.CHANGE_PERSON) }
        binding.btnSignOut.setOnClickListener { goBackWithResult(LifeClubPopupActionType.SIGN_OUT) }
    }

    /**
     * The result keys are literals, not the companion constants, so whoever reads the result must
     * use these exact strings.
     */
    private fun goBackWithResult(actionType: LifeClubPopupActionType) {
        Intent(this, HomeFragment::class.java).also {
            // If the sub person id was passed as null or is absent, the result carries an empty
            // string instead.
            it.putExtra("EXTRAS_SELECTED_PERSON_ID", intent.extras?.getString(EXTRAS_SUB_PERSON_ID, ""))
            it.putExtra("EXTRAS_LIFE_CLUB_POPUP_ACTION_TYPE", actionType)
            // The result is set before finish so it is delivered when this activity closes.
            setResult(RESULT_OK, it)
            finish()
        }
    }

    companion object {
        private const val EXTRAS_IS_CHANGE_USER_VISIBLE = "EXTRAS_IS_CHANGE_USER_VISIBLE"
        private const val EXTRAS_CURRENT_PERSON_NAME = "EXTRAS_CURRENT_PERSON_NAME"
        private const val EXTRAS_SUB_PERSON_ID = "EXTRAS_SUB_PERSON_ID"
        private const val EXTRAS_SUB_PERSON_NAME = "EXTRAS_SUB_PERSON_NAME"
        /**
         * Sub person id and name default to null, so a caller hiding the change-user row can omit
         * them; the button text then formats with an empty name.
         */
        fun createIntent(context: Context, isChangeUserVisible: Boolean, currentPersonName: String?, subPersonId: String? = null, subPersonName: String? = null) = Intent(context, LifeClubPopupActivity::class.java).also {
            it.putExtra(EXTRAS_IS_CHANGE_USER_VISIBLE, isChangeUserVisible)
            it.putExtra(EXTRAS_CURRENT_PERSON_NAME, currentPersonName)
            it.putExtra(EXTRAS_SUB_PERSON_ID, subPersonId)
            it.putExtra(EXTRAS_SUB_PERSON_NAME, subPersonName)
        }
    }
}
