package com.caltatia.ui.lifeclub

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.TestSupport.await
import com.caltatia.application.SessionManager
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.lifeclubrequests.CardInfo
import com.caltatia.network.requests.lifeclubrequests.CreateCustomerRequest
import com.caltatia.network.requests.lifeclubrequests.CreatePaymentRequest
import com.caltatia.network.requests.lifeclubrequests.GetDiscountRequest
import com.caltatia.network.requests.lifeclubrequests.GetTokenRequest
import com.caltatia.network.requests.lifeclubrequests.PriceItem
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationItem
import com.caltatia.network.requests.lifeclubrequests.UpdateConfirmationRequest
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.stub.BackendStandIn
import org.robolectric.shadows.ShadowDialog

/** What the Life Club tests share: becoming a member through the app's own calls, and reading what is shown. */
object LifeClubTestSupport {

    /** Starts buying [packageId] as the app does (token, price, customer) and returns the transaction id. */
    fun startPurchase(packageId: String): String {
        val api = RemoteDataSource()
        val person = SessionManager.currentPerson!!
        // The token is stored first, because every later call reads SessionManager.lifeClubToken.
        SessionManager.updateLifeClubToken(await(api.getToken(GetTokenRequest(person.personId))).resultObject.accessToken!!)
        val token = SessionManager.lifeClubToken
        // getDiscount with no coupon (null) yields the transaction id, which both the payment
        // screen and createPayment need.
        val transactionId = await(api.getDiscount(GetDiscountRequest(token, null, packageId, person.personId))).resultObject!!.transactionID!!
        await(api.createCustomer(CreateCustomerRequest(token, person.countryCode, person.phone, person.patientNumber, person.firstName,
            person.lastName, person.birthDate, person.gender, person.email, true, true, null, null, person.identityNumber,
            person.nation, person.personId)))
        val member = await(api.getPerson(GetPersonRequest(person.personId))).resultObject!!
        SessionManager.updateMasterPerson(member)
        SessionManager.updateCurrentPerson(member)
        return transactionId
    }

    /** The signed-in person buys [packageId] and, when [confirmContracts], accepts the membership agreement. */
    fun becomeMember(server: BackendStandIn, packageId: String = "LC1", confirmContracts: Boolean = true) {
        val transactionId = startPurchase(packageId)
        val api = RemoteDataSource()
        val member = SessionManager.currentPerson!!
        val token = SessionManager.lifeClubToken
        // Paid is on only around createPayment and off again afterwards, so a card payment later
        // in the same test is declined.
        server.setPaid(true)
        await(api.createPayment(CreatePaymentRequest(token, 4800.0, 4800.0, 1, transactionId, "TRY",
            CardInfo("Test Member", "4111111111111111", "2030", "12", "123"), listOf(PriceItem(4800.0)), transactionId,
            member.lifeClubMemberId, member.patientNumber, member.personId)))
        server.setPaid(false)
        if (confirmContracts) {
            await(api.updateConfirmationRequest(UpdateConfirmationRequest(token, member.lifeClubMemberId!!,
                listOf(UpdateConfirmationItem(1, true)))))
        }
    }

    /** The text of the last alert shown with showAlertDialogTheme, or null while none shows. */
    fun alertText(): String? {
        // The latest dialog may already be dismissed, so isShowing is checked. A dialog without
        // tvDesc also gives null.
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
        return if (dialog.isShowing) dialog.findViewById<TextView>(R.id.tvDesc)?.text?.toString() else null
    }

    /** The bottom sheet or dialog fragment of that class shown by the activity (shown with the class name as tag). */
    fun <T : DialogFragment> FragmentActivity.shownDialog(type: Class<T>): T? =
        type.cast(supportFragmentManager.findFragmentByTag(type.canonicalName))

    /** Clicks [viewId] in the row at [position] of the list. */
    fun RecyclerView.clickRow(position: Int, viewId: Int? = null) {
        // Scrolling alone does not bind the row here. Measuring and laying out at the list's
        // current size creates the view holder, and `!!` fails if it still does not exist.
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == null) row else row.requireViewById<View>(viewId)).performClick()
    }

    fun Activity.text(viewId: Int): String = requireViewById<TextView>(viewId).text.toString()
}
