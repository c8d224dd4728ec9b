/*
 * Walks the activation flow end to end against the test server. A signed-in person's report record
 * opens ActivationActivity with its details prefilled and locked. Continue leads to the OTP
 * screen, the server's last issued code verifies it, and the success screen goes home. The final
 * check confirms the flow really posted to SetPersonForReport.
 */
package com.caltatia.ui.account.activation

import android.widget.EditText
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.guestrequests.GetPersonForReportRequest
import com.caltatia.ui.account.Screens
import com.caltatia.ui.account.Screens.click
import com.caltatia.ui.account.Screens.enabled
import com.caltatia.ui.account.Screens.enterCode
import com.caltatia.ui.account.activation.otp.ActivationOTPValidationActivity
import com.caltatia.ui.account.activation.success.ActivationSuccessActivity
import com.caltatia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivationTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun lockedDetailsThenCodeThenSuccess() {
        val me = TestSupport.signIn(standIn.server)
        val record = TestSupport.await(RemoteDataSource().getPersonForReport(GetPersonForReportRequest(me.personId))).resultObject!!
        val activation = Robolectric.buildActivity(
            ActivationActivity::class.java, ActivationActivity.createIntent(Screens.app, record)
        ).setup().get()
        assertEquals("Deniz", activation.findViewById<EditText>(R.id.edtName).text.toString())
        assertFalse(activation.enabled(R.id.edtName))
        // Continue becomes enabled only after the screen has finished its own work, so the main
        // looper is run until it is.
        TestSupport.idleUntil { activation.enabled(R.id.btnContinue) }
        activation.click(R.id.btnContinue)

        val otp = Screens.next<ActivationOTPValidationActivity>()
        // lastOtp is the code the server issued for this flow, so verification succeeds.
        otp.enterCode(standIn.server.lastOtp())
        otp.click(R.id.btnVerify)

        val success = Screens.next<ActivationSuccessActivity>()
        success.click(R.id.btnGoToHome)
        assertEquals(MainActivity::class.java.name, Screens.nextScreen())
        assertTrue("/api/Guest/SetPersonForReport" in standIn.server.requestedPaths())
    }
}
