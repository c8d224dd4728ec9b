/*
 * Follows video calls through the appointments list, the call screen and the incoming-call screen
 * under Robolectric. The first test books and pays for a video appointment on the rule's server.
 * It then joins from the list and waits for the connected status before ending the call through a
 * confirmation dialog. The second test checks both ways an incoming-call screen closes: joining,
 * or a local finish broadcast.
 */
package com.caltatia.ui.videochat

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.caltatia.R
import com.caltatia.StandInRule
import com.caltatia.TestSupport
import com.caltatia.TestSupport.await
import com.caltatia.application.Constants
import com.caltatia.network.RemoteDataSource
import com.caltatia.network.requests.paymentrequests.SendIyziPayRequest
import com.caltatia.ui.appointments.AppointmentTestData
import com.caltatia.ui.appointments.AppointmentTestData.latestDialog
import com.caltatia.ui.appointments.AppointmentTestData.row
import com.caltatia.ui.appointments.AppointmentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoChatTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * This is the same application instance the permission grants and string lookups use.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun joinsThePaidVideoAppointmentShowsConnectedAndHangsUp() {
        val person = TestSupport.signIn(standIn.server)
        // setPaid(true) is set before the payment request, so the booked appointment counts as
        // paid when the list loads.
        val booked = AppointmentTestData.bookVideo(person)
        standIn.server.setPaid(true)  // paying opens the appointment's video room
        await(RemoteDataSource().sendIyziPay(SendIyziPayRequest("1", booked.transactionId, person.email, booked.appointmentId, person.phone, person.personId)))
        val appointments = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        val list = appointments.findViewById<RecyclerView>(R.id.rvAppointments)
        // The list is filled asynchronously, so the test waits for at least one row before
        // clicking.
        TestSupport.idleUntil { list.adapter!!.itemCount > 0 }

        list.row(0).findViewById<View>(R.id.btnJoin).performClick()
        // Read without waiting, so the join button must start the call screen synchronously.
        val call = shadowOf(appointments).nextStartedActivity
        assertEquals(VideoChatActivity::class.java.name, call.component!!.className)
        // The room id is the appointment id with a prefix, for example appointment 42 gives
        // "room-42".
        assertEquals("room-${booked.appointmentId}", call.getStringExtra("EXTRAS_ROOM_ID"))

        // Camera and microphone are granted before the call screen is built, so its permission
        // checks pass when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val video = Robolectric.buildActivity(VideoChatActivity::class.java, call).setup().get()
        // The connection is set up asynchronously, and the status only reads connected once it
        // completes.
        TestSupport.idleUntil { video.findViewById<TextView>(R.id.tvVideoStatus).text == app.getString(R.string.connected) }
        assertEquals("Dr. Ayse Demir", video.findViewById<TextView>(R.id.tvDoctorName).text)

        video.findViewById<View>(R.id.btnEndCall).performClick()
        // Ending the call asks for confirmation, and only the positive button finishes the screen.
        latestDialog().findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(video.isFinishing)
    }

    @Test
    fun incomingCallJoinsOrClosesWhenTheCallIsOver() {
        // The arguments are positional. Only the title and the token are asserted below.
        val intent = IncomingVideoCallActivity.createIntent(app, "room-7", "Your doctor is waiting",
            "Dr. Ayse Demir is ready.", "1", "token-7", "Dr. Ayse Demir", "Cardiology")
        val incoming = Robolectric.buildActivity(IncomingVideoCallActivity::class.java, intent).setup().get()
        assertEquals("Your doctor is waiting", incoming.findViewById<TextView>(R.id.titleTView).text)
        incoming.findViewById<View>(R.id.btnJoin).performClick()
        val call = shadowOf(incoming).nextStartedActivity
        assertEquals(VideoChatActivity::class.java.name, call.component!!.className)
        // Joining passes the token on to the call screen and closes the incoming screen.
        assertEquals("token-7", call.getStringExtra("EXTRAS_TOKEN"))
        assertTrue(incoming.isFinishing)

        // A second instance stands for a call that is still ringing.
        val ringing = Robolectric.buildActivity(IncomingVideoCallActivity::class.java, intent).setup().get()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(Constants.ACTION_FINISH))
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // checking that the ringing screen finished.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ringing.isFinishing)
    }
}
