// Stand-in for Twilio Programmable Video (com.twilio:video-android 7.x): the served SDK loads under Robolectric,
// but its native WebRTC library is built for Android only, so Video.connect and the local tracks cannot run on the
// host. These classes replace the members that ui/videochat/VideoChatActivity calls, with the same signatures;
// the microphone track only keeps its enabled flag.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {
    private boolean enabled;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void release() {
    }
}
