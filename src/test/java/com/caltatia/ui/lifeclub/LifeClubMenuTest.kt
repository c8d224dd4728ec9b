package com.caltatia.ui.lifeclub

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.idleUntil
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.ui.appointments.slots.SlotsActivity
import com.caltatia.ui.home.HomeFragment
import com.caltatia.ui.lifeclub.LifeClubTestSupport.alertText
import com.caltatia.ui.lifeclub.LifeClubTestSupport.becomeMember
import com.caltatia.ui.lifeclub.LifeClubTestSupport.clickRow
import com.caltatia.ui.lifeclub.LifeClubTestSupport.shownDialog
import com.caltatia.ui.lifeclub.activatepackage.LifeClubActivatePackageActivity
import com.caltatia.ui.lifeclub.activatepackage.LifeClubActivatePackageViewModel
import com.caltatia.ui.lifeclub.healthplans.LifeClubHealthPlansActivity
import com.caltatia.ui.lifeclub.lifeclubpackage.LifeClubPackageActivity
import com.caltatia.ui.lifeclub.menu.LifeClubLetUsCallYouDialogFragment
import com.caltatia.ui.lifeclub.menu.LifeClubMenuActivity
import com.caltatia.ui.lifeclub.onboarding.LifeClubOnBoardingActivity
import com.caltatia.ui.lifeclub.packagesummary.LifeClubPackageSummaryActivity
import com.caltatia.ui.lifeclub.qrcode.LifeClubCreateQrCodeFragment
import com.caltatia.ui.main.MainActivity
import com.caltatia.ui.webview.WebViewActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Under Robolectric a started activity is only recorded, not launched, so each next screen is
 * built from the recorded intent.
 */
@RunWith(RobolectricTestRunner::class)
class LifeClubMenuTest {

    /**
     * JUnit accepts rules only on public fields or methods, and the get target places the
     * annotation on the Kotlin property's getter; the rule's server is the one that signIn and
     * becomeMember work against.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * A getter, so every access returns the application Robolectric created for the test that is
     * running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each screen opens with a signed-in session.
     */
    @Before
    fun signIn() {
        TestSupport.signIn(standIn.server)
    }

    /**
     * setup runs create, start and resume, so the menu has begun its loads when this returns.
     */
    private fun openMenu(intent: Intent = LifeClubMenuActivity.createIntent(app)): LifeClubMenuActivity =
        Robolectric.buildActivity(LifeClubMenuActivity::class.java, intent).setup().get()

    /**
     * requireViewById throws when the id is missing, so a wrong id fails the test at once.
     */
    private fun Activity.list(id: Int): RecyclerView = requireViewById(id)

    /**
     * Each call removes one recorded intent, oldest first, so two clicks need two calls, in the
     * same order.
     */
    private fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun homeTileShowsTheOnboardingSlidesOnceThenTheMenu() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tile lives in the home fragment, so it cannot be found until that fragment is
        // visible.
        idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
        val tile = main.requireViewById<View>(R.id.llLifeClub)
        // Drops any starts made during MainActivity's own setup, so the next read is the tile's
        // intent.
        shadowOf(main).clearNextStartedActivities()
        tile.performClick()
        val onboardingIntent = main.nextStarted()
        assertEquals(LifeClubOnBoardingActivity::class.java.name, onboardingIntent.component!!.className)

        val onboarding = Robolectric.buildActivity(LifeClubOnBoardingActivity::class.java, onboardingIntent).setup().get()
        val slides = onboarding.list(R.id.rvSlides)
        // Three slides are expected, and the tab layout must hold one tab for each slide.
        idleUntil { slides.adapter?.itemCount == 3 }
        assertEquals(3, onboarding.requireViewById<TabLayout>(R.id.tabLayout).tabCount)

        // Position 2 is the last of the three slides, where the continue button sits.
        slides.clickRow(2, R.id.btnContinue)

        assertEquals(LifeClubMenuActivity::class.java.name, onboarding.nextStarted().component!!.className)
        // Opening the menu also finishes onboarding, which is asserted here.
        assertTrue(onboarding.isFinishing)

        // A second click on the same tile skips onboarding and opens the menu directly.
        tile.performClick()
        assertEquals(LifeClubMenuActivity::class.java.name, main.nextStarted().component!!.className)
    }

    @Test
    fun nonMemberSeesThePackagesAndAsksToBeCalled() {
        // The controller is kept, not only the activity, because the test recreates the screen
        // later.
        val screen = Robolectric.buildActivity(LifeClubMenuActivity::class.java, LifeClubMenuActivity.createIntent(app)).setup()
        val menu = screen.get()
        val packages = menu.list(R.id.rvPackages)
        // Two packages are expected; a non-member sees the package list and the member menu stays
        // hidden.
        idleUntil { packages.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, menu.requireViewById<View>(R.id.llPackages).visibility)
        assertEquals(View.GONE, menu.requireViewById<View>(R.id.llMenu).visibility)

        packages.clickRow(0, R.id.btnReview)
        val review = menu.nextStarted()
        assertEquals(LifeClubPackageSummaryActivity::class.java.name, review.component!!.className)
        // The review button on row 0 passes that package's id to the summary screen.
        assertEquals("LC1", review.getStringExtra("EXTRAS_DATA_LIFE_CLUB_PACKAGE_ID"))

        packages.clickRow(0, R.id.btnLetUsCallYou)
        // Dialog fragments are committed through the main looper, so it is idled before the dialog
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        menu.shownDialog(LifeClubLetUsCallYouDialogFragment::class.java)!!.requireView().requireViewById<View>(R.id.btnPositive).performClick()
        idleUntil { alertText() == "Thank you. Our Life Club team will call you soon." }
        // The pull-to-refresh spinner must be off again once the call-back request has finished.
        assertFalse(menu.requireViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)

        // asked again, and the screen is recreated (a rotation) while the question shows: it closes
        packages.clickRow(0, R.id.btnLetUsCallYou)
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and builds a new one, so screen.get() now returns a
        // different instance.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The question dialog must not come back on the recreated screen.
        assertNull(screen.get().shownDialog(LifeClubLetUsCallYouDialogFragment::class.java))
    }

    @Test
    fun checkUpProgrammesAreForTurkishCitizensOthersAreCalledBack() {
        val turkish = openMenu()
        // The person signed in by default gets the explore button.
        idleUntil { turkish.list(R.id.rvPackages).adapter?.itemCount == 2 }
        val explore = turkish.requireViewById<View>(R.id.btnExplorePrograms)
        assertEquals(View.VISIBLE, explore.visibility)
        explore.performClick()
        // The start happens asynchronously, so the test waits for it, and the web address must
        // carry a token parameter.
        idleUntil { shadowOf(turkish).peekNextStartedActivity() != null }
        val checkUp = turkish.nextStarted()
        assertEquals(WebViewActivity::class.java.name, checkUp.component!!.className)
        assertTrue(checkUp.getStringExtra("EXTRAS_DATA_URL")!!.contains("token="))

        // Only the nation value of the session's person changes, and a new menu is opened with it.
        SessionManager.updateCurrentPerson(SessionManager.currentPerson!!.copy(nation = "2"))
        val other = openMenu()
        idleUntil { other.list(R.id.rvPackages).adapter?.itemCount == 2 }
        assertEquals(View.GONE, other.requireViewById<View>(R.id.btnExplorePrograms).visibility)
        // With that nation the button is hidden, and the banner opens the call-back dialog instead
        // of starting any screen.
        other.requireViewById<View>(R.id.cvCheckUpBannerPhoto).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(other.shownDialog(LifeClubLetUsCallYouDialogFragment::class.java)!!.isVisible)
        assertEquals(null, shadowOf(other).peekNextStartedActivity())
    }

    @Test
    fun memberMenuBooksTheDoctorCallsTheOfficerAndShowsTheTerms() {
        // Turns the signed-in person into a member on the server before the menu opens.
        becomeMember(standIn.server)
        val menu = openMenu()
        val items = menu.list(R.id.rvMenuItems)
        // doctor, dietician, package, health plans, protocol officer, call centre, terms of use
        idleUntil { items.adapter?.itemCount == 7 }
        assertEquals(View.VISIBLE, menu.requireViewById<View>(R.id.llMenu).visibility)

        // Row 0 books an appointment, so the slots screen receives the doctor's code.
        items.clickRow(0)
        val slots = menu.nextStarted()
        assertEquals(SlotsActivity::class.java.name, slots.component!!.className)
        assertEquals("D1001", slots.getStringExtra("EXTRAS_DATA_DOCTOR_CODE"))

        items.clickRow(3)
        assertEquals(LifeClubHealthPlansActivity::class.java.name, menu.nextStarted().component!!.className)

        // Row 4 opens a selection sheet whose title names the officer; choosing its first row
        // starts a dial intent with the number.
        items.clickRow(4)
        shadowOf(Looper.getMainLooper()).idle()
        val officer = menu.shownDialog(SelectionBottomSheetDialog::class.java)!!
        assertTrue(officer.title!!.contains("Selin Kara"))
        officer.requireView().requireViewById<RecyclerView>(R.id.rvDialog).clickRow(0, R.id.row)
        val call = menu.nextStarted()
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:08505550000", call.dataString)

        // Row 6 passes the terms as HTML, not as a URL.
        items.clickRow(6)
        val terms = menu.nextStarted()
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        assertTrue(terms.getStringExtra("EXTRAS_DATA_HTML")!!.contains("Terms of use"))
    }

    @Test
    fun mandatoryContractsMustBeAcceptedBeforeTheMenu() {
        // Makes a membership whose contracts are not yet confirmed.
        becomeMember(standIn.server, confirmContracts = false)
        val menu = openMenu()
        // With contracts unconfirmed, the menu starts the activation screen for a result instead
        // of listing its items.
        idleUntil { shadowOf(menu).peekNextStartedActivityForResult() != null }
        val forResult = shadowOf(menu).nextStartedActivityForResult
        assertEquals(LifeClubActivatePackageActivity::class.java.name, forResult.intent.component!!.className)

        val activate = Robolectric.buildActivity(LifeClubActivatePackageActivity::class.java, forResult.intent).setup().get()
        val viewModel = ViewModelProvider(activate)[LifeClubActivatePackageViewModel::class.java]
        // Contracts load through the view model, so the checkbox states are read only after the
        // list is filled.
        idleUntil { viewModel.getContracts().isNotEmpty() }
        // KVKK and marketing were accepted when the membership was made; the membership agreement was not
        assertTrue(activate.requireViewById<AppCompatCheckBox>(R.id.cbKVKK).isChecked)
        assertFalse(activate.requireViewById<AppCompatCheckBox>(R.id.cbMembershipAgreement).isChecked)
        // the agreement names the member and the package's price
        activate.requireViewById<View>(R.id.tvMembershipAgreement).performClick()
        assertTrue(activate.nextStarted().getStringExtra("EXTRAS_DATA_HTML")!!.contains(
            "Between Caltatia and Deniz Aydin (deniz.aydin@example.com, 905551112233). Price: 4800.0 TRY, to pay: 4800.0 TRY."))

        // Without the agreement ticked, activation shows the warning and the activity stays open.
        activate.requireViewById<View>(R.id.btnActivatePackage).performClick()
        idleUntil { alertText() == app.getString(R.string.caltatia_life_membership_agreement_confirm_warning) }
        assertFalse(activate.isFinishing)

        activate.requireViewById<AppCompatCheckBox>(R.id.cbMembershipAgreement).isChecked = true
        activate.requireViewById<View>(R.id.btnActivatePackage).performClick()
        // With the box ticked, the same click finishes the activity with RESULT_OK.
        idleUntil { activate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activate).resultCode)

        // Robolectric does not deliver results by itself, so the result is handed to the menu,
        // which then shows all seven items.
        shadowOf(menu).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        idleUntil { menu.list(R.id.rvMenuItems).adapter?.itemCount == 7 }
    }

    @Test
    fun packageUsageAndQrCode() {
        becomeMember(standIn.server)
        val menu = openMenu()
        val items = menu.list(R.id.rvMenuItems)
        idleUntil { items.adapter?.itemCount == 7 }
        // Row 2 opens the package usage screen.
        items.clickRow(2)
        val intent = menu.nextStarted()
        assertEquals(LifeClubPackageActivity::class.java.name, intent.component!!.className)

        // The controller is kept so the test can recreate the screen later.
        val screen = Robolectric.buildActivity(LifeClubPackageActivity::class.java, intent).setup()
        val usage = screen.get()
        val products = usage.list(R.id.rvProductList)
        // Two products are expected, and the first row's texts are checked exactly as the server
        // reports them.
        idleUntil { products.adapter?.itemCount == 2 }
        val first = products.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Doctor consultation", first.requireViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("0/4", first.requireViewById<TextView>(R.id.tvPercentage).text.toString())

        // The QR sheet is a dialog fragment, so the looper is idled before it is looked up.
        usage.requireViewById<View>(R.id.btnQR).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val qr = usage.shownDialog(LifeClubCreateQrCodeFragment::class.java)!!.requireView()
        // The code text is filled only after the sheet's own request returns.
        idleUntil { qr.requireViewById<TextView>(R.id.tvCode).text.startsWith("CLB-") }
        // The QR image is drawn as a bitmap 512 pixels wide.
        val bitmap = (qr.requireViewById<ImageView>(R.id.ivQR).drawable as BitmapDrawable).bitmap
        assertEquals(512, bitmap.width)

        // recreated (a rotation), the sheet asks again for the same package's code
        val code = qr.requireViewById<TextView>(R.id.tvCode).text.toString()
        screen.recreate()
        idleUntil {
            // Null-safe because the dialog and its view may not exist yet on the new activity.
            val again = screen.get().shownDialog(LifeClubCreateQrCodeFragment::class.java)?.view?.findViewById<TextView>(R.id.tvCode)?.text
            // A new code that differs from the old one shows that the sheet was rebuilt and asked
            // again, instead of keeping its old text.
            again != null && again.startsWith("CLB-") && again.toString() != code
        }
    }

    @Test
    fun healthPlansShowReportsAndPlannedFollowUps() {
        // The health plans screen needs no extras.
        val plans = Robolectric.buildActivity(LifeClubHealthPlansActivity::class.java).setup().get()
        val reports = plans.list(R.id.rvHealthPlans)
        // The reports tab is first and starts with one report.
        idleUntil { reports.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, reports.visibility)

        val tabs = plans.requireViewById<TabLayout>(R.id.tabLayout)
        // Selecting the second tab swaps the lists, so the planned follow-ups show and the reports
        // are hidden.
        tabs.selectTab(tabs.getTabAt(1))
        val followUps = plans.list(R.id.rvPlannedCares)
        idleUntil { followUps.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, followUps.visibility)
        assertEquals(View.GONE, reports.visibility)
    }
}
