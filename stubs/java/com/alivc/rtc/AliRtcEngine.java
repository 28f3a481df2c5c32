// Stand-in for the Aliyun RTC SDK (com.aliyun.rtc, Aliyun's own repository, not Maven Central; the real engine is
// native code talking to Aliyun's servers): keeps only the call state (in a call, mic muted, speaker on, camera
// muted, front camera); captures, sends and receives nothing, so the notify and volume callbacks are never called.
// joinChannel reports success (0) to the event listener on the main looper; leaveChannel ends the call.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.sdk.SophonSurfaceView;

import java.util.List;

public class AliRtcEngine {
    private static AliRtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AliRtcEngineEventListener eventListener;
    private boolean inCall;
    private boolean micMuted;
    private boolean speakerOn = true;
    private boolean cameraMuted;
    private boolean frontCamera = true;

    private AliRtcEngine() {
    }

    public static AliRtcEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AliRtcEngine();
        }
        return instance;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
    }

    public void registerAudioVolumeObserver(AliRtcAudioVolumeObserver observer) {
    }

    public int setAutoPublishSubscribe(boolean autoPub, boolean autoSub) {
        return 0;
    }

    /**
     * The auth info is never checked and the result is always 0, while the real engine checks the
     * credentials with Aliyun's servers and can report a non-zero code.
     */
    public int joinChannel(AliRtcAuthInfo authInfo, String userName) {
        inCall = true;
        mainHandler.post(() -> {
            if (eventListener != null) {
                eventListener.onJoinChannelResult(0);
            }
        });
        return 0;
    }

    /**
     * Nothing is reported to the listener on leaving in this stub, while the real engine sends the
     * leave result to its event listener.
     */
    public int leaveChannel() {
        inCall = false;
        return 0;
    }

    public int setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        return 0;
    }

    public int setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int muteLocalMic(boolean mute) {
        micMuted = mute;
        return 0;
    }

    public int setRecordingVolume(int volume) {
        return 0;
    }

    public int enableSpeakerphone(boolean enable) {
        speakerOn = enable;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int muteLocalCamera(boolean mute, AliRtcVideoTrack track) {
        cameraMuted = mute;
        return 0;
    }

    public boolean isLocalMicMuted() {
        return micMuted;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerOn;
    }

    public boolean isLocalCameraMuted() {
        return cameraMuted;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /**
     * 视频显示的画布
     */
    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode;
    }

    public enum AliRtcRenderMode {
        AliRtcRenderModeAuto
    }

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo(0),
        AliRtcVideoTrackCamera(1);

        private final int value;

        AliRtcVideoTrack(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackNo,
        AliRtcAudioTrackMic
    }

    /**
     * 某个用户的音量
     */
    public static class AliRtcAudioVolume {
        public String mUserId;
        public int mVolume;
    }

    public interface AliRtcAudioVolumeObserver {
        void onAudioVolume(List<AliRtcAudioVolume> speakers, int totalVolume);
    }
}
