package com.caltatia.ui.lifeclub

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.TestSupport.idleUntil
import com.caltatia.application.SessionManager
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.ServiceProvider
import com.caltatia.network.requests.lifeclubrequests.GetCustomerPackageListRequest
import com.caltatia.network.responses.lifeclubresponses.PackageSummary
import com.caltatia.ui.appointments.onlinepayment.OnlinePayment3DActivity
import com.caltatia.ui.lifeclub.LifeClubTestSupport.alertText
import com.caltatia.ui.lifeclub.LifeClubTestSupport.clickRow
import com.caltatia.ui.lifeclub.LifeClubTestSupport.shownDialog
import com.caltatia.ui.lifeclub.LifeClubTestSupport.startPurchase
import com.caltatia.ui.lifeclub.LifeClubTestSupport.text
import com.caltatia.ui.lifeclub.activatepackage.LifeClubActivatePackageActivity
import com.caltatia.ui.lifeclub.menu.LifeClubMenuActivity
import com.caltatia.ui.lifeclub.packagedetail.LifeClubPackageDetailActivity
import com.caltatia.ui.lifeclub.packagesummary.LifeClubPackageFeatureDialogFragment
import com.caltatia.ui.lifeclub.packagesummary.LifeClubPackageSummaryActivity
import com.caltatia.ui.lifeclub.payment.LifeClubPaymentActivity
import com.caltatia.ui.lifeclub.paymentsuccess.LifeClubPaymentSuccessActivity
import com.caltatia.ui.lifeclub.paymentsummary.LifeClubPaymentSummaryActivity
import com.caltatia.ui.lifeclub.paymentsummary.LifeClubPaymentSummaryViewModel
import com.caltatia.ui.lifeclub.paymentsummary.couponcode.CouponCodeReminderFragment
import com.caltatia.ui.webview.WebViewActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LifeClubPurchaseTest {

    /**
     * The server behind this rule holds the packages, coupons, contracts and paid flag that these
     * tests rely on; the get target lets JUnit find the rule through the getter.
     */
    @get:Rule
    val standIn = StandInRule()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        TestSupport.signIn(standIn.server)
    }

    /**
     * Waits for the data source call to finish, and the non-null assertion fails the test if the
     * server sends back no package for the id.
     */
    private fun packageSummary(id: String): PackageSummary = await(RemoteDataSource().getPackageSummary(id)).resultObject!!

    private fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()

    /**
     * setText fires the field's text watchers just as typing does, so screens that react to input,
     * such as the payment options, update.
     */
    private fun Activity.type(id: Int, value: String) = requireViewById<EditText>(id).setText(value)

    @Test
    fun explorePackageFeaturesAndDetail() {
        // Opens the summary for LC2 directly, without going through the menu.
        val summary = Robolectric.buildActivity(LifeClubPackageSummaryActivity::class.java,
            LifeClubPackageSummaryActivity.createIntent(app, "LC2")).setup().get()
        val features = summary.requireViewById<RecyclerView>(R.id.rvPackageFeatures)
        // Four features are expected; the title is the package's own.
        idleUntil { features.adapter?.itemCount == 4 }
        assertEquals("Your whole family's health, planned", summary.text(R.id.tvTitle))

        features.clickRow(0)
        shadowOf(Looper.getMainLooper()).idle()
        val feature = summary.shownDialog(LifeClubPackageFeatureDialogFragment::class.java)!!.requireView()
        assertEquals("Doctor consultation", feature.requireViewById<TextView>(R.id.tvName).text.toString())
        // The feature dialog's description includes how many of that service the package contains.
        assertTrue(feature.requireViewById<TextView>(R.id.tvDesc).text.contains("6 x Doctor consultation"))

        summary.click(R.id.btnNext)
        val detailIntent = summary.nextStarted()
        assertEquals(LifeClubPackageDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(LifeClubPackageDetailActivity::class.java, detailIntent).setup().get()
        // Eight content rows are expected on the detail screen.
        idleUntil { detail.requireViewById<RecyclerView>(R.id.rvPackageContent).adapter?.itemCount == 8 }
        // a campaign price is shown beside the struck-through yearly price
        assertEquals(View.VISIBLE, detail.requireViewById<View>(R.id.tvDiscountedPackagePrice).visibility)

        detail.click(R.id.btnBuyPackage)
        val buy = detail.nextStarted()
        assertEquals(LifeClubPaymentSummaryActivity::class.java.name, buy.component!!.className)
        // A delta of 0.0 requires the price to match exactly.
        assertEquals(9600.0, buy.getDoubleExtra("EXTRAS_DATA_PRICE", 0.0), 0.0)
    }

    @Test
    fun paymentSummaryNeedsTheContractsAndTakesACoupon() {
        // The payment summary takes the package and its price, 4800.0 here.
        val screen = Robolectric.buildActivity(LifeClubPaymentSummaryActivity::class.java,
            LifeClubPaymentSummaryActivity.createIntent(app, packageSummary("LC1"), 4800.0)).setup().get()
        val viewModel = ViewModelProvider(screen)[LifeClubPaymentSummaryViewModel::class.java]
        // Contracts load through the view model, so box visibility is checked only after they
        // arrive.
        idleUntil { viewModel.contracts.isNotEmpty() }

        // a new member sees and must tick all four boxes
        for (box in listOf(R.id.llKVKK, R.id.llMarketing, R.id.llMembershipAgreement)) {
            assertEquals(View.VISIBLE, screen.requireViewById<View>(box).visibility)
        }
        val pay = screen.requireViewById<View>(R.id.btnGoToPayment)
        // Payment stays disabled until every box is ticked; three of the four are not enough.
        assertFalse(pay.isEnabled)
        for (box in listOf(R.id.cbPreliminaryInfo, R.id.cbKVKK, R.id.cbMarketing)) screen.requireViewById<CheckBox>(box).isChecked = true
        assertFalse(pay.isEnabled)
        screen.requireViewById<CheckBox>(R.id.cbMembershipAgreement).isChecked = true
        assertTrue(pay.isEnabled)

        // contract texts are shown as HTML
        screen.click(R.id.tvKVKK)
        val kvkk = screen.nextStarted()
        assertEquals(WebViewActivity::class.java.name, kvkk.component!!.className)
        // Contract text goes to the web view as HTML, so no URL extra is set.
        assertNull(kvkk.getStringExtra("EXTRAS_DATA_URL"))
        assertTrue(kvkk.getStringExtra("EXTRAS_DATA_HTML")!!.contains("KVKK clarification text"))

        screen.click(R.id.btnSpendCoupon)
        // An empty coupon field gives a local warning.
        idleUntil { alertText() == app.getString(R.string.coupon_code_empty_warning) }
        screen.type(R.id.edtCouponCode, "NOPE")
        screen.click(R.id.btnSpendCoupon)
        // An unknown code gives this alert.
        idleUntil { alertText() == "This coupon code is not valid." }
        screen.type(R.id.edtCouponCode, "WELCOME10")
        screen.click(R.id.btnSpendCoupon)
        idleUntil { screen.requireViewById<View>(R.id.tvDiscountedPrice).visibility == View.VISIBLE }
        // WELCOME10 takes 4800.00 down to 4,320.00, which is shown with a grouping comma, two
        // decimals and a currency sign after it.
        assertEquals("4,320.00\u20BA", screen.text(R.id.tvDiscountedPrice))

        pay.performClick()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val payment = screen.nextStarted()
        assertEquals(LifeClubPaymentActivity::class.java.name, payment.component!!.className)
        // The payment screen receives the discounted price, and by this point the person has a
        // Life Club member id.
        assertEquals(4320.0, payment.getDoubleExtra("EXTRAS_DATA_DISCOUNTED_PRICE", 0.0), 0.0)
        assertNotNull(SessionManager.currentPerson!!.lifeClubMemberId)
    }

    @Test
    fun couponReminderShownWhenTheScreenIsRecreatedCloses() {
        val screen = Robolectric.buildActivity(LifeClubPaymentSummaryActivity::class.java,
            LifeClubPaymentSummaryActivity.createIntent(app, packageSummary("LC1"), 4800.0)).setup()
        idleUntil { ViewModelProvider(screen.get())[LifeClubPaymentSummaryViewModel::class.java].contracts.isNotEmpty() }
        for (box in listOf(R.id.cbPreliminaryInfo, R.id.cbKVKK, R.id.cbMarketing, R.id.cbMembershipAgreement)) {
            screen.get().requireViewById<CheckBox>(box).isChecked = true
        }
        // The coupon is typed but never spent, and that is the state in which payment brings up
        // the reminder.
        screen.get().type(R.id.edtCouponCode, "WELCOME10")
        screen.get().click(R.id.btnGoToPayment)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.get().shownDialog(CouponCodeReminderFragment::class.java))
        // After recreation the reminder dialog must not come back.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().shownDialog(CouponCodeReminderFragment::class.java))
    }

    /** The payment screen (its controller) for LC1 with a card pasted, its first installment option chosen and the card filled in. */
    private fun paymentWithCard(): ActivityController<LifeClubPaymentActivity> {
        // Starts a purchase for LC1 and returns the transaction id that the payment screen needs.
        val transactionId = startPurchase("LC1")
        // Price and discounted price are both 4800.0, because no coupon is used.
        val controller = Robolectric.buildActivity(LifeClubPaymentActivity::class.java,
            LifeClubPaymentActivity.createIntent(app, packageSummary("LC1"), 4800.0, 4800.0, transactionId)).setup()
        val screen = controller.get()
        screen.type(R.id.edtCardNumber, "4111111111111111")
        val options = screen.requireViewById<RecyclerView>(R.id.rvPaymentOptions)
        // Installment options appear only after a card number is typed; three options are
        // expected, and the list must be visible.
        idleUntil { options.adapter?.itemCount == 3 && options.visibility == View.VISIBLE }

        // Clicking before the form is complete gives one alert that names both the empty
        // cardholder and the missing payment option.
        screen.click(R.id.btnGoToPayment)
        idleUntil { alertText() != null }
        assertTrue(alertText()!!.contains(app.getString(R.string.cardholder_empty_warning)))
        assertTrue(alertText()!!.contains(app.getString(R.string.payment_option_empty_warning)))

        // Choosing an option enables the pay button; the remaining card fields are filled after
        // it.
        options.clickRow(0, R.id.llPayment)
        assertTrue(screen.requireViewById<View>(R.id.btnGoToPayment).isEnabled)
        screen.type(R.id.edtCardHolder, "Test Member")
        screen.type(R.id.edtExpireMonth, "12")
        screen.type(R.id.edtExpireYear, "2030")
        screen.type(R.id.edtCVC, "123")
        // The controller is returned so that callers can recreate the screen.
        return controller
    }

    @Test
    fun payByCardIsDeclinedUnlessPaidThenLeadsBackToTheMenuAsAMember() {
        val controller = paymentWithCard()
        val screen = controller.get()
        // The server is not yet marked as paid, so the card is declined.
        screen.click(R.id.btnGoToPayment)
        idleUntil { alertText() == "Your card was declined. The payment was not completed." }

        // Once the server is marked paid, the same click goes through and opens the success
        // screen.
        standIn.server.setPaid(true)
        screen.click(R.id.btnGoToPayment)
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val successIntent = screen.nextStarted()
        assertEquals(LifeClubPaymentSuccessActivity::class.java.name, successIntent.component!!.className)
        // recreated after the payment (a rotation), the screen opens nothing again
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        val success = Robolectric.buildActivity(LifeClubPaymentSuccessActivity::class.java, successIntent).setup().get()
        success.click(R.id.btnBackToLifeClubMenu)
        val menuIntent = success.nextStarted()
        assertEquals(LifeClubMenuActivity::class.java.name, menuIntent.component!!.className)
        // The menu is told that it was opened from a payment.
        assertTrue(menuIntent.getBooleanExtra("EXTRAS_DATA_IS_FROM_PAYMENT", false))

        // the new member is asked for the membership agreement first
        shadowOf(success).clearNextStartedActivities()
        val menu = Robolectric.buildActivity(LifeClubMenuActivity::class.java, menuIntent).setup().get()
        // A fresh member has not accepted the agreement yet, so the menu starts activation for a
        // result first.
        idleUntil { shadowOf(menu).peekNextStartedActivityForResult() != null }
        assertEquals(LifeClubActivatePackageActivity::class.java.name,
            shadowOf(menu).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * Uses the session's Life Club token and member id, and the non-null assertions fail the test
     * if the list is missing.
     */
    private fun packagesBought(): Int = await(RemoteDataSource().getCustomerPackageList(GetCustomerPackageListRequest(
        SessionManager.lifeClubToken, SessionManager.currentPerson!!.lifeClubMemberId))).resultObject!!.customerPackageList!!.size

    /** Pays by 3-D Secure; the bank page goes to its success or fail address, and the payment screen gets its answer. */
    private fun payOnTheBankPage(screen: LifeClubPaymentActivity, success: Boolean) {
        screen.click(R.id.btnGoToPayment)
        // With 3-D Secure ticked, paying starts the bank screen for a result.
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(OnlinePayment3DActivity::class.java.name, request.component!!.className)
        // Cleared so that the test's later nextStarted reads only what follows the bank step.
        shadowOf(screen).clearNextStartedActivities()
        val bank = Robolectric.buildActivity(OnlinePayment3DActivity::class.java, request).setup().get()
        // The return or fail address comes from the bank screen's own extras, picked by the
        // success flag.
        val address = request.getStringExtra(if (success) "EXTRAS_DATA_RETURN_URL" else "EXTRAS_DATA_FAIL_URL")!!
        // The address is requested through the app's own HTTP client, because Robolectric's
        // WebView loads no pages; this way the server still sees the visit.
        ServiceProvider().getRetrofit(ServiceProvider.baseUrl).callFactory().newCall(Request.Builder().url(address).build()).execute().close()
        val web = bank.requireViewById<WebView>(R.id.webView)
        // The web view client's page-finished callback is called directly with the address, and
        // this makes the bank screen finish.
        shadowOf(web).webViewClient.onPageFinished(web, address)
        assertTrue(bank.isFinishing)
        // The bank screen's result code and intent are handed back to the payment screen by hand,
        // since Robolectric does not deliver them.
        shadowOf(screen).receiveResult(request, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
    }

    @Test
    fun threeDSecurePaymentGoesThroughTheBankPage() {
        val screen = paymentWithCard().get()
        // Turns on 3-D Secure, so paying goes through the bank page.
        screen.requireViewById<CheckBox>(R.id.cb3DPayment).isChecked = true
        // The server is marked paid, so the outcome depends only on which bank address is visited.
        standIn.server.setPaid(true)

        // the bank page fails: an error, and no package
        payOnTheBankPage(screen, success = false)
        // A failed bank page shows the general error, and no package is added.
        idleUntil { alertText() == app.getString(R.string.an_error_occurred_warning_text) }
        assertEquals(0, packagesBought())

        // paying again, the bank page succeeds: the package is the member's
        payOnTheBankPage(screen, success = true)
        // A successful bank page opens the success screen, and the member now owns exactly one
        // package.
        assertEquals(LifeClubPaymentSuccessActivity::class.java.name, screen.nextStarted().component!!.className)
        assertEquals(1, packagesBought())
    }
}
