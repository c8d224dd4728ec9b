/*
 * Shared helpers for the planned-care tests. answered synchronises on server requests by counting
 * them per path and waiting for progress dialogs to close; alert and pick find the app's message
 * dialogs and selection sheets; row and texts read RecyclerView rows only once they are bound. The
 * add and plans helpers call RemoteDataSource directly for SessionManager.currentPerson, so a
 * sign-in must come before them.
 */
package com.caltatia.ui.plannedcare

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.application.SessionManager
import com.caltatia.custom.selectionbottomsheet.SelectionBottomSheetDialog
import com.caltatia.data.models.Plan
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.healthinformationrequests.InsertPersonMeasurementDetailRequest
import com.caltatia.network.requests.healthinformationrequests.Measurement
import com.caltatia.network.requests.plannedtrackingrequests.GetPlansByGroupRequest
import com.caltatia.network.requests.plannedtrackingrequests.InsertGroupPlanByPatientRequest
import com.caltatia.network.requests.plannedtrackingrequests.InsertUserFollowRequest
import com.caltatia.stub.BackendStandIn
import org.robolectric.shadows.ShadowDialog

object PlannedCareTestData {

    /** Runs [action], then waits until the app has sent one more [path] call and no dialog such as the progress one is left open. */
    fun <T> answered(server: BackendStandIn, path: String, action: () -> T): T {
        // Matching on the path suffix lets the short call name match the full request path.
        fun calls() = server.requestedPaths().count { it.endsWith(path) }
        // The count is taken before the action, so a call the action sends at once is still
        // counted.
        val before = calls()
        val result = action()
        // After the first wait, a 50 ms sleep lets network threads run; the second pass then waits
        // again if a new progress dialog has opened in the meantime.
        repeat(2) {
            TestSupport.idleUntil { calls() > before && !progressShowing() }
            Thread.sleep(50)
        }
        return result
    }

    /**
     * A showing dialog without tvDesc counts as progress, so message alerts, which have tvDesc, do
     * not hold up answered.
     */
    private fun progressShowing() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvDesc) == null }

    /** The message dialog shown last (showAlertDialogTheme). */
    fun alert(): Dialog {
        // lastOrNull picks the most recently shown of the matching dialogs.
        fun shown() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvDesc) != null }
        TestSupport.idleUntil { shown() != null }
        return shown()!!
    }

    fun alertText() = alert().requireViewById<TextView>(R.id.tvDesc).text.toString()

    fun RecyclerView.row(position: Int): View {
        // Both checks are needed: the adapter can report the item before layout has created its
        // view holder.
        TestSupport.idleUntil { (adapter?.itemCount ?: 0) > position && findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each row is read through row, so every position in the adapter has to be bound for this to
     * return.
     */
    fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).requireViewById<TextView>(id).text.toString() }

    /** Taps the row of the open selection sheet that shows [text]. */
    fun FragmentActivity.pick(text: String) {
        // The sheet's view must exist before its list can be looked up.
        TestSupport.idleUntil { supportFragmentManager.fragments.any { it is SelectionBottomSheetDialog && it.view != null } }
        val list = supportFragmentManager.fragments.last { it is SelectionBottomSheetDialog }.requireView().requireViewById<RecyclerView>(R.id.rvDialog)
        // first throws NoSuchElementException when no row shows the text, failing the test at the
        // pick.
        val position = (0 until list.adapter!!.itemCount).first { list.row(it).requireViewById<TextView>(R.id.tvSelectionName).text.toString() == text }
        list.row(position).performClick()
        // Waits for the sheet to be dismissed so the next step sees the screen behind it.
        TestSupport.idleUntil { supportFragmentManager.fragments.none { it is SelectionBottomSheetDialog } }
    }

    /**
     * orEmpty turns a missing result into an empty list.
     */
    fun plans(): List<Plan> = await(RemoteDataSource().getPlansByGroup(
        GetPlansByGroupRequest(SessionManager.currentPerson?.personId, SessionManager.currentPerson?.patientNumber))).resultObject.orEmpty()

    /** A personal plan saved as the add-plan screen saves it (action type 1, "Medication"). */
    fun addPersonalPlan(date: String, detail: String) {
        await(RemoteDataSource().insertUserFollow(InsertUserFollowRequest(SessionManager.currentPerson?.personId, 1, date, false, detail, false)))
    }

    /** A blood-glucose (100) or tension (101) plan of [days] days. */
    fun addMeasurementPlan(group: String, start: String, days: Int) {
        await(RemoteDataSource().insertGroupPlanByPatient(
            InsertGroupPlanByPatientRequest(group, days, start, SessionManager.currentPerson?.personId, null)))
    }

    fun addMeasurements(vararg list: Measurement) {
        // A missing current person sends an empty person id.
        await(RemoteDataSource().insertPersonMeasurementDetail(
            InsertPersonMeasurementDetailRequest(list.toList(), SessionManager.currentPerson?.personId ?: "")))
    }
}
