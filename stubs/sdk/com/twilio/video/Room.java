// Stand-in for Twilio Programmable Video (com.twilio:video-android 7.x): the served SDK loads under Robolectric,
// but its native WebRTC library is built for Android only, so Video.connect and the local tracks cannot run on the
// host. These classes replace the members that ui/videochat/VideoChatActivity calls, with the same signatures;
// the room reports itself connected once, and disconnected once when left.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class Room {
    private final String name;
    private final Listener listener;
    private final LocalParticipant localParticipant = new LocalParticipant();
    private boolean connected;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    void onConnected() {
        connected = true;
        listener.onConnected(this);
    }

    public String getName() {
        return name;
    }

    public synchronized List<RemoteParticipant> getRemoteParticipants() {
        return Collections.emptyList();
    }

    public synchronized LocalParticipant getLocalParticipant() {
        return connected ? localParticipant : null;
    }

    public synchronized void disconnect() {
        if (!connected) return;
        connected = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onDisconnected(this, null));
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }
}
