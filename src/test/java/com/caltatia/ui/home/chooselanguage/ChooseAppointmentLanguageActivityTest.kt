/*
 * Runs the appointment-language prompt end to end. A passport sign-in makes Home start
 * ChooseAppointmentLanguageActivity for a result. The test builds that activity from the captured
 * intent and checks the empty-form warning, the two selection sheets and the save request. Because
 * the two activities are built separately, it then passes the result back to Home by hand with
 * receiveResult. Finally it waits for the session person and the profile reload to show the
 * choice.
 */
package com.caltatia.ui.home.chooselanguage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.ui.home.HomeTestViews
import com.caltatia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseAppointmentLanguageActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun foreignUserSavesCountryAndAppointmentLanguage() {
        // a passport patient signs up without choosing an appointment language: Home asks for it
        TestSupport.signIn(standIn.server, "C01X00T47", "02.09.1990")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var prompt: Intent
        // nextStartedActivityForResult removes the entry it returns, so the intent is kept in
        // prompt at the moment it first appears rather than read a second time after the wait.
        TestSupport.idleUntil { shadowOf(home).nextStartedActivityForResult?.intent?.also { prompt = it } != null }
        assertEquals(ChooseAppointmentLanguageActivity::class.java.name, prompt.component?.className)
        val activity = Robolectric.buildActivity(ChooseAppointmentLanguageActivity::class.java, prompt).setup().get()
        // Waiting for the countries request lets the screen finish its startup loading before the
        // first tap, so the country sheet opened below has rows to pick from.
        TestSupport.idleUntil { standIn.server.requestedPaths().contains("/api/Common/GetCountries") }

        activity.requireViewById<View>(R.id.btnSave).performClick()
        TestSupport.idleUntil { HomeTestViews.dialogMessage() != null }
        // An empty form reports both missing fields in one dialog, country first and language
        // second, joined by a newline.
        assertEquals(activity.getString(R.string.please_enter_country) + "\n" +
                activity.getString(R.string.please_enter_appointment_language), HomeTestViews.dialogMessage())

        activity.requireViewById<View>(R.id.edtCountry).performClick()
        HomeTestViews.select(activity, 0)
        activity.requireViewById<View>(R.id.edtAppointmentLanguage).performClick()
        // Row 1 of the language sheet is the one whose label is the English string, as the next
        // assertion checks.
        HomeTestViews.select(activity, 1)
        assertEquals(activity.getString(R.string.english), activity.requireViewById<TextView>(R.id.edtAppointmentLanguage).text.toString())

        activity.requireViewById<View>(R.id.btnSave).performClick()
        TestSupport.idleUntil { activity.isFinishing }
        assertTrue(standIn.server.requestedPaths().contains("/api/Membership/UpdateCountryAndAppointmentLanguage"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // Home reloads the person, who now has English as appointment language, and the profiles
        fun profileLoads() = standIn.server.requestedPaths().count { it == "/api/Profile/GetPersonRelationsV2" }
        // The count is taken before the result is delivered, so any loads made while Home started
        // do not satisfy the wait below; only a later load does.
        val loads = profileLoads()
        shadowOf(home).receiveResult(prompt, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        // Both conditions must hold together: the session person carries appointmentLanguageId 0
        // and GetPersonRelationsV2 was requested again after the result.
        TestSupport.idleUntil { SessionManager.currentPerson?.appointmentLanguageId == 0 && profileLoads() > loads }
    }
}
