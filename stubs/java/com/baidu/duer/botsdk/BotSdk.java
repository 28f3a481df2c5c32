// Stand-in for the Baidu DuerOS BotSdk (a local AAR, not served on Maven Central; it binds to the DuerOS assistant
// service on the device): keeps the context, the log flag and the registration, answers the registration at once,
// and never sends anything.
package com.baidu.duer.botsdk;

import android.content.Context;

public class BotSdk {
    private static final BotSdk INSTANCE = new BotSdk();
    public static boolean logEnabled;

    private Context context;
    private IBotMessageListener listener;

    private BotSdk() {
    }

    public static BotSdk getInstance() {
        return INSTANCE;
    }

    public static void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 登记消息监听和两组设备 id/签名；这里没有 DuerOS 服务可连，token、设备 id 和签名齐全就算注册成功，
     * 结果经 onRegisterResult 告诉监听。
     */
    public void register(IBotMessageListener listener, String token, String deviceId1, String sign1,
                         String deviceId2, String sign2) {
        this.listener = listener;
        listener.onRegisterResult(!isEmpty(token) && !isEmpty(deviceId1) && !isEmpty(sign1)
                && !isEmpty(deviceId2) && !isEmpty(sign2));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
