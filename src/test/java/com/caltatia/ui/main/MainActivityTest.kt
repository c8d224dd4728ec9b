/*
 * Opens MainActivity with nobody signed in and checks which fragments the home tab, a recreated
 * activity and the hospitals tab leave visible. The hospitals test compares the list with the same
 * request made directly, so the counts and first name come from the same server data.
 */
package com.caltatia.ui.main

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.hospitalrequests.GetHospitalListWithMappingRequest
import com.caltatia.ui.account.Screens.click
import com.caltatia.ui.account.login.LoginFragment
import com.caltatia.ui.home.help.HelpFragment
import com.caltatia.ui.hospitals.HospitalsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * setup() creates, starts and resumes the activity; fragment transactions may still be pending
     * when it returns.
     */
    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun homeTabShowsLogInWhenNobodyIsSignedInAndHelpOpensTheHelpSheet() {
        val main = open()
        // The login fragment is attached after posted work runs, so the test waits until it is
        // visible before checking that no other fragment is.
        TestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is LoginFragment && it.isVisible } }
        assertFalse(main.supportFragmentManager.fragments.any { it !is LoginFragment && it.isVisible })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the help button ignores taps in its first second
        main.click(R.id.fabHelp)
        // The click is made only after the first second has passed; the tap adds HelpFragment to
        // the fragment manager.
        assertTrue(main.supportFragmentManager.fragments.any { it is HelpFragment })
    }

    @Test
    fun recreatedMainKeepsOneLogInScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // recreate() rebuilds the activity with saved state, so the fragment manager restores its
        // fragments as well as the activity creating new ones.
        val main = controller.recreate().get()
        TestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is LoginFragment && it.isVisible } }
        // Exactly one login fragment after recreation shows the restored one is not joined by a
        // second copy.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is LoginFragment })
    }

    @Test
    fun hospitalsTabListsTheHospitals() {
        // The expected names come from the same request the tab makes, so the test does not depend
        // on fixed hospital data.
        val expected = TestSupport.await(RemoteDataSource().getHospitalListWithMapping(GetHospitalListWithMappingRequest(null, null)))
            .resultObject.map { it.facilityName }
        val main = open()
        // Setting selectedItemId fires the bottom bar's listener just as a tap would, switching to
        // the hospitals fragment.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_hospitals
        // findViewById returns null until that fragment's view exists, hence the ?: 0 while
        // waiting for the first row to be laid out.
        TestSupport.idleUntil { (main.findViewById<RecyclerView>(R.id.rvHospitals)?.childCount ?: 0) > 0 }
        val list = main.findViewById<RecyclerView>(R.id.rvHospitals)
        assertTrue(main.supportFragmentManager.fragments.any { it is HospitalsFragment && it.isVisible })
        assertEquals(expected.size, list.adapter!!.itemCount)
        assertEquals(expected.first(), list.getChildAt(0).findViewById<TextView>(R.id.tvHospitalName).text.toString())
    }
}
