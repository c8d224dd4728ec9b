/*
 * Drives the login screen: it collects an identifier and password, enables sign-in only when the
 * view model accepts them, and turns each view-model state into dialogs, progress or navigation.
 * Each resume asks the view model whether the Turnstile challenge is available, and the answer
 * decides whether the widget is shown. The fragment is the widget's listener, and every token
 * change goes through setCloudFlareToken. This stores the token in the view model and then
 * re-checks the button. Errors and warnings clear the token and reset the widget, so the next
 * attempt needs a new challenge.
 */
package com.caltatia.ui.account.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.caltatia.R
import com.caltatia.custom.TurnstileView
import com.caltatia.databinding.FragmentLoginBinding
import com.caltatia.ui.account.forgotpassword.ForgotPasswordActivity
import com.caltatia.ui.account.login.otp.OTPValidationActivity
import com.caltatia.ui.account.register.checkuser.RegisterCheckUserActivity
import com.caltatia.ui.base.BaseFragment
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class LoginFragment : BaseFragment(),
    TurnstileView.Listener {

    /**
     * Inflated with the fragment's own inflater, once per fragment instance, because `lazy` keeps
     * the first value.
     */
    private val binding: FragmentLoginBinding by lazy {
        FragmentLoginBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is ignored; the lazily inflated root is always returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupObservers()
        // Runs once before any typing, so the button state matches the fields as they are when the
        // view opens.
        checkValidationForButton()

        binding.edtEmailOrIdentityNumber.addTextChangedListener {
            checkValidationForButton()
        }

        binding.edtPassword.addTextChangedListener {
            checkValidationForButton()
        }

        binding.btnSignIn.setOnClickListener {
            login()
        }

        binding.tvCreateAccount.setOnClickListener {
            navigateToRegister()
        }

        binding.btnForgotPassword.setOnClickListener {
            navigateToForgetPassword()
        }

        binding.tvVersion.text = "v5.0.1 (174)"
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Login View",
            LoginFragment::class.java.name
        )
        // Runs on every resume; the answer comes back as CheckCloudFlareSuccessState and rebuilds
        // the widget.
        viewModel.requestCheckCloudFlareAvailable()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar

        with(toolbar) {
            setLogo()
            setRightTextView(if (LangUtils.isTurkish()) "EN" else "TR") {
                changeLanguage()
            }
        }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is LoginViewState.SuccessState -> {
                    dismissProgressDialog()
                    (activity as MainActivity).fakeClickFirstTab()
                }
                is LoginViewState.ErrorState -> {
                    dismissProgressDialog()
                    // A failed attempt drops the token and restarts the challenge, so a retry
                    // cannot resend the old token.
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        getString(R.string.error), viewState.message
                    )
                }
                is LoginViewState.WarningState -> {
                    dismissProgressDialog()
                    setCloudFlareToken(null)
                    resetTurnstile()
                    showAlertDialogTheme(
                        getString(R.string.warning), viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                LoginViewState.LoadingState -> showProgressDialog()

                is LoginViewState.OTPValidationState -> {
                    dismissProgressDialog()
                    navigateToOTPValidation(viewState.confirmationToken, viewState.message)
                }

                is LoginViewState.CheckCloudFlareSuccessState -> {
                    dismissProgressDialog()
                    // The token is cleared before the widget is rebuilt, so a token from an
                    // earlier challenge is not kept.
                    setCloudFlareToken(null)
                    setupTurnstile()
                }
            }
        }
    }

    /**
     * Shows the widget, starts it and listens to it only when the view model reports it available;
     * otherwise hides it and calls resetTurnstile(false).
     */
    private fun setupTurnstile() = binding.turnstileView.apply {
        if (viewModel.isCloudFlareAvailable) {
            setVisible()
            initTurnstile()
            setListener(this@LoginFragment)
        } else {
            setGone()
            resetTurnstile(false)
        }
    }

    /**
     * Called on each text change and each token change; the view model alone decides the enabled
     * state.
     */
    private fun checkValidationForButton() = with(binding) {
        btnSignIn.isEnabled = viewModel.isLoginAvailable(
            edtEmailOrIdentityNumber.text.toString(),
            edtPassword.text.toString()
        )
    }

    /**
     * Toggles between two codes: when the app is Turkish it switches to "en", otherwise to "tr".
     */
    private fun changeLanguage() {
        if (LangUtils.isTurkish()) {
            changeLanguage("en")
        } else {
            changeLanguage("tr")
        }
    }

    private fun login() {
        with(binding) {
            viewModel.requestLogin(edtEmailOrIdentityNumber.text.toString(), edtPassword.text.toString())
        }
    }

    private fun navigateToRegister() {
        startActivity(
            RegisterCheckUserActivity.createIntent(requireContext())
        )
    }

    private fun navigateToForgetPassword() {
        with(binding) {
            startActivity(
                ForgotPasswordActivity.createIntent(requireContext(), edtEmailOrIdentityNumber.text.toString().trim())
            )
        }
    }

    private fun navigateToOTPValidation(confirmationToken: String?, confirmationCodeInfo: String?) {
        startActivity(OTPValidationActivity.createIntent(requireContext(), confirmationToken, confirmationCodeInfo))
    }

    /**
     * The language is stored first, then the app restarts through the splash screen.
     */
    private fun changeLanguage(language: String) {
        LangUtils.changeLang(language)

        navigateToSplash()
    }

    private fun navigateToSplash() {
        startActivity(SplashActivity.createIntent(requireContext()))
        // Finishing this activity means the back button cannot return to it.
        requireActivity().finish()
    }

    override fun onSuccess(token: String) {
        // The only callback that stores a non-null token.
        setCloudFlareToken(token)
    }

    override fun onExpired() {
        // On expiry the token is cleared and the widget is reset to start a new challenge.
        setCloudFlareToken(null)
        resetTurnstile()
    }

    override fun onError() {
        // Error and retry clear the token but leave the widget as it is.
        setCloudFlareToken(null)
    }

    override fun onRetry() {
        setCloudFlareToken(null)
    }

    private fun setCloudFlareToken(token: String?) {
        // The button is re-checked after every token change so its state follows the stored token.
        viewModel.updateCloudFlareToken(token)
        checkValidationForButton()
    }

    private fun resetTurnstile() {
        binding.turnstileView.resetTurnstile()
    }
}
