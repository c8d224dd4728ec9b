/*
 * Tests RemoteDataSource against the test server that StandInRule starts fresh for each test. It
 * covers a plain version check, the headers sent with a signed-in call, signing out on an
 * unauthorised answer, and the generic error when the host cannot be reached.
 */
package com.caltatia.network

import android.app.Application
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.data.enums.Status
import com.caltatia.network.requests.guestrequests.CheckVersionRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun checkVersionSucceedsThroughThePinnedCertificate() {
        val response = TestSupport.await(RemoteDataSource().checkVersion(CheckVersionRequest("5.0.1", "1")))
        assertTrue(response.hasResult)
        assertTrue(response.resultObject!!.hasRecord)
    }

    @Test
    fun sendsTheSessionHeaders() {
        val person = TestSupport.signIn(standIn.server)
        // The device id is set after signIn, so the next call carries it. lastHeaders then returns
        // the headers of that getPerson request.
        SessionManager.updateDeviceId("device-42")
        TestSupport.await(RemoteDataSource().getPerson(GetPersonRequest(person.personId)))
        val headers = standIn.server.lastHeaders()
        assertEquals(SessionManager.token, headers["token"])
        assertEquals("device-42", headers["device"])
        assertEquals("en", headers["accept-language"])
    }

    @Test
    fun unauthorizedAnswerSignsOutAndRestartsAtSplash() {
        val person = TestSupport.signIn(standIn.server)
        // An unknown token should get an unauthorised answer. The caller still sees ERROR with the
        // generic message, and the session is cleared: the token is empty, there is no master
        // person, and SplashActivity is started.
        SessionManager.updateToken("expired")
        val last = RemoteDataSource().getPerson(GetPersonRequest(person.personId)).blockingLast()
        assertEquals(Status.ERROR, last.status)
        assertEquals(app.getString(R.string.an_error_occurred_warning_text), last.message)
        assertEquals("", SessionManager.token)
        assertEquals(null, SessionManager.masterPerson)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreachableServerIsAnError() {
        // Nothing listens on port 1 of the loopback address, so the connection fails. The failure
        // arrives as ERROR with the same generic message as the unauthorised case.
        System.setProperty(ServiceProvider.API_URL_SETTING, "https://127.0.0.1:1/api/")
        val last = RemoteDataSource().checkVersion(CheckVersionRequest("5.0.1", "1")).blockingLast()
        assertEquals(Status.ERROR, last.status)
        assertEquals(app.getString(R.string.an_error_occurred_warning_text), last.message)
    }
}
