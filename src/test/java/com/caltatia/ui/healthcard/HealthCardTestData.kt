package com.caltatia.ui.healthcard

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.application.SessionManager
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.guestrequests.SendOtpToUserForReportRequest
import com.caltatia.network.requests.guestrequests.SetPersonForReportRequest
import com.caltatia.network.requests.healthinformationrequests.GetMedicalResumeRequest
import com.caltatia.network.requests.healthinformationrequests.SetMedicalResumeRequest
import com.caltatia.network.responses.healthinformationresponses.GetMedicalResumeResultModel
import com.caltatia.stub.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

object HealthCardTestData {

    /** A health card answer saved as the app saves it. */
    fun setResume(keyNumber: Int, itemNumber: Int, value: String, comment: String = "") {
        // Key and item numbers go over the wire as strings, and the answer is stored for the
        // current person.
        await(RemoteDataSource().setMedicalResume(SetMedicalResumeRequest(
            keyNumber.toString(), itemNumber.toString(), value, comment, SessionManager.currentPerson?.personId)))
    }

    /** The health card answers the server holds for the signed-in person. */
    fun resume(): List<GetMedicalResumeResultModel> =
        await(RemoteDataSource().getMedicalResume(GetMedicalResumeRequest(SessionManager.currentPerson?.personId))).resultObject.orEmpty()

    /**
     * Answers carry their key number as a string, so the Int is compared in that form: 443 matches
     * "443".
     */
    fun resume(keyNumber: Int) = resume().filter { it.keyNumber == keyNumber.toString() }

    /** Opens the health card as Home does and waits for its answers (the lists its screens read). */
    fun openHealthCard(server: BackendStandIn): HealthCardActivity =
        answered(server, "HealthInformation/GetMedicalResume") {
            Robolectric.buildActivity(HealthCardActivity::class.java).setup().get()
        }

    /**
     * Runs [action], then waits until the app has sent one more [path] call and shows its answer
     * ([shown]: by default, no dialog such as the progress dialog left open).
     */
    fun <T> answered(
        server: BackendStandIn,
        path: String,
        shown: () -> Boolean = { latestDialog()?.isShowing != true },
        action: () -> T
    ): T {
        // Paths are matched by suffix, so "GetPatientDrugs" also matches a full path that ends
        // with it.
        fun calls() = server.requestedPaths().count { it.endsWith(path) }
        // Counted before [action] runs, so a call made earlier never ends the wait.
        val before = calls()
        val result = action()
        // The wait runs twice with a 50 ms pause, so a condition that was true only for a moment
        // must hold again after the pause.
        repeat(2) {
            TestSupport.idleUntil { calls() > before && shown() }
            Thread.sleep(50)
        }
        return result
    }

    /** Waits for the app's alert dialog (title, message, buttons) and returns it. */
    fun alert(): Dialog {
        // Only a showing dialog with a positive button counts, so a progress dialog or a picker is
        // not taken for the alert.
        TestSupport.idleUntil { latestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btnPositive) != null } == true }
        return latestDialog()!!
    }

    /** Gives the signed-in person access to their reports (the SMS code step). */
    fun allowReports(server: BackendStandIn) {
        // Needs a signed-in person and fails at once without one.
        val person = SessionManager.currentPerson!!
        val api = RemoteDataSource()
        val token = await(api.sendOtpToUserForReport(SendOtpToUserForReportRequest(
            person.personId, person.birthDate, person.identityNumber, null, null))).resultObject
        await(api.setPersonForReport(SetPersonForReportRequest(person.personId, token, server.lastOtp())))
    }

    /** The row at [position], laid out as on a phone screen. */
    fun RecyclerView.row(position: Int): View {
        // The first pass gives the list its 1080 x 4000 px size so that scrollToPosition can act.
        // The second pass lays out the rows around [position].
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // Fails when the row at [position] was not laid out.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks past the app's one-second double-click guard. */
    fun View.tap() {
        // 1100 ms is past the one-second guard, so every tap also moves the clock forward.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100))
        performClick()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The dialog fragment (bottom sheet) on top of [activity]. */
    fun FragmentActivity.topSheet() = supportFragmentManager.fragments.last()
}
