// Stand-in for Twilio Programmable Video (com.twilio:video-android 7.x): the served SDK loads under Robolectric,
// but its native WebRTC library is built for Android only, so Video.connect and the local tracks cannot run on the
// host. These classes replace the members that ui/videochat/VideoChatActivity calls, with the same signatures;
// the camera track only keeps its enabled flag and its sinks; no frame is ever rendered.
package com.twilio.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tvi.webrtc.VideoSink;

public class LocalVideoTrack {
    private final VideoCapturer videoCapturer;
    private final List<VideoSink> sinks = new ArrayList<>();
    private boolean enabled;

    private LocalVideoTrack(boolean enabled, VideoCapturer videoCapturer) {
        this.enabled = enabled;
        this.videoCapturer = videoCapturer;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer) {
        return new LocalVideoTrack(enabled, videoCapturer);
    }

    public VideoCapturer getVideoCapturer() {
        return videoCapturer;
    }

    public synchronized void addSink(VideoSink videoSink) {
        sinks.add(videoSink);
    }

    public synchronized void removeSink(VideoSink videoSink) {
        sinks.remove(videoSink);
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void release() {
        sinks.clear();
    }
}
