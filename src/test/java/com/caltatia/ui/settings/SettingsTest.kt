/*
 * Drives the settings screens under Robolectric against the server held by StandInRule. Each test
 * checks which activity an action starts and what ends up in SessionManager or on that server.
 * Every screen is built with open, and each started activity is read with nextIntent. Chained
 * flows such as the email and phone changes open the next screen from the intent they just read.
 * So every intent must be consumed in order before the following one is asked for. Most tests sign
 * in first; the language and agreements tests run without a session.
 */
package com.caltatia.ui.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.application.SessionManager
import com.caltatia.custom.phonenumber.PhoneNumberEditText
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.ServiceProvider
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.responses.huaweiresponses.GetHuaweiHealthUrlsResultObject
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.Screens.click
import com.caltatia.ui.account.Screens.enabled
import com.caltatia.ui.account.Screens.enterCode
import com.caltatia.ui.account.Screens.type
import com.caltatia.ui.healthcard.HealthCardTestData.alert
import com.caltatia.ui.healthcard.HealthCardTestData.row
import com.caltatia.ui.healthcard.HealthCardTestData.tap
import com.caltatia.ui.healthcard.HealthCardTestData.topSheet
import com.caltatia.ui.managefamily.profile.changepassword.ChangePasswordActivity
import com.caltatia.ui.settings.about.AboutActivity
import com.caltatia.ui.settings.agreements.AgreementsActivity
import com.caltatia.ui.settings.communicationoptions.CommunicationOptionsActivity
import com.caltatia.ui.settings.datamanagement.DataManagementActivity
import com.caltatia.ui.settings.datamanagement.HuaweiLoginActivity
import com.caltatia.ui.settings.languageoptions.LanguageOptionsActivity
import com.caltatia.ui.settings.updateemail.UpdateEmailActivity
import com.caltatia.ui.settings.updateemail.otp.UpdateEmailOTPValidationActivity
import com.caltatia.ui.settings.updateemail.success.UpdateEmailSuccessActivity
import com.caltatia.ui.settings.updatephone.UpdatePhoneActivity
import com.caltatia.ui.settings.updatephone.otp.UpdatePhoneOTPValidationActivity
import com.caltatia.ui.settings.updatephone.success.UpdatePhoneSuccessActivity
import com.caltatia.ui.splash.SplashActivity
import com.caltatia.ui.webview.WebViewActivity
import com.caltatia.utils.LangUtils
import com.caltatia.utils.helper.AOUrlHelper
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * The application context is shared by nextIntent, shadowOf(app) and every string lookup in
     * these tests.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Returns the next activity start the app has queued, waiting for it first.
     */
    private fun nextIntent(): Intent {
        // Clicks may start activities only after background work finishes, so this idles until
        // something is queued. peek does not remove the entry.
        TestSupport.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // This removes the entry, so each call consumes exactly one started intent.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * reified T supplies the class at runtime. The default intent targets T with no extras.
     * setup() runs the activity through its lifecycle up to resumed and visible, so views and
     * listeners are ready when the test clicks.
     */
    private inline fun <reified T : Activity> open(intent: Intent = Intent(app, T::class.java)): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    @Test
    fun menuOpensEachScreenAndSignsOut() {
        val person = TestSupport.signIn(standIn.server)
        val settings = open<SettingsActivity>()
        // The email row shows the address of the person signIn returned.
        assertEquals(person.email, settings.findViewById<TextView>(R.id.tvEmail).text)
        assertEquals(app.getString(R.string.english), settings.findViewById<TextView>(R.id.tvLanguage).text)

        // mapOf keeps insertion order, so the rows are clicked in this order. Each click's intent
        // is consumed before the next row is clicked.
        mapOf(R.id.llUpdateEmail to UpdateEmailActivity::class.java, R.id.llUpdatePhone to UpdatePhoneActivity::class.java,
            R.id.llChangePassword to ChangePasswordActivity::class.java, R.id.llContactOptions to CommunicationOptionsActivity::class.java,
            R.id.llLanguageOptions to LanguageOptionsActivity::class.java, R.id.llAgreements to AgreementsActivity::class.java,
            R.id.llDataManagementSettings to DataManagementActivity::class.java).forEach { (row, screen) ->
            settings.click(row)
            // Only the target class is compared; extras are not checked here.
            assertEquals(screen.name, nextIntent().component!!.className)
        }

        settings.click(R.id.llSignOut)
        // Sign-out asks for confirmation first, and the positive button of the shown dialog
        // confirms it.
        alert().findViewById<View>(R.id.btnPositive).performClick()
        assertEquals(SplashActivity::class.java.name, nextIntent().component!!.className)
        // Signing out clears the token to an empty string and the person to null, restarts at
        // splash, and finishes the settings screen.
        assertEquals("", SessionManager.token)
        assertNull(SessionManager.masterPerson)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun communicationOptionsSaveTheAllowedChannels() {
        val person = TestSupport.signIn(standIn.server)
        val options = open<CommunicationOptionsActivity>()
        // The SMS box starts checked for the signed-in person.
        assertTrue(options.findViewById<CheckBox>(R.id.cbSMS).isChecked)

        // Tapping the row toggles the box, so SMS becomes unchecked. The saved flag is the reverse
        // of the box: unchecked gives smsNoComm true. Email and call are untouched, so their flags
        // stay false.
        options.click(R.id.llSms)
        options.click(R.id.btnSave)
        // Saving is asynchronous; the screen finishes with RESULT_OK only after the server
        // answers.
        TestSupport.idleUntil { options.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(options).resultCode)
        // The person is read back from the server, so the asserts check what was stored rather
        // than local state.
        val saved = await(RemoteDataSource().getPerson(GetPersonRequest(person.personId))).resultObject!!
        assertTrue(saved.smsNoComm)
        assertFalse(saved.emailNoComm || saved.callNoComm || saved.showCommOptionsPopup)
        // Saving also clears the pop-up flag in the session copy, not only on the server.
        assertFalse(SessionManager.masterPerson!!.showCommOptionsPopup)
    }

    @Test
    fun changeEmailWithThePasswordAndTheCode() {
        TestSupport.signIn(standIn.server)
        val form = open<UpdateEmailActivity>()
        // An address with nothing after the @ keeps the button disabled even with the right
        // password.
        form.type(R.id.edtEmail, "deniz.new@")
        form.type(R.id.edtCurrentPassword, TestSupport.PASSWORD)
        assertFalse(form.enabled(R.id.btnUpdate))
        form.type(R.id.edtEmail, "deniz.new@example.com")
        // A valid address with an empty password is also disabled, so both fields must pass.
        form.type(R.id.edtCurrentPassword, "")
        assertFalse(form.enabled(R.id.btnUpdate))

        // A wrong password still enables the button. The server rejects it, and its message
        // appears in the alert's description.
        form.type(R.id.edtCurrentPassword, "wrong-password")
        form.click(R.id.btnUpdate)
        assertEquals("Your current password is wrong.", alert().findViewById<TextView>(R.id.tvDesc).text)
        // The error alert is dismissed before the next attempt.
        alert().dismiss()

        form.type(R.id.edtCurrentPassword, TestSupport.PASSWORD)
        form.click(R.id.btnUpdate)
        // The correct password leads to the code screen. It is opened from the started intent so
        // it gets that intent's extras.
        val otp = open<UpdateEmailOTPValidationActivity>(nextIntent())
        assertFalse(otp.enabled(R.id.btnVerify))
        // lastOtp is the code the server most recently issued. Verify stays disabled until a code
        // is entered.
        otp.enterCode(standIn.server.lastOtp())
        assertTrue(otp.enabled(R.id.btnVerify))
        otp.click(R.id.btnVerify)
        assertEquals(UpdateEmailSuccessActivity::class.java.name, nextIntent().component!!.className)
        // After verification the session copy of the person carries the new address.
        assertEquals("deniz.new@example.com", SessionManager.masterPerson!!.email)
    }

    @Test
    fun changePhoneNumberWithTheCode() {
        TestSupport.signIn(standIn.server)
        val form = open<UpdatePhoneActivity>()
        // The custom phone field wraps an inner edit text, and the digits are typed there.
        form.findViewById<PhoneNumberEditText>(R.id.edtPhone).getPhoneNumberEditText().setText("5321234567")
        form.type(R.id.edtCurrentPassword, TestSupport.PASSWORD)
        // The button click is not preceded by an enabled check, so this flow assumes the typed
        // values are valid.
        form.click(R.id.btnUpdate)

        val otp = open<UpdatePhoneOTPValidationActivity>(nextIntent())
        assertFalse(otp.enabled(R.id.btnVerify))
        otp.enterCode(standIn.server.lastOtp())
        assertTrue(otp.enabled(R.id.btnVerify))
        otp.click(R.id.btnVerify)
        assertEquals(UpdatePhoneSuccessActivity::class.java.name, nextIntent().component!!.className)
        // Only the ending is checked, so any prefix stored before the typed digits passes.
        assertTrue(SessionManager.masterPerson!!.safePhoneNumber.endsWith("5321234567"))
    }

    @Test
    fun huaweiHealthConnectsAndDisconnects() {
        TestSupport.signIn(standIn.server)
        val data = open<DataManagementActivity>()
        val status = data.findViewById<TextView>(R.id.tvHuaweiValue)
        // The status is loaded asynchronously; the test waits until it reads not connected before
        // tapping.
        TestSupport.idleUntil { status.text == app.getString(R.string.not_connected) }

        // When not connected, the row starts the login activity, and its intent carries the login
        // and success addresses.
        data.click(R.id.llHuaweiHealth)
        val loginIntent = nextIntent()
        val login = open<HuaweiLoginActivity>(loginIntent)
        val web = login.findViewById<WebView>(R.id.webView)
        // The single-argument getParcelableExtra is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val urls = loginIntent.getParcelableExtra<GetHuaweiHealthUrlsResultObject>("EXTRAS_DATA_RESPONSE")!!
        // The login page's web view opens the login address from the extras.
        assertEquals(urls.loginUrl, shadowOf(web).lastLoadedUrl)
        // The Huawei ID page sends the browser on to the success address once the user has signed in.
        val success = urls.successUrl
        // The success address is requested once through the app's own Retrofit call factory and
        // the response closed. Only after that is the page reported as finished.
        ServiceProvider().getRetrofit(ServiceProvider.baseUrl).callFactory().newCall(Request.Builder().url(success).build()).execute().close()
        // Reporting the success address as finished makes the login activity finish with a result.
        shadowOf(web).webViewClient.onPageFinished(web, success)
        assertTrue(login.isFinishing)

        // Robolectric does not pass results back by itself, so the login's result code and data
        // are handed to the data management screen here.
        shadowOf(data).receiveResult(loginIntent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        TestSupport.idleUntil { status.text == app.getString(R.string.connected) }

        // Once connected, the same row opens a sheet fragment instead of the login. The test waits
        // until it is added.
        data.click(R.id.llHuaweiHealth)
        TestSupport.idleUntil { data.supportFragmentManager.fragments.isNotEmpty() }
        // The second row of the sheet's list disconnects, as the status returning to not connected
        // shows.
        data.topSheet().requireView().findViewById<RecyclerView>(R.id.rvDialog).row(1).tap()
        TestSupport.idleUntil { status.text == app.getString(R.string.not_connected) }
    }

    @Test
    fun languageChoiceRestartsAtSplash() {
        // Runs without signing in, since only the stored language is checked.
        val language = open<LanguageOptionsActivity>()
        // The finally block restores English even when an assertion fails, so the changed language
        // does not outlast this test.
        try {
            language.click(R.id.llTurkish)
            language.click(R.id.btnSave)
            // Saving a new language restarts the app at splash, and LangUtils then reports the
            // chosen code.
            assertEquals(SplashActivity::class.java.name, nextIntent().component!!.className)
            assertEquals("tr", LangUtils.getLanguageCode())
        } finally {
            LangUtils.changeLang("en")
        }
    }

    @Test
    fun agreementsOpenTheirTextsAndAboutShowsItsTitle() {
        val agreements = open<AgreementsActivity>()
        // Each agreement row opens the web screen with its own address from AOUrlHelper in the URL
        // extra.
        mapOf(R.id.llUserAgreement to AOUrlHelper.userAgreementUrl, R.id.llClarificationText to AOUrlHelper.privacyPolicyUrl,
            R.id.llExplicitConsentText to AOUrlHelper.explicitConsentTextUrl).forEach { (row, url) ->
            agreements.click(row)
            val page = nextIntent()
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("EXTRAS_DATA_URL"))
        }

        val about = open<AboutActivity>()
        // The About screen is only checked for its title.
        assertEquals(app.getString(R.string.about), about.findViewById<TextView>(R.id.tvTitle).text)
    }
}
