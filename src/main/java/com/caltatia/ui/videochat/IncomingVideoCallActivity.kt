/*
 * Shows an incoming video call with a title and a message, and lets the user join or dismiss it.
 * createIntent stores the room, texts, token and names as extras, and onCreate shows the two
 * texts. join forwards the token, room name and names to the video chat screen, then closes this
 * one. The finish receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.caltatia.ui.videochat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.caltatia.application.Constants
import com.caltatia.databinding.ActivityIncomingVideoCallBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.getDataExtra

/** The doctor is waiting in the video room: join the call or dismiss it. Closes on [Constants.ACTION_FINISH]. */
class IncomingVideoCallActivity : BaseActivity() {

    private val binding by lazy { ActivityIncomingVideoCallBinding.inflate(layoutInflater) }

    /**
     * Any intent delivered to this receiver closes the screen; the filter given at registration
     * decides which intents arrive.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, IntentFilter(Constants.ACTION_FINISH))

        binding.apply {
            titleTView.text = intent.getDataExtra<String?>(EXTRAS_HEADER_TEXT)
            contentTView.text = intent.getDataExtra<String?>(EXTRAS_MESSAGE_TEXT)
            btnJoin.setOnClickListener { join() }
            btnCancel.setOnClickListener { finish() }
        }
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Incoming Video Call View", IncomingVideoCallActivity::class.java.name)
    }

    override fun onDestroy() {
        // This removal pairs with the registration in onCreate. Without it, the manager would keep
        // holding the destroyed activity through its receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    private fun join() {
        startActivity(
            VideoChatActivity.createIntent(
                this,
                intent.getDataExtra<String?>(EXTRAS_ACCESS_TOKEN).orEmpty(),
                intent.getDataExtra<String?>(EXTRAS_ROOM_NAME).orEmpty(),
                intent.getDataExtra(EXTRAS_DOCTOR_NAME),
                intent.getDataExtra(EXTRAS_SERVICE_NAME)
            )
        )
        // Finishing here leaves only the call screen, so leaving the call doesn't return to this
        // prompt.
        finish()
    }

    companion object {
        private const val EXTRAS_ROOM_NAME = "EXTRAS_ROOM_NAME"
        private const val EXTRAS_HEADER_TEXT = "EXTRAS_HEADER_TEXT"
        private const val EXTRAS_MESSAGE_TEXT = "EXTRAS_MESSAGE_TEXT"
        private const val EXTRAS_PERSON_ID = "EXTRAS_PERSON_ID"
        private const val EXTRAS_ACCESS_TOKEN = "EXTRAS_ACCESS_TOKEN"
        private const val EXTRAS_DOCTOR_NAME = "EXTRAS_DOCTOR_NAME"
        private const val EXTRAS_SERVICE_NAME = "EXTRAS_SERVICE_NAME"

        fun createIntent(
            context: Context,
            roomName: String?,
            headerText: String?,
            messageText: String?,
            personId: String?,
            accessToken: String?,
            doctorName: String?,
            serviceName: String?
        ) = Intent(context, IncomingVideoCallActivity::class.java).apply {
            putExtra(EXTRAS_ROOM_NAME, roomName)
            putExtra(EXTRAS_HEADER_TEXT, headerText)
            putExtra(EXTRAS_MESSAGE_TEXT, messageText)
            putExtra(EXTRAS_PERSON_ID, personId)
            putExtra(EXTRAS_ACCESS_TOKEN, accessToken)
            putExtra(EXTRAS_DOCTOR_NAME, doctorName)
            putExtra(EXTRAS_SERVICE_NAME, serviceName)
        }
    }
}
