// Stand-in for the Aliyun RTC SDK (com.aliyun.rtc, Aliyun's own repository, not Maven Central): engine events.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {
    /**
     * 加入频道的结果，0 为成功
     */
    public void onJoinChannelResult(int result) {
    }
}
