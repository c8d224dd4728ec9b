/*
 * Robolectric tests for the reports screen: the report count and type grouping, the indicators
 * tab, the activation prompt for an account without record access, the call-centre error path,
 * opening each kind of report, filtering, PDF download and the radiology and ultrasound viewers.
 * Report rows are tapped through HealthCardTestData helpers, and nextIntent reads starts from the
 * application shadow, so intents sent by screens the test built itself, such as
 * DownloadReportActivity, are caught too. Screens started from a report are built from the
 * captured intent, and filter results are delivered back with receiveResult. The @Before method
 * runs before every test so that FileProvider URIs point at this test's storage.
 */
package com.caltatia.ui.reports

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.application.SessionManager
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.guestrequests.ActivateTempUserRequest
import com.caltatia.network.requests.guestrequests.CreateTempUserRequest
import com.caltatia.network.requests.guestrequests.LoginRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.models.UltraSound
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.activation.ActivationActivity
import com.caltatia.ui.healthcard.HealthCardTestData.alert
import com.caltatia.ui.healthcard.HealthCardTestData.row
import com.caltatia.ui.healthcard.HealthCardTestData.tap
import com.caltatia.ui.healthcard.HealthCardTestData.topSheet
import com.caltatia.ui.healthcard.medications.getprescriptiondrugs.GetPrescriptionDrugsFragment
import com.caltatia.ui.plannedcare.indicators.detail.IndicatorDetailActivity
import com.caltatia.ui.reports.downloadreport.DownloadReportActivity
import com.caltatia.ui.reports.filter.ReportsFilterActivity
import com.caltatia.ui.reports.radiologyresult.RadiologyResultActivity
import com.caltatia.ui.reports.ultrasound.UltraSoundImagesActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportsTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * As on a phone, the app's external files directory lies inside external storage (Robolectric keeps them apart),
     * and FileProvider forgets the roots it cached for an earlier test's directories.
     */
    @Before
    fun fileProviderRoots() {
        // Three parent steps up from the app's external files directory becomes the external
        // storage root, so FileProvider's external paths enclose the downloaded files.
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null)!!.toPath().parent.parent.parent)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Signs in (a hospital patient sees their records) and opens Reports as Home does, once the list is shown. */
    private fun openReports(): ReportsActivity {
        // The default sign-in account has hospital records, so the list has rows to wait for.
        TestSupport.signIn(standIn.server)
        val activity = Robolectric.buildActivity(ReportsActivity::class.java).setup().get()
        TestSupport.idleUntil { (activity.findViewById<RecyclerView>(R.id.rvAllReports).adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /** The row of the report whose type reads [type] ("Reçete", "Ultrason" …). */
    private fun ReportsActivity.report(type: String): View {
        // Every row is bound through row before matching, and first throws if no row has the type.
        val list = findViewById<RecyclerView>(R.id.rvAllReports)
        return (0 until list.adapter!!.itemCount).map { list.row(it) }
            .first { it.findViewById<TextView>(R.id.tvReportType).text == type }
    }

    /** Picks the option at [position] in the selection sheet on top of the screen. */
    private fun ReportsActivity.choose(position: Int) {
        // Waits until the top fragment is a sheet, because the tap that opens it is handled on the
        // looper.
        TestSupport.idleUntil { supportFragmentManager.fragments.lastOrNull() is SelectionBottomSheetDialog }
        topSheet().requireView().findViewById<RecyclerView>(R.id.rvDialog).row(position).tap()
        Screens.idle()
    }

    /**
     * Peeking first waits without consuming; nextStartedActivity then takes exactly one intent off
     * the queue.
     */
    private fun nextIntent(): Intent {
        TestSupport.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun listsReportsByTypeAndIndicators() {
        val reports = openReports()
        // The default account has six reports.
        assertEquals("6", reports.findViewById<TextView>(R.id.tvAllReportsCount).text)

        reports.findViewById<View>(R.id.ivRight).performClick()
        val groups = reports.findViewById<RecyclerView>(R.id.rvReportsWithType)
        assertEquals(View.VISIBLE, groups.visibility)
        // Five type groups for six reports means at least two reports share a type.
        assertEquals(5, groups.adapter!!.itemCount)

        // Tab 1 holds the indicators list, loaded separately and so polled for.
        reports.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val indicators = reports.findViewById<RecyclerView>(R.id.rvIndicators)
        TestSupport.idleUntil { (indicators.adapter?.itemCount ?: 0) > 0 }
        indicators.row(0).tap()
        assertEquals(IndicatorDetailActivity::class.java.name, nextIntent().component!!.className)
    }

    /** A new account (not a hospital patient) that did not allow access to its health records, signed in. */
    private fun signInWithoutRecordAccess() {
        val api = RemoteDataSource()
        val pid = await(api.createTempUser(CreateTempUserRequest("Can", "Yilmaz", "905559998877", "can@example.com", null, "1",
            "test-device", null, null, "01.02.1990", 1, 1, null, null, true, true, true, null))).resultObject!!.tempPersonId
        // The server's last issued code belongs to the account just created, so this must follow
        // createTempUser.
        val code = standIn.server.lastOtp()
        await(api.activateTempUser(ActivateTempUserRequest(pid, code, false, "false")))
        val login = await(api.login("2.0", LoginRequest("can@example.com", code, "test-device", null))).resultObject!!
        SessionManager.updateToken(login.token!!)
        SessionManager.updatePersonId(login.personId!!)
        val person = await(api.getPerson(GetPersonRequest(login.personId))).resultObject!!
        SessionManager.updateMasterPerson(person)
        SessionManager.updateCurrentPerson(person)
    }

    @Test
    fun reportsNeedingRecordActivationLeadToTheActivationScreens() {
        signInWithoutRecordAccess()
        val reports = Robolectric.buildActivity(ReportsActivity::class.java).setup().get()
        // alert waits for the dialog, since the screen shows it after its load.
        val dialog = alert()
        assertEquals(app.getString(R.string.activation_popup_subtitle), dialog.findViewById<TextView>(R.id.tvDesc).text)
        // The empty view shows alongside the prompt, as no reports are listed for this account.
        assertEquals(View.VISIBLE, reports.findViewById<View>(R.id.evInfo).visibility)

        dialog.findViewById<View>(R.id.btnPositive).performClick()
        assertEquals(ActivationActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun callCentreErrorOffersToBeCalledBack() {
        TestSupport.signIn(standIn.server)
        // Switches the server's reports reply to error type 3, whose alert offers a call-back.
        standIn.server.setReportErrorType(3)
        Robolectric.buildActivity(ReportsActivity::class.java).setup()
        alert().findViewById<View>(R.id.btnPositive).performClick()
        // The positive button sends a call-centre work request; polled because it is sent in the
        // background.
        TestSupport.idleUntil { standIn.server.requestedPaths().any { it.endsWith("CallCenter/CallCenterWorkRequest") } }
        // alert now returns the newest showing dialog, the one that confirms the request.
        assertEquals(app.getString(R.string.success), alert().findViewById<TextView>(R.id.tvTitle).text)
    }

    @Test
    fun opensEachKindOfReport() {
        val reports = openReports()

        reports.report("Laboratuvar").performClick()
        val pdf = nextIntent()
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("application/pdf", pdf.type)
        // The PDF is handed out through the app's FileProvider authority, not as a file path.
        assertEquals("${app.packageName}.provider", pdf.data!!.authority)

        reports.report("Radyoloji").performClick()
        // In the radiology sheet, option 1 leads to the image viewer and option 0 to a download.
        reports.choose(1)
        assertEquals(RadiologyResultActivity::class.java.name, nextIntent().component!!.className)
        reports.report("Radyoloji").performClick()
        reports.choose(0)
        val download = nextIntent()
        assertEquals(DownloadReportActivity::class.java.name, download.component!!.className)
        // the report's link is downloaded and opened as the X-ray's PDF
        Robolectric.buildActivity(DownloadReportActivity::class.java, download).setup()
        val report = nextIntent()
        assertEquals("application/pdf", report.type)
        // ISO_8859_1 maps each byte to one char, so binary PDF content survives intact for the
        // text checks.
        val bytes = app.contentResolver.openInputStream(report.data!!)!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
        assertTrue(bytes.startsWith("%PDF") && bytes.contains("Chest X-ray"))

        reports.report("Reçete").performClick()
        reports.choose(1)
        // Option 1 for a prescription opens the drug list as a fragment on this screen, not a new
        // activity.
        TestSupport.idleUntil { reports.supportFragmentManager.fragments.last() is GetPrescriptionDrugsFragment }
    }

    @Test
    fun filtersReportsByTimeRangeTypeAndKeyword() {
        val reports = openReports()
        reports.findViewById<View>(R.id.ivFilter).performClick()
        val request = nextIntent()
        val filter = Robolectric.buildActivity(ReportsFilterActivity::class.java, request).setup().get()
        // The type field gets its click listener only once the report types have loaded.
        TestSupport.idleUntil { filter.findViewById<View>(R.id.edtReportType).hasOnClickListeners() }

        filter.findViewById<View>(R.id.edtTimeRange).performClick()
        // Time-range option 1 is the last month.
        pick(filter, 1)
        assertEquals(app.getString(R.string.last_one_month), filter.findViewById<TextView>(R.id.edtTimeRange).text.toString())
        filter.findViewById<View>(R.id.edtReportType).performClick()
        pick(filter, 2)
        assertEquals("Reçete", filter.findViewById<TextView>(R.id.edtReportType).text.toString())
        filter.findViewById<View>(R.id.btnDone).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        shadowOf(reports).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        val list = reports.findViewById<RecyclerView>(R.id.rvAllReports)
        TestSupport.idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals("Reçete", list.row(0).findViewById<TextView>(R.id.tvReportType).text)
        // The badge counts the filters set, here a time range and a type.
        assertEquals("2", reports.findViewById<TextView>(R.id.tvFilterBadge).text)

        reports.findViewById<View>(R.id.ivFilter).performClick()
        // The second round skips the filter screen and sends the keyword extra straight back as
        // its result.
        shadowOf(reports).receiveResult(nextIntent(), Activity.RESULT_OK, Intent().putExtra("EXTRAS_DATA_KEYWORD", "Nobody"))
        TestSupport.idleUntil { reports.findViewById<View>(R.id.evInfo).visibility == View.VISIBLE }
        // With no match the empty view replaces the list container.
        assertEquals(View.GONE, reports.findViewById<View>(R.id.llList).visibility)
    }

    private fun pick(activity: ReportsFilterActivity, position: Int) {
        // The sheet is the first fragment this filter screen adds, so waiting for any fragment is
        // enough.
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        activity.topSheet().requireView().findViewById<RecyclerView>(R.id.rvDialog).row(position).tap()
        Screens.idle()
    }

    @Test
    fun downloadsAndOpensTheReportPdf() {
        TestSupport.signIn(standIn.server)
        // The report link points at the server root rather than its api path.
        val link = standIn.server.baseUrl().removeSuffix("api/") + "reports/1.pdf"
        val download = Robolectric.buildActivity(DownloadReportActivity::class.java, DownloadReportActivity.createIntent(app, link)).setup().get()
        val view = nextIntent()
        assertEquals("application/pdf", view.type)
        assertEquals("${app.packageName}.provider", view.data!!.authority)
        // The download screen finishes itself after handing the file to the viewer.
        assertTrue(download.isFinishing)

        // A link the download cannot fetch, used for the failure path.
        val failed = Robolectric.buildActivity(DownloadReportActivity::class.java,
            DownloadReportActivity.createIntent(app, "https://127.0.0.1:1/none.pdf")).setup().get()
        TestSupport.idleUntil { failed.isFinishing }
        // On failure the screen shows the generic error toast and also finishes.
        assertEquals(app.getString(R.string.an_error_occurred_warning_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun radiologyViewerShowsThePacsPageAndSharesIt() {
        val url = standIn.server.baseUrl().removeSuffix("api/") + "pacs/1.html"
        val viewer = Robolectric.buildActivity(RadiologyResultActivity::class.java, RadiologyResultActivity.createIntent(app, "Dr. Demir", url)).setup().get()
        // The WebView shadow records the URL passed to loadUrl.
        assertEquals(url, shadowOf(viewer.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Dr. Demir", viewer.findViewById<TextView>(R.id.tvTitle).text)

        viewer.findViewById<View>(R.id.ivRight).performClick()
        // Sharing wraps a text intent in a chooser, so the URL is read from the inner intent.
        val chooser = nextIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(url, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun ultrasoundReportShowsItsImages() {
        val reports = openReports()
        reports.report("Ultrason").performClick()
        val intent = nextIntent()
        assertEquals(UltraSoundImagesActivity::class.java.name, intent.component!!.className)

        val images = Robolectric.buildActivity(UltraSoundImagesActivity::class.java, intent).setup().get()
        // One image gives one pager page and one tab.
        assertEquals(1, images.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertEquals(1, images.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        @Suppress("DEPRECATION")
        assertTrue(intent.getParcelableArrayListExtra<UltraSound>("EXTRAS_DATA_ULTRA_SOUNDS")!!.single().ultraSoundLink!!.endsWith(".jpg"))
        images.findViewById<View>(R.id.close).performClick()
        assertTrue(images.isFinishing)
    }
}
