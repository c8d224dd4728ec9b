/*
 * Hosts the main screens in a single container and switches between them by showing and hiding
 * kept fragment instances instead of replacing them. onCreate first reuses any fragments the
 * fragment manager already holds under their class-name tags. It then shows the login or home
 * screen depending on SessionManager's login state, and only after that wires the bottom
 * navigation. Each tab selection goes through showFragment, which adds the target on first use,
 * hides the others and recolors the status bar. The second menu item is disabled and given a
 * custom inflated label, and a floating button opens the help dialog.
 */
package com.caltatia.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.caltatia.R
import com.caltatia.application.SessionManager
import com.caltatia.databinding.ActivityMainBinding
import com.caltatia.ui.account.login.LoginFragment
import com.caltatia.ui.base.BaseActivity
import com.caltatia.ui.home.HomeFragment
import com.caltatia.ui.home.help.HelpFragment
import com.caltatia.ui.hospitals.HospitalsFragment
import com.caltatia.utils.getColorWithResId
import com.caltatia.utils.setSafeOnClickListener
import com.caltatia.utils.setSelectedTab
import com.caltatia.utils.show
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView

class MainActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Holds the switchable fragments. It is filled only by initFragments, so showFragment called
     * earlier would neither add nor hide anything.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * These fresh instances stand only until initFragments swaps in any instance the fragment
     * manager restored under the same tag.
     */
    private var loginFragment = LoginFragment()
    private var homeFragment = HomeFragment()
    private var hospitalsFragment = HospitalsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This must run before showFragment, because showFragment loops over fragmentList.
        initFragments()
        showFragment(showHomeTab())
        setupBottomNavigationView()
        setDisableMiddleIcon()
        setMiddleText()

        binding.fabHelp.setSafeOnClickListener {
            openHelpDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            screenName = "Main View",
            screenClass = MainActivity::class.java.name,
        )
    }

    private fun initFragments() {
        // After the activity is recreated, the manager re-attaches its old fragments. Reusing them
        // by tag keeps a second copy from being added to the container.
        loginFragment = supportFragmentManager.findFragmentByTag(getFragmentTag(loginFragment)) as? LoginFragment ?: loginFragment
        homeFragment = supportFragmentManager.findFragmentByTag(getFragmentTag(homeFragment)) as? HomeFragment ?: homeFragment
        hospitalsFragment = supportFragmentManager.findFragmentByTag(getFragmentTag(hospitalsFragment)) as? HospitalsFragment ?: hospitalsFragment
        fragmentList.add(loginFragment)
        fragmentList.add(homeFragment)
        fragmentList.add(hospitalsFragment)
    }

    /**
     * For example, choosing hospitalsFragment while only homeFragment is added: hospitals is added
     * and shown, home is hidden, and login is skipped because it was never added.
     */
    private fun showFragment(selectedFragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()

        if (selectedFragment is LoginFragment || selectedFragment is HospitalsFragment) {
            setupStatusBar(R.color.white)
        } else {
            setupStatusBar(R.color.darkBlue, isLightIcons = false)
        }

        for (fragment in fragmentList) {
            if (selectedFragment == fragment) {
                if (!selectedFragment.isAdded) {
                    transaction.add(binding.fragmentContainerView.id, selectedFragment, getFragmentTag(selectedFragment))
                }
                transaction.show(selectedFragment)
            } else {
                if (fragment.isAdded) {
                    transaction.hide(fragment)
                }
            }
        }
        transaction.commit()
    }

    private fun setupBottomNavigationView() {
        binding.bottomNavigationView.apply {
            itemIconTintList = null

            setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.navigation_home -> {
                        showFragment(showHomeTab())
                        // This repeats the status bar choice showFragment already made for the
                        // home tab: dark blue without light icons when logged in, otherwise white.
                        setupStatusBar(
                            res = if (SessionManager.isUserLogged) R.color.darkBlue else R.color.white,
                            isLightIcons = !SessionManager.isUserLogged,
                        )
                        true
                    }

                    R.id.navigation_hospitals -> {
                        showFragment(hospitalsFragment)
                        setupStatusBar(res = R.color.white)
                        true
                    }
                    // The help item consumes the selection without switching screens.
                    R.id.navigation_help -> {
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * The status bar color comes from res, while the navigation bar is always set to white.
     * isLightIcons defaults to true.
     */
    private fun setupStatusBar(@ColorRes res: Int, isLightIcons: Boolean = true) =
        window.apply {
            ViewCompat.getWindowInsetsController(decorView)?.apply {
                isAppearanceLightStatusBars = isLightIcons
            }
            statusBarColor = getColorWithResId(res)
            navigationBarColor = getColorWithResId(R.color.white)
        }

    /**
     * Login state is read on every call, so the home tab follows the current session rather than
     * the one at startup.
     */
    private fun showHomeTab(): Fragment = if (SessionManager.isUserLogged) {
        homeFragment
    } else {
        loginFragment
    }

    /**
     * A public entry point that lets other code select the home item through setSelectedTab.
     */
    fun fakeClickFirstTab() {
        binding.bottomNavigationView.setSelectedTab(R.id.navigation_home)
    }

    private fun setDisableMiddleIcon(): MenuItem {
        // Index 1 is the second menu item.
        return binding.bottomNavigationView.menu.getItem(1).setEnabled(false)
    }

    private fun setMiddleText() {
        // Both casts assume the navigation view's first child is the menu view and its second
        // child is an item view. Any other structure throws ClassCastException.
        val menuView = binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        (menuView.getChildAt(1) as BottomNavigationItemView)
            .addView(LayoutInflater.from(this).inflate(R.layout.custom_nav_text, menuView, false))
        // The title is cleared so only the inflated custom label appears.
        binding.bottomNavigationView.menu.getItem(1).title = ""
    }

    private fun openHelpDialog() = HelpFragment.newInstance().show(this)

    /**
     * The tag is the class's simple name, so each fragment class maps to exactly one tag.
     */
    private fun getFragmentTag(fragment: Fragment): String {
        return fragment::class.java.simpleName
    }
}
