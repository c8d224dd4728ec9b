/*
 * Runs the home screen inside MainActivity: the calls made when the dashboard opens, the profile
 * carousel, the tiles that start other screens, the agreements sheet and the membership link
 * popup. Each test signs in and sets SessionManager state before the screen opens, so the screen
 * sees it as it opens. Server traffic is checked with requested, an exact path match under /api/.
 * Started screens are only read from the recorded intents, except the popup, which is built from
 * its intent and whose result is passed back to home.
 */
package com.caltatia.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.LifeClubPopupActionType
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.membershiprequests.ConfirmRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.SendRelationRequestRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.ui.appointments.AppointmentsActivity
import com.caltatia.ui.healthcard.HealthCardActivity
import com.caltatia.ui.home.agreements.AgreementsPopupFragment
import com.caltatia.ui.home.assistant.AssistantFragment
import com.caltatia.ui.home.lifeclub.LifeClubPopupActivity
import com.caltatia.ui.lifeclub.onboarding.LifeClubOnBoardingActivity
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.managefamily.ManageFamilyActivity
import com.caltatia.ui.notifications.NotificationsActivity
import com.caltatia.ui.plannedcare.PlannedCareActivity
import com.caltatia.ui.reports.ReportsActivity
import com.caltatia.ui.settings.SettingsActivity
import com.caltatia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * An exact match including the /api/ prefix, unlike the suffix match used by answered.
     */
    private fun requested(path: String) = standIn.server.requestedPaths().contains("/api/$path")

    private fun openHome(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Clicks the view and returns the class name of the screen it started, or null; each call
     * takes one recorded intent, so calls can be chained.
     */
    private fun MainActivity.opens(viewId: Int): String? {
        requireViewById<View>(viewId).performClick()
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun loadsTheDashboardSwitchesProfileAndOpensTiles() {
        val api = RemoteDataSource()
        // A relation is requested with an identity number and birth date, confirmed with the code
        // the server last sent, and the refreshed relations are stored so the carousel holds two
        // people.
        val me = TestSupport.signIn(standIn.server)
        // Ece, a patient of the hospital, becomes one of Deniz's profiles with the code sent to her phone
        val token = TestSupport.await(api.sendRelationRequest(
            SendRelationRequestRequest(me.personId, null, "3", "23456789060", "10.06.2015", null))).resultObject!!.confirmationToken
        TestSupport.await(api.confirmRelationRequest(ConfirmRelationRequestRequest(token, standIn.server.lastOtp())))
        SessionManager.updateSubPersons(TestSupport.await(api.getPersonRelations(GetPersonRelationsRequest(me.personId))).resultObject)

        val home = openHome().get()
        val badge = home.requireViewById<TextView>(R.id.tvNotification)
        // The badge becomes visible once the notification count arrives; this session expects 2.
        TestSupport.idleUntil { badge.text == "2" && badge.visibility == View.VISIBLE }
        // Each of these calls is made just by opening home.
        listOf("Membership/GetCaltatiaBonus", "Notification/GetNotificationCount", "VideoCall/GetDoctorWaitRoomsGeneral",
            "Profile/Check18YearsOldRemoveV2").forEach { assertTrue(it, requested(it)) }

        // the carousel: the current person first, another profile can be selected
        val carousel = home.requireViewById<RecyclerView>(R.id.rvSubPersons)
        assertEquals("Deniz Aydin", HomeTestViews.row(carousel, 0).requireViewById<TextView>(R.id.tvPersonFullName).text.toString())
        // Selecting the second profile makes it current and moves it to row 0, while the carousel
        // keeps both rows.
        HomeTestViews.row(carousel, 1).requireViewById<View>(R.id.tvSelect).performClick()
        TestSupport.idleUntil { SessionManager.currentPerson?.firstName == "Ece" && carousel.adapter!!.itemCount == 2 }
        TestSupport.idleUntil { HomeTestViews.row(carousel, 0).requireViewById<TextView>(R.id.tvPersonFullName).text == "Ece Aydin" }
        // only the current person's row opens the health card, also after the rows were recycled
        assertFalse(HomeTestViews.row(carousel, 1).hasOnClickListeners())
        // Tapping row 0, now the selected profile, starts the health card.
        HomeTestViews.row(carousel, 0).performClick()
        assertEquals(HealthCardActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // Each tile click is checked by the screen it starts.
        assertEquals(AppointmentsActivity::class.java.name, home.opens(R.id.llAppointments))
        assertEquals(ReportsActivity::class.java.name, home.opens(R.id.llReportsAndIndicators))
        assertEquals(LifeClubOnBoardingActivity::class.java.name, home.opens(R.id.llLifeClub))
        assertEquals(PlannedCareActivity::class.java.name, home.opens(R.id.llPlannedCare))
        assertEquals(NotificationsActivity::class.java.name, home.opens(R.id.flNotifications))
        assertEquals(SettingsActivity::class.java.name, home.opens(R.id.ivSettings))
        assertEquals(ManageFamilyActivity::class.java.name, home.opens(R.id.ivFamily))

        // not an in-patient: the assistant sheet, and the view is counted
        home.requireViewById<View>(R.id.btnOpenAssistant).performClick()
        val assistant = HomeTestViews.sheet<AssistantFragment>(home)
        // The statistic call may arrive after the sheet shows, so it is polled.
        TestSupport.idleUntil { requested("General/AddStatistic") }
        assistant.requireView().requireViewById<View>(R.id.ivClose).performClick()
        // Closing removes the sheet's fragment.
        TestSupport.idleUntil { !assistant.isAdded }
    }

    @Test
    fun updatedAgreementsAreAcceptedOnlyWithEverySwitchOn() {
        TestSupport.signIn(standIn.server)
        // Set before the screen opens, so home shows the agreements sheet as it loads.
        SessionManager.updateMasterPersonShowKvkkPopUp(true)

        val home = openHome().get()
        val popup = HomeTestViews.sheet<AgreementsPopupFragment>(home)
        val view = popup.requireView()
        val save = view.requireViewById<View>(R.id.btnSave)
        // Save stays disabled until both switches are on; one alone is not enough.
        assertFalse(save.isEnabled)
        view.requireViewById<View>(R.id.switchUserAgreement).performClick()
        assertFalse(save.isEnabled)
        view.requireViewById<View>(R.id.switchExplicitConsentText).performClick()
        assertTrue(save.isEnabled)

        save.performClick()
        // After saving, the test waits for Check18YearsOldRemoveV2, then expects the agreement
        // update already sent and the session flag cleared.
        TestSupport.idleUntil { requested("Profile/Check18YearsOldRemoveV2") }
        assertTrue(requested("Membership/UpdatePersonAgreements"))
        assertFalse(SessionManager.masterPerson!!.showKvkkPopUp)
    }

    @Test
    fun lifeClubLinkForAnotherMemberOffersToContinueOrSignOut() {
        TestSupport.signIn(standIn.server)
        // Arriving from the membership link with a member id makes home start the popup for a
        // result.
        SessionManager.updateIsFromLifeClub(true)
        SessionManager.updateLifeClubMemberId("LC-990")

        val controller = openHome()
        val home = controller.get()
        lateinit var popupIntent: Intent
        // Polled because the popup starts later; its intent is kept for receiveResult below.
        TestSupport.idleUntil { shadowOf(home).nextStartedActivityForResult?.intent?.also { popupIntent = it } != null }
        assertEquals(LifeClubPopupActivity::class.java.name, popupIntent.component?.className)

        // no profile of the session holds that membership: continue or sign out
        val popup = Robolectric.buildActivity(LifeClubPopupActivity::class.java, popupIntent).setup().get()
        // With no profile holding that membership, the option to change user is hidden.
        assertEquals(View.GONE, popup.requireViewById<View>(R.id.llChangeUser).visibility)
        popup.requireViewById<View>(R.id.btnContinue).performClick()
        // The continue choice is returned as a serializable extra under the key home reads.
        assertEquals(LifeClubPopupActionType.CONTINUE,
            shadowOf(popup).resultIntent.getSerializableExtra(HomeFragment.EXTRAS_LIFE_CLUB_POPUP_ACTION_TYPE))

        // The sign-out choice is passed back to home, which logs out through Membership/Logout and
        // starts SplashActivity.
        shadowOf(home).receiveResult(popupIntent, Activity.RESULT_OK,
            Intent().putExtra(HomeFragment.EXTRAS_LIFE_CLUB_POPUP_ACTION_TYPE, LifeClubPopupActionType.SIGN_OUT))
        TestSupport.idleUntil { !SessionManager.isUserLogged }
        assertTrue(requested("Membership/Logout"))
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
