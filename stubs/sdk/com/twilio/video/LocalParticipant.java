// Stand-in for Twilio Programmable Video (com.twilio:video-android 7.x): the served SDK loads under Robolectric,
// but its native WebRTC library is built for Android only, so Video.connect and the local tracks cannot run on the
// host. These classes replace the members that ui/videochat/VideoChatActivity calls, with the same signatures;
// the local participant publishes nothing.
package com.twilio.video;

public class LocalParticipant {
    private Listener listener;

    LocalParticipant() {
    }

    public boolean setListener(Listener listener) {
        this.listener = listener;
        return true;
    }

    public interface Listener {
        void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication);

        void onAudioTrackPublicationFailed(LocalParticipant localParticipant, LocalAudioTrack localAudioTrack, TwilioException twilioException);

        void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication);

        void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException twilioException);

        void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication);

        void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException);

        default void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
        }
    }
}
