/*
 * Prepares a family through the API, one account viewing the signed-in person and one child
 * sub-profile, then checks that the manage-family screen lists both and that deleting the child
 * and removing the viewer update the lists and the server. Sessions are swapped in SessionManager,
 * so the order of sign-ins decides who the screen shows.
 */
package com.caltatia.ui.managefamily

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport.await
import com.caltatia.TestSupport.idleUntil
import com.caltatia.network.requests.membershiprequests.ConfirmRelationRequestRequest
import com.caltatia.network.requests.membershiprequests.SendRelationRequestRequest
import com.caltatia.network.requests.profilerequests.GetMasterRelationsRequest
import com.caltatia.ui.managefamily.FamilyTestSupport.api
import com.caltatia.ui.managefamily.FamilyTestSupport.confirm
import com.caltatia.ui.managefamily.FamilyTestSupport.pick
import com.caltatia.ui.managefamily.FamilyTestSupport.row
import com.caltatia.ui.managefamily.FamilyTestSupport.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManageFamilyActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun listsMyProfilesAndMyViewersDeletesASubProfileAndRemovesAViewer() {
        // Saves the first account's session so it can be restored after acting as the other
        // account.
        val me = FamilyTestSupport.session(standIn.server)
        // Mert gets access to my profile with the code sent to my phone
        val mert = FamilyTestSupport.session(standIn.server, "34567890170", "20.11.1978").person
        // Signed in as the second account, it asks for a relation to the first; the server's
        // answer holds the token that must be confirmed.
        val token = await(api.sendRelationRequest(SendRelationRequestRequest(mert.personId, me.person.personId, "4", null, null, null))).resultObject!!.confirmationToken
        // Confirming needs the one-time code the server last sent, read back from the rule's
        // server.
        await(api.confirmRelationRequest(ConfirmRelationRequestRequest(token, standIn.server.lastOtp())))
        // session() above signed in the second account; use() puts the first one back into
        // SessionManager before the screen is built.
        me.use()
        FamilyTestSupport.addChild("Can")

        val activity = Robolectric.buildActivity(ManageFamilyActivity::class.java).setup().get()
        val profiles = activity.findViewById<RecyclerView>(R.id.rvViewedProfiles)
        val viewers = activity.findViewById<RecyclerView>(R.id.rvMasterRelations)
        // Two profile rows (the person's own and the child) and one viewer; row() throws if no row
        // shows the text, so the two lines after act as assertions.
        idleUntil { rows(profiles).size == 2 && rows(viewers).size == 1 }
        row(profiles, "Deniz Aydin")
        row(viewers, "Mert Ozturk")

        // The settings icon opens a selection sheet; choosing delete then shows a confirm dialog,
        // and only after confirming does the list shrink.
        row(profiles, "Can Aydin").findViewById<View>(R.id.ivSettings).performClick()
        pick(activity, activity.getString(R.string.delete))
        confirm()
        idleUntil { rows(profiles).size == 1 }

        row(viewers, "Mert Ozturk").findViewById<View>(R.id.btnRemove).performClick()
        confirm()
        // Once the last viewer is removed the screen shows its empty notice and hides the viewer
        // list, and the server reports no viewers left.
        idleUntil { activity.findViewById<View>(R.id.tvEmptyInfo).visibility == View.VISIBLE }
        assertEquals(View.GONE, viewers.visibility)
        assertTrue(await(api.getMasterRelations(GetMasterRelationsRequest(me.person.personId))).resultObject.isEmpty())
    }
}
