// Stand-in for the Aliyun RTC SDK (com.aliyun.rtc, Aliyun's own repository, not Maven Central): notices about the
// other users in the channel. Nobody else is ever in a channel here, so none of these is called.
package com.alivc.rtc;

public abstract class AliRtcEngineNotify {
    public void onUserAudioMuted(String uid, boolean muted) {
    }

    public void onUserVideoMuted(String uid, boolean muted) {
    }

    public void onFirstFramereceived(String uid, String streamLabel, String trackLabel, int timeCost) {
    }

    public void onRemoteUserOnLineNotify(String uid) {
    }

    public void onRemoteUserOffLineNotify(String uid) {
    }

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }
}
