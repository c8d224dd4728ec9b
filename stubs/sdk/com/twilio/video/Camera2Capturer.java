// Stand-in for Twilio Programmable Video (com.twilio:video-android 7.x): the served SDK loads under Robolectric,
// but its native WebRTC library is built for Android only, so Video.connect and the local tracks cannot run on the
// host. These classes replace the members that ui/videochat/VideoChatActivity calls, with the same signatures;
// it only remembers which camera is in use.
package com.twilio.video;

import android.content.Context;

public class Camera2Capturer implements VideoCapturer {
    private String cameraId;

    public Camera2Capturer(Context context, String cameraId) {
        this.cameraId = cameraId;
    }

    public synchronized String getCameraId() {
        return cameraId;
    }

    public synchronized void switchCamera(String newCameraId) {
        cameraId = newCameraId;
    }
}
