// Stand-in for the Aliyun RTC SDK (com.aliyun.rtc, Aliyun's own repository, not Maven Central): the credentials
// for joining a channel. There is no RTC service here to check them, so they are not kept.
package com.alivc.rtc;

public class AliRtcAuthInfo {

    public void setConferenceId(String conferenceId) {
    }

    public void setAppid(String appid) {
    }

    public void setNonce(String nonce) {
    }

    public void setTimestamp(long timestamp) {
    }

    public void setUserId(String userId) {
    }

    public void setGslb(String[] gslb) {
    }

    public void setToken(String token) {
    }
}
