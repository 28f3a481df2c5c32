// Stand-in for the Baidu DuerOS BotSdk (a local AAR, not served on Maven Central): what the voice assistant sends
// to the app.
package com.baidu.duer.botsdk;

import java.util.HashMap;

public interface IBotMessageListener {
    /**
     * 收到一个意图，customData 是这次对话请求的 id
     */
    void handleIntent(BotIntent intent, String customData);

    /**
     * 点击了界面上的链接
     */
    void onClickLink(String url, HashMap<String, String> paramMap);

    /**
     * 语音“上一页/下一页”之类的翻屏指令
     */
    void onHandleScreenNavigatorEvent(int event);

    /**
     * register 的结果
     */
    void onRegisterResult(boolean success);
}
