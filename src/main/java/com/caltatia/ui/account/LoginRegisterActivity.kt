/*
 * Landing screen that routes the user to sign in, sign up or a language switch. Sign in opens
 * MainActivity and finishes this screen. Sign up opens RegisterCheckUserActivity and leaves this
 * screen on the back stack. The language toggle flips between Turkish and English through
 * LangUtils, then re-enters the app through SplashActivity and finishes.
 */
package com.caltatia.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.caltatia.databinding.ActivityLoginRegisterBinding
import com.caltatia.ui.account.register.checkuser.RegisterCheckUserActivity
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.utils.LangUtils

class LoginRegisterActivity : BaseActivity() {
    private val binding by lazy { ActivityLoginRegisterBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setStatusBarIconsLight(true)

        setupUI()
    }

    override fun onResume() {
        super.onResume()

        mFirebaseUtils.logScreenViewEvent("Login Register View", javaClass.name)
    }

    private fun setupUI() = binding.run {
        btnSignIn.setOnClickListener { navigateToLogin() }
        btnSignUp.setOnClickListener { navigateToRegisterCheckUser() }

        // Language
        flLanguage.setOnClickListener { changeLanguage() }
        // The label names the language a tap would switch to, not the current one: with Turkish
        // active it shows "EN".
        tvLanguage.text = if (LangUtils.isTurkish()) "EN" else "TR"

        tvVersion.text = "version 5.0.1 (174)"
    }

    private fun changeLanguage() {
        val language = if (LangUtils.isTurkish()) "en" else "tr"
        changeLanguage(language)
    }

    private fun navigateToLogin() {
        MainActivity.createIntent(this).also {
            startActivity(it)
        }

        // Finishing here means Back from the main screen does not return to this landing screen.
        finish()
    }

    private fun navigateToRegisterCheckUser() {
        RegisterCheckUserActivity.createIntent(this).also {
            startActivity(it)
        }
    }

    private fun navigateToSplash() {
        SplashActivity.createIntent(this).also {
            startActivity(it)
        }

        finish()
    }

    /**
     * The language is stored before navigating, so the splash screen and everything after it start
     * with the new value.
     */
    private fun changeLanguage(value: String) {
        LangUtils.changeLang(value)
        navigateToSplash()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginRegisterActivity::class.java)
        }
    }
}
