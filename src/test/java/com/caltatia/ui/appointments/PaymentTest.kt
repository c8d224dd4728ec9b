/*
 * End-to-end Robolectric tests of paying for a booked video appointment, driven against the server
 * held by StandInRule. Before each test a user signs in, a video appointment is booked, and
 * OnlinePaymentActivity opens with the booking's ids and amount. Each test walks from form
 * warnings to a declined payment, switches the server to paid, runs the bank page through
 * bankPageGoesTo, checks the success screen, and finally recreates the payment screen to prove
 * nothing opens twice. Robolectric never starts activities itself, so each next screen is built by
 * hand from the intent the previous one queued.
 */
package com.caltatia.ui.appointments

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.data.models.AppointmentAccept
import com.caltatia.ui.appointments.onlinepayment.IyzicoPaymentActivity
import com.caltatia.ui.appointments.onlinepayment.OnlinePayment3DActivity
import com.caltatia.ui.appointments.onlinepayment.OnlinePaymentActivity
import com.caltatia.ui.appointments.onlinepayment.OnlinePaymentSuccessActivity
import com.caltatia.ui.appointments.onlinepayment.OtherPaymentOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @get:Rule
    val standIn = StandInRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var paymentScreen: ActivityController<OnlinePaymentActivity>
    private lateinit var payment: OnlinePaymentActivity
    private val declined = "Your payment could not be completed. The bank declined the card."

    @Before
    fun bookVideoAppointment() {
        SessionManager.clearLifeClubInfo()  // not opened from the Life Club app (another test may have left it set)
        val booked = AppointmentTestData.bookVideo(TestSupport.signIn(standIn.server))
        val appointment = AppointmentAccept("Caltatia Central Hospital", "Cardiology", "Dr. Ayse Demir", null,
            AppointmentTestData.nextOpenDay(), "17:00", "100", facilityId = "1", serviceId = "2323", doctorCode = AppointmentTestData.DOCTOR)
        // setup() runs the screen through create, start and resume; the controller is kept so the
        // tests can recreate it.
        paymentScreen = Robolectric.buildActivity(OnlinePaymentActivity::class.java, OnlinePaymentActivity.createIntent(
            app, appointment, "1", booked.appointmentId, booked.transactionId, booked.amount)).setup()
        payment = paymentScreen.get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Takes the next queued start, asserts its target class and returns the Intent so the test can
     * build that screen itself.
     */
    private fun Activity.next(expected: Class<*>): Intent =
        shadowOf(this).nextStartedActivity.also { assertEquals(expected.name, it.component!!.className) }

    /** Waits for the message dialog (the screens post their states to the main thread). */
    private fun shows(message: String) = TestSupport.idleUntil {
        // The whole dialog text must match, so every warning has to appear, in order.
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDesc)?.text?.toString() == message
    }

    /**
     * Joins the strings one per line; for example, two ids give the first text, a newline and the
     * second, the form a warning dialog is compared with.
     */
    private fun messages(vararg ids: Int) = ids.joinToString("\n") { app.getString(it) }

    /** The bank's page sends the browser to [url]; the payment screen gets the page's answer. */
    private fun bankPageGoesTo(page: Activity, url: String, opener: Activity, request: Intent) {
        val webView = page.findViewById<WebView>(R.id.webView)
        // Makes the shadow WebView call its client's page-start and page-finish callbacks, as a
        // real page load would.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl(url)
        // Runs the main looper so the page can react to the URL; the page must then have finished
        // itself.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        // Built separately, the opener gets no result on its own, so the page's result code and
        // Intent are handed over here.
        shadowOf(opener).receiveResult(request, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    @Test
    fun cardFormMessagesThenDeclinedThenPaidWith3DSecure() {
        assertEquals("Total price 750.0", payment.findViewById<TextView>(R.id.totalPriceTView).text.toString())
        // With nothing filled in, one dialog lists all five warnings in this order.
        payment.findViewById<View>(R.id.btnPay).performClick()
        shows(messages(R.string.card_number_empty_warning, R.string.cardholder_empty_warning, R.string.expire_date_empty_warning,
            R.string.cvv_empty_warning, R.string.payment_agreement_confirm_warning))

        // Only the card number and the two-digit CVV fail now; holder, expiry and agreement pass,
        // so exactly two warnings show.
        payment.type(R.id.edtCardNumber, "4111 1111 1111 1112")
        payment.type(R.id.edtCardHolder, "Ayse Yilmaz")
        payment.type(R.id.edtExpireMonth, "12")
        payment.type(R.id.edtExpireYear, "2030")
        payment.type(R.id.edtCVV, "12")
        payment.findViewById<CheckBox>(R.id.cbPaymentAgreement).isChecked = true
        payment.findViewById<View>(R.id.btnPay).performClick()
        shows(messages(R.string.card_number_error_warning, R.string.cvv_invalid_warning))

        payment.type(R.id.edtCardNumber, "4111 1111 1111 1111")
        payment.type(R.id.edtCVV, "123")
        payment.findViewById<View>(R.id.btnPay).performClick()
        // The form is valid now; with the server not set to paid, the bank's refusal shows.
        shows(declined)

        standIn.server.setPaid(true)
        payment.findViewById<View>(R.id.btnPay).performClick()
        // The 3D page opens only after the payment call answers, so the test waits for the queued
        // start.
        TestSupport.idleUntil { shadowOf(payment).peekNextStartedActivity() != null }
        val request = payment.next(OnlinePayment3DActivity::class.java)
        val bank = Robolectric.buildActivity(OnlinePayment3DActivity::class.java, request).setup().get()
        // The success URL is the server's base with api/ dropped; for example, base/api/ becomes
        // base/payment/success.
        bankPageGoesTo(bank, standIn.server.baseUrl().removeSuffix("api/") + "payment/success", payment, request)

        TestSupport.idleUntil { shadowOf(payment).peekNextStartedActivity() != null }
        val result = Robolectric.buildActivity(OnlinePaymentSuccessActivity::class.java,
            payment.next(OnlinePaymentSuccessActivity::class.java)).setup().get()
        assertEquals(app.getString(R.string.payment_success_info), result.findViewById<TextView>(R.id.tvAppointmentStatus).text)

        // recreated after the payment (a rotation), the screen opens nothing again
        paymentScreen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(paymentScreen.get()).nextStartedActivity)
    }

    @Test
    fun otherOptionsPayWithIyzicoAndShowTheAppointment() {
        payment.findViewById<View>(R.id.btnOtherPaymentOptions).performClick()
        val screen = Robolectric.buildActivity(OtherPaymentOptionsActivity::class.java,
            payment.next(OtherPaymentOptionsActivity::class.java)).setup()
        val other = screen.get()
        other.findViewById<View>(R.id.btnPay).performClick()
        // This screen has no card fields, so only the agreement warning shows.
        shows(app.getString(R.string.payment_agreement_confirm_warning))

        other.findViewById<CheckBox>(R.id.cbPaymentAgreement).isChecked = true
        other.findViewById<View>(R.id.btnPay).performClick()
        shows(declined)

        standIn.server.setPaid(true)
        other.findViewById<View>(R.id.btnPay).performClick()
        TestSupport.idleUntil { shadowOf(other).peekNextStartedActivity() != null }
        val request = other.next(IyzicoPaymentActivity::class.java)
        val iyzico = Robolectric.buildActivity(IyzicoPaymentActivity::class.java, request).setup().get()
        bankPageGoesTo(iyzico, standIn.server.baseUrl().removeSuffix("api/") + "payment/success", other, request)

        TestSupport.idleUntil { shadowOf(other).peekNextStartedActivity() != null }
        val result = Robolectric.buildActivity(OnlinePaymentSuccessActivity::class.java,
            other.next(OnlinePaymentSuccessActivity::class.java)).setup().get()
        // The line starts with the appointment's hospital, department and doctor joined by
        // bullets, and may go on after them.
        assertTrue(result.findViewById<TextView>(R.id.tvNavigation).text.startsWith("Caltatia Central Hospital • Cardiology • Dr. Ayse Demir"))

        // recreated after the payment (a rotation), the screen opens nothing again
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
    }
}
