/*
 * Runs a video call with the Twilio Video SDK. onCreate shows the doctor and service names and
 * wires the controls. If camera and microphone are already granted it connects at once; otherwise
 * it asks for them first and closes on refusal. connectToRoom creates the local audio track and,
 * when a camera exists, a video track, then joins the room named in the intent using the intent's
 * token. After that, the listener objects drive the screen: the room listener sets the status text
 * and follows participants, the remote listener routes remote video into the large view, and both
 * participant listeners set network quality icons.
 */
package com.caltatia.ui.videochat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.caltatia.R
import com.caltatia.databinding.ActivityVideoChatBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.getDataExtra
import com.caltatia.utils.showAlertDialogTheme
import com.twilio.video.Camera2Capturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalAudioTrackPublication
import com.twilio.video.LocalDataTrack
import com.twilio.video.LocalDataTrackPublication
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.LocalVideoTrackPublication
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video

/** The video consultation: joins the Twilio room with the person's token, shows the doctor and the own camera. */
class VideoChatActivity : BaseActivity() {

    private val binding by lazy { ActivityVideoChatBinding.inflate(layoutInflater) }

    /**
     * Set by connectToRoom and cleared by onDisconnected, so null means there is no connection to
     * end.
     */
    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    /**
     * Kept so switchCamera can change its source. It stays null when the device lists no camera,
     * and then no video track is made either.
     */
    private var cameraCapturer: Camera2Capturer? = null

    private val permissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            connectToRoom()
        } else {
            Toast.makeText(this, R.string.camera_and_mic_permission, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back doesn't leave directly; it shows the same end-call dialog as the end button.
        addOnBackPressedListener { showEndCallDialog() }

        binding.apply {
            tvDoctorName.text = intent.getDataExtra<String?>(EXTRAS_DOCTOR_NAME)
            tvServiceName.text = intent.getDataExtra<String?>(EXTRAS_SERVICE_NAME)
            tvVideoStatus.text = getString(R.string.connecting)

            btnEndCall.setOnClickListener { showEndCallDialog() }
            btnAudioControl.setOnClickListener { toggleAudio() }
            btnVideoControl.setOnClickListener { toggleVideo() }
            btnSwitchCamera.setOnClickListener { switchCamera() }
        }

        // Connecting needs both permissions, because the tracks are created from the camera and
        // the microphone.
        if (hasPermissions()) connectToRoom() else permissionResult.launch(PERMISSIONS)
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Video Chat View", VideoChatActivity::class.java.name)
    }

    override fun onDestroy() {
        // Disconnecting the room and releasing both tracks frees the microphone and camera once
        // the screen is destroyed.
        room?.disconnect()
        localAudioTrack?.release()
        localVideoTrack?.release()
        super.onDestroy()
    }

    private fun hasPermissions() = PERMISSIONS.all {
        ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun connectToRoom() {
        // The audio track is always created enabled. The video track exists only if frontCameraId
        // finds a camera.
        localAudioTrack = LocalAudioTrack.create(this, true)
        frontCameraId()?.let { cameraId ->
            cameraCapturer = Camera2Capturer(this, cameraId).also {
                localVideoTrack = LocalVideoTrack.create(this, true, it)
            }
            // The local preview goes to the small thumbnail view; remote video later goes to the
            // large primary view.
            localVideoTrack?.addSink(binding.thumbnailVideoView)
        }

        // Both track lists use listOfNotNull, so a missing track is left out instead of passed as
        // null. Network quality must be enabled here, or the participants' quality callbacks never
        // fire.
        room = Video.connect(
            this,
            ConnectOptions.Builder(intent.getDataExtra(EXTRAS_TOKEN))
                .roomName(intent.getDataExtra(EXTRAS_ROOM_ID))
                .audioTracks(listOfNotNull(localAudioTrack))
                .videoTracks(listOfNotNull(localVideoTrack))
                .enableNetworkQuality(true)
                .build(),
            roomListener
        )
    }

    private fun cameraManager() = getSystemService(CAMERA_SERVICE) as CameraManager

    /**
     * Picks the first front-facing camera. If none faces front it takes the first camera of any
     * kind, and it returns null only when the device lists no cameras. Example: for ids "0" and
     * "1" where "1" faces front, the result is "1"; if neither faces front, the result is "0".
     */
    private fun frontCameraId(): String? = cameraManager().cameraIdList.let { ids ->
        ids.firstOrNull {
            cameraManager().getCameraCharacteristics(it)
                .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        } ?: ids.firstOrNull()
    }

    private fun toggleAudio() {
        localAudioTrack?.let {
            // Flips the enabled state first, then picks the icon from the new state, so the icon
            // always matches the track. A muted track stays published in the room.
            it.enable(!it.isEnabled)
            binding.btnAudioControl.setImageResource(if (it.isEnabled) R.drawable.ic_mic_on else R.drawable.ic_mic_off)
        }
    }

    private fun toggleVideo() {
        localVideoTrack?.let {
            // Same for video: disabling stops the frames but keeps the track, so enabling it again
            // needs no republish.
            it.enable(!it.isEnabled)
            binding.btnVideoControl.setImageResource(if (it.isEnabled) R.drawable.ic_video_on else R.drawable.ic_video_off)
        }
    }

    private fun switchCamera() {
        // Switches to the first listed camera id that differs from the current one. With ids "0"
        // and "1", each tap alternates between them. With only one camera, nothing matches and
        // nothing happens.
        cameraCapturer?.let { capturer ->
            cameraManager().cameraIdList.firstOrNull { it != capturer.cameraId }?.let { capturer.switchCamera(it) }
        }
    }

    private fun showEndCallDialog() {
        // hangUp runs only on Yes; No or a tap outside the dialog keeps the call going.
        showAlertDialogTheme(
            message = getString(R.string.end_call_dialog_sure_label_text),
            isCancelable = true,
            positiveButtonTitle = getString(R.string.yes),
            onPositiveButtonClick = { hangUp() },
            showNegativeButton = true,
            negativeButtonTitle = getString(R.string.no),
        )
    }

    private fun hangUp() {
        // Disconnecting here leads to onDisconnected, which clears room. The tracks are released
        // later in onDestroy, after finish.
        room?.disconnect()
        finish()
    }

    private fun setStatus(resId: Int) {
        binding.tvVideoStatus.text = getString(resId)
    }

    /**
     * Maps levels one to five to their icons; any other value, such as zero or unknown, gets the
     * level-0 icon. Example: NETWORK_QUALITY_LEVEL_THREE shows network_quality_level_3.
     */
    private fun networkQualityImage(level: NetworkQualityLevel) = when (level) {
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE -> R.drawable.network_quality_level_1
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO -> R.drawable.network_quality_level_2
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE -> R.drawable.network_quality_level_3
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR -> R.drawable.network_quality_level_4
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE -> R.drawable.network_quality_level_5
        else -> R.drawable.network_quality_level_0
    }

    /**
     * Only the listener is attached here. The remote video reaches the screen later, through
     * onVideoTrackSubscribed.
     */
    private fun addRemoteParticipant(remoteParticipant: RemoteParticipant) {
        remoteParticipant.setListener(remoteParticipantListener)
    }

    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            setStatus(R.string.connected)
            room.localParticipant?.setListener(localParticipantListener)
            // On connect, only the first participant already in the room is followed. People who
            // arrive later come in through onParticipantConnected.
            room.remoteParticipants.firstOrNull()?.let { addRemoteParticipant(it) }
        }

        // A failed connection only updates the status text; the screen stays open.
        override fun onConnectFailure(room: Room, twilioException: TwilioException) = setStatus(R.string.connection_failure)

        override fun onReconnecting(room: Room, twilioException: TwilioException) = setStatus(R.string.connecting)

        override fun onReconnected(room: Room) = setStatus(R.string.connected)

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            // Clearing the field makes the later room?.disconnect calls in hangUp and onDestroy
            // skip this room.
            this@VideoChatActivity.room = null
            setStatus(R.string.not_connected)
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) = addRemoteParticipant(remoteParticipant)

        // Any participant leaving sets the status to not connected, even though the local side
        // stays in the room.
        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) = setStatus(R.string.not_connected)

        // Recording events need no reaction on this screen.
        override fun onRecordingStarted(room: Room) {}

        override fun onRecordingStopped(room: Room) {}
    }

    /**
     * Only network quality is used on the local side; the empty handlers ignore both successful
     * and failed publishing.
     */
    private val localParticipantListener = object : LocalParticipant.Listener {
        override fun onAudioTrackPublished(localParticipant: LocalParticipant, localAudioTrackPublication: LocalAudioTrackPublication) {}
        override fun onAudioTrackPublicationFailed(localParticipant: LocalParticipant, localAudioTrack: LocalAudioTrack, twilioException: TwilioException) {}
        override fun onVideoTrackPublished(localParticipant: LocalParticipant, localVideoTrackPublication: LocalVideoTrackPublication) {}
        override fun onVideoTrackPublicationFailed(localParticipant: LocalParticipant, localVideoTrack: LocalVideoTrack, twilioException: TwilioException) {}
        override fun onDataTrackPublished(localParticipant: LocalParticipant, localDataTrackPublication: LocalDataTrackPublication) {}
        override fun onDataTrackPublicationFailed(localParticipant: LocalParticipant, localDataTrack: LocalDataTrack, twilioException: TwilioException) {}

        override fun onNetworkQualityLevelChanged(localParticipant: LocalParticipant, networkQualityLevel: NetworkQualityLevel) {
            // Shows the device's own quality icon, next to the remote one set by the remote
            // participant listener.
            binding.ivLocaleNetworkQualityLevel.setImageResource(networkQualityImage(networkQualityLevel))
        }
    }

    private val remoteParticipantListener = object : RemoteParticipant.Listener {
        override fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {
            // Each subscribed remote video track is drawn in the large primary view. It is removed
            // again on unsubscribe, so the view isn't left attached to a track that is gone.
            remoteVideoTrack.addSink(binding.primaryVideoView)
        }

        override fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {
            remoteVideoTrack.removeSink(binding.primaryVideoView)
        }

        override fun onNetworkQualityLevelChanged(remoteParticipant: RemoteParticipant, networkQualityLevel: NetworkQualityLevel) {
            binding.remoteNetworkQualityLevelImg.setImageResource(networkQualityImage(networkQualityLevel))
        }

        // Remote audio needs no handling here, because the SDK plays subscribed audio tracks
        // itself.
        override fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        override fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        override fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {}
        override fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, twilioException: TwilioException) {}
        override fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {}
        override fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        override fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        override fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException) {}
        override fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {}
        override fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {}
        override fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {}
        override fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException) {}
        override fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {}
        override fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        override fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        override fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        override fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
    }

    companion object {
        private const val EXTRAS_TOKEN = "EXTRAS_TOKEN"
        private const val EXTRAS_ROOM_ID = "EXTRAS_ROOM_ID"
        private const val EXTRAS_DOCTOR_NAME = "EXTRAS_DOCTOR_NAME"
        private const val EXTRAS_SERVICE_NAME = "EXTRAS_SERVICE_NAME"
        /**
         * Both must be granted before connecting; hasPermissions and the request launcher use this
         * same array.
         */
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        /**
         * Unlike the names, token and roomId are non-null; onCreate and connectToRoom read them
         * back as the connect token and the room name.
         */
        fun createIntent(
            context: Context,
            token: String,
            roomId: String,
            doctorName: String?,
            serviceName: String?
        ) = Intent(context, VideoChatActivity::class.java).apply {
            putExtra(EXTRAS_TOKEN, token)
            putExtra(EXTRAS_ROOM_ID, roomId)
            putExtra(EXTRAS_DOCTOR_NAME, doctorName)
            putExtra(EXTRAS_SERVICE_NAME, serviceName)
        }
    }
}
