/*
 * Has two other accounts send view requests to the signed-in person, one through the add-profile
 * form and one through the API, then checks that the requests screen lists both, that confirming
 * one makes it a viewer and that denying the other leaves the list empty. Every request is made
 * while signed in as its sender, and the first account's session is restored before the screen is
 * opened.
 */
package com.caltatia.ui.managefamily

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport.await
import com.caltatia.TestSupport.idleUntil
import com.caltatia.data.enums.NationalityType
import com.caltatia.network.requests.membershiprequests.FindPersonRequest
import com.caltatia.network.requests.profilerequests.AddRelationRequestRequest
import com.caltatia.network.requests.profilerequests.GetMasterRelationsRequest
import com.caltatia.ui.managefamily.FamilyTestSupport.api
import com.caltatia.ui.managefamily.FamilyTestSupport.dialog
import com.caltatia.ui.managefamily.FamilyTestSupport.pick
import com.caltatia.ui.managefamily.FamilyTestSupport.row
import com.caltatia.ui.managefamily.FamilyTestSupport.rows
import com.caltatia.ui.managefamily.addnewprofile.AddNewProfileActivity
import com.caltatia.ui.managefamily.addnewprofile.AddNewProfileViewModel
import com.caltatia.ui.managefamily.addnewprofile.success.AddProfileViewRequestSuccessActivity
import com.caltatia.ui.managefamily.relationrequests.RelationRequestsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RelationRequestsActivityTest {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun incomingRequestsAreListedConfirmedAndDenied() {
        // The first account's session is kept for restoring after the two senders have acted.
        val me = FamilyTestSupport.session(standIn.server)
        // Mert asks for access through the add-profile form (I have an account, so it is a view request)
        FamilyTestSupport.session(standIn.server, "34567890170", "20.11.1978")
        // Signed in as the sender, it looks up the first account by its credentials; the result is
        // passed to the form as the found person.
        val found = await(api.findPerson(FindPersonRequest("12345678950", "15.04.1985"))).resultObject
        val form = Robolectric.buildActivity(AddNewProfileActivity::class.java, AddNewProfileActivity.createIntent(
            RuntimeEnvironment.getApplication(), NationalityType.TURKISH_CITIZEN, "12345678950", "15.04.1985", found)).setup().get()
        // Because the person found already has an account, the form's button offers a view request
        // instead of adding a profile.
        assertEquals(form.getString(R.string.send_profile_view_request), form.findViewById<TextView>(R.id.btnContinue).text)
        // The relation picker needs the relation types, which load from the server, so the test
        // waits for the view model's list before opening it.
        idleUntil { ViewModelProvider(form)[AddNewProfileViewModel::class.java].relationList.isNotEmpty() }
        form.findViewById<View>(R.id.edtRelation).performClick()
        pick(form, "Spouse")
        form.findViewById<View>(R.id.btnContinue).performClick()
        // idleUntil keeps polling until the success screen is started, which happens only after
        // the request is accepted.
        idleUntil { shadowOf(form).nextStartedActivity?.component?.className == AddProfileViewRequestSuccessActivity::class.java.name }
        // Anna asks too
        val anna = FamilyTestSupport.session(standIn.server, "C01X00T47", "02.09.1990").person
        // The third account sends its request directly through the API with the first account's
        // credentials.
        await(api.addRelationRequest(AddRelationRequestRequest(anna.personId, "12345678950", "15.04.1985", 6)))
        // Restores the first account so the requests screen lists what was sent to it.
        me.use()

        val activity = Robolectric.buildActivity(RelationRequestsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvRelationRequest)
        idleUntil { rows(list).size == 2 }
        // The row shows the relation chosen in the form as its description.
        assertEquals("Spouse", (row(list, "Mert Ozturk").findViewById<TextView>(R.id.tvDescription)).text.toString())

        row(list, "Mert Ozturk").findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming shows a message dialog; the test only waits for it to appear before checking
        // the list.
        dialog()
        idleUntil { rows(list).size == 1 }
        // Denying needs no dialog, and removing the last row shows the empty notice.
        row(list, "Anna Smith").findViewById<View>(R.id.btnDeny).performClick()
        idleUntil { activity.findViewById<View>(R.id.tvEmptyInfo).visibility == View.VISIBLE }

        val viewers = await(api.getMasterRelations(GetMasterRelationsRequest(me.person.personId))).resultObject
        // Only the confirmed sender becomes a viewer; the denied one does not.
        assertEquals(listOf("Mert Ozturk"), viewers.map { it.personName })
        activity.onBackPressedDispatcher.onBackPressed()
        // Leaving the screen after answering requests sets RESULT_OK, so the caller can know to
        // reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
