package com.caltatia.ui.managefamily

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.TestSupport
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.models.Person
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.membershiprequests.GetPersonRequest
import com.caltatia.network.requests.profilerequests.AddProfileRequest
import com.caltatia.network.requests.profilerequests.GetPersonRelationsRequest
import com.caltatia.stub.BackendStandIn
import org.robolectric.shadows.ShadowDialog

/** A signed-in account of the stand-in, to switch back to after acting as someone else. */
class Session(val person: Person, val token: String) {
    /**
     * Restores the whole session of this person. The relations are fetched again, not kept, so
     * profiles added since sign-in are included.
     */
    fun use() {
        SessionManager.updateToken(token)
        SessionManager.updatePersonId(person.personId!!)
        SessionManager.updateMasterPerson(person)
        SessionManager.updateCurrentPerson(person)
        SessionManager.updateSubPersons(TestSupport.await(RemoteDataSource().getPersonRelations(GetPersonRelationsRequest(person.personId))).resultObject)
    }
}

object FamilyTestSupport {
    val api get() = RemoteDataSource()

    /** Signs in one of the stand-in's patients (default Deniz Aydin). */
    fun session(server: BackendStandIn, identityNumber: String = "12345678950", birthDate: String = "15.04.1985") =
        TestSupport.signIn(server, identityNumber, birthDate).let { Session(it, SessionManager.token) }

    /** Adds a Turkish child profile to the signed-in person, as the add-profile form sends it; its PersonId. */
    fun addChild(firstName: String): String {
        val me = SessionManager.personId
        // Only firstName varies between calls. Two children with the same first name would make
        // the lookup below return the first match.
        TestSupport.await(api.addProfile(AddProfileRequest(me, firstName, "Aydin", null, null, "10000000146", "1",
            "01.01.2018", "1", "3", false, 1, null, null)))
        return TestSupport.await(api.getPersonRelations(GetPersonRelationsRequest(me))).resultObject
            .first { it.personName == firstName }.personId!!
    }

    fun person(personId: String?) = TestSupport.await(api.getPerson(GetPersonRequest(personId))).resultObject!!

    /** The rows a list shows, laid out as on a phone screen. */
    fun rows(list: RecyclerView): List<View> {
        // The width is fixed at 1080 and the height is unspecified, so every row is laid out and
        // counted, not only those that would fit a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The match is on the exact text of a TextView in the row. first throws NoSuchElementException
     * when no row has it, which fails the test.
     */
    fun row(list: RecyclerView, text: String) = rows(list).first { row -> texts(row).any { it == text } }

    /**
     * Collects the texts depth-first, in child order, through nested groups.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the option [text] in the selection sheet that is open. */
    fun pick(activity: FragmentActivity, text: String) {
        // Waits for the sheet's view, because its list exists only once the view is created.
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SelectionBottomSheetDialog && it.view != null } }
        // last is the newest sheet when more than one is attached.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectionBottomSheetDialog>().last()
        row(sheet.requireView().findViewById(R.id.rvDialog), text).performClick()
        // Waits until the sheet is gone, so the next step does not act while it is still attached.
        TestSupport.idleUntil { !sheet.isAdded }
    }

    /** The open message dialog (title, text and buttons), once one shows. */
    fun dialog(): Dialog {
        var found: Dialog? = null
        TestSupport.idleUntil {
            // Only dialogs with tvDesc count, which leaves out any other dialog. The newest
            // showing one wins.
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvDesc) != null }
            found != null
        }
        return found!!
    }

    fun dialogText(dialog: Dialog = dialog()): String = dialog.findViewById<TextView>(R.id.tvDesc).text.toString()

    /** Taps the dialog's positive button. */
    fun confirm(dialog: Dialog = dialog()) {
        dialog.findViewById<View>(R.id.btnPositive).performClick()
    }
}
