package com.caltatia.ui.login

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.viewModels
import com.caltatia.R
import com.caltatia.data.enums.LoginType
import com.caltatia.databinding.FragmentLoginBinding
import com.caltatia.ui.base.BaseFragment
import com.caltatia.ui.login.forgetpassword.ForgetPasswordActivity
import com.caltatia.ui.login.otp.OTPValidationFragment
import com.caltatia.ui.login.register.RegisterActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.or
import com.caltatia.utils.setTabTextAppearance
import com.caltatia.utils.showAlertDialogTheme
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import java.util.Locale

class LoginFragment : BaseFragment(),
    TabLayout.OnTabSelectedListener {

    private val binding: FragmentLoginBinding by lazy {
        FragmentLoginBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<LoginViewModel>()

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
        LangUtils.checkLanguage(requireContext(), requireActivity())
        setupToolbar()
        setupUI(true)
        setupTabs()
        setupObservers()

        binding.btnSignIn.setOnClickListener {
            login()
        }

        binding.btnSignUp.setOnClickListener {
            navigateToRegister()
        }

        binding.btnForgetMyPassword.setOnClickListener {
            navigateToForgetPassword()
        }

        binding.tvVersion.text = "v4.9.3 (162)"
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Login View",
            LoginFragment::class.java.name
        )
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar

        with(toolbar) {
            setLogo()
            setRightTextView(if (Hawk.get("key_app_lang", "tr") == "tr") "EN" else "TR") {
                changeLanguage()
            }
        }
    }

    private fun setupTabs() {
        val tablayout = binding.tabLayout

        if (Hawk.get("key_app_lang", "tr") == "tr") {
            with(tablayout) {
                addTab(
                    newTab().setText(R.string.login_with_tc_identity_number)
                )
                addTab(
                    newTab().setText(R.string.login_with_mail)
                )

                when (viewModel.selectedLoginType) {
                    LoginType.TC_IDENTITY_NUMBER -> getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
                    LoginType.EMAIL -> getTabAt(1)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
                }
            }
        } else {
            with(tablayout) {
                addTab(
                    newTab().setText(R.string.login_with_mail)
                )
                addTab(
                    newTab().setText(R.string.login_with_tc_identity_number)
                )

                when (viewModel.selectedLoginType) {
                    LoginType.TC_IDENTITY_NUMBER -> getTabAt(1)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
                    LoginType.EMAIL -> getTabAt(0)?.setTabTextAppearance(R.style.SelectedTabTextAppearance)
                }
            }
        }

        tablayout.addOnTabSelectedListener(this)
    }

    private fun setupUI(isFirstLoad:Boolean = false) {
        if (isFirstLoad) {
            if (Hawk.get("key_app_lang", "tr") == "tr") {
                viewModel.updateSelectedLoginType(LoginType.TC_IDENTITY_NUMBER)
            } else {
                viewModel.updateSelectedLoginType(LoginType.EMAIL)
            }
        }

        with(binding) {
            when (viewModel.selectedLoginType) {
                LoginType.TC_IDENTITY_NUMBER -> {
                    tvEmailOrIdentityNumberPlaceholder.text = getString(R.string.tc_identity_number)
                    edtEmailOrIdentityNumber.inputType = InputType.TYPE_CLASS_NUMBER
                }

                LoginType.EMAIL -> {
                    tvEmailOrIdentityNumberPlaceholder.text = getString(R.string.email)
                    edtEmailOrIdentityNumber.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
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
                    showAlertDialogTheme(
                        getString(R.string.error), viewState.message
                    )
                }
                is LoginViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning), viewState.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
                LoginViewState.LoadingState -> showProgressDialog()

                is LoginViewState.OTPValidationState -> {
                    dismissProgressDialog()
                    navigateToOTPValidation(viewState.confirmationToken, viewState.message)
                }

                is LoginViewState.ValidationState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        viewState.validationErrorList.joinToString("\n") {
                            getString(it)
                        }
                    )
                }
            }
        }
    }

    private fun changeLanguage() {
        if (Hawk.get("key_app_lang", "tr") == "tr") {
            changeLanguage("en")
        } else {
            changeLanguage("tr")
        }
    }

    private fun login() {
        with(binding) {
            viewModel.login(edtEmailOrIdentityNumber.text.toString(), edtPassword.text.toString())
        }
    }

    private fun navigateToRegister() {
        startActivity(
            Intent(
                requireContext(), RegisterActivity::class.java
            )
        )
    }

    private fun navigateToForgetPassword() {
        // Pre-fill the e-mail only when the field holds an e-mail address
        with(binding) {
            val email = edtEmailOrIdentityNumber.text.toString().trim()
            startActivity(ForgetPasswordActivity.createIntent(requireContext(), if (email.matches(Regex("^[^@]+@[^@]+\\.[^@]+$"))) email else ""),
            )
        }
    }

    private fun navigateToOTPValidation(confirmationToken: String, confirmationCodeInfo: String) {
        OTPValidationFragment.newInstance(confirmationToken, confirmationCodeInfo, true).show(childFragmentManager, "")
    }

    private fun changeLanguage(language: String) {
        val myLocale = Locale(language)
        Locale.setDefault(myLocale)
        val resources: Resources = resources
        val configuration: Configuration = resources.configuration
        configuration.locale = myLocale
        resources.updateConfiguration(configuration, resources.displayMetrics)

        Hawk.put("key_app_lang", language)

        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))

        navigateToSplash()
    }

    private fun navigateToSplash() {
        startActivity(SplashActivity.createIntent(requireContext()))
        requireActivity().finish()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.SelectedTabTextAppearance)
        binding.edtEmailOrIdentityNumber.setText(null)
        if (Hawk.get("key_app_lang", "tr") == "tr") {
            when (tab.position) {
                0 -> {
                    viewModel.updateSelectedLoginType(LoginType.TC_IDENTITY_NUMBER)
                }
                1 -> {
                    viewModel.updateSelectedLoginType(LoginType.EMAIL)
                }
                else -> {}
            }
        } else {
            when (tab.position) {
                0 -> {
                    viewModel.updateSelectedLoginType(LoginType.EMAIL)
                }
                1 -> {
                    viewModel.updateSelectedLoginType(LoginType.TC_IDENTITY_NUMBER)
                }
                else -> {}
            }
        }
        setupUI()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.setTabTextAppearance(R.style.TabTextAppearance)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
