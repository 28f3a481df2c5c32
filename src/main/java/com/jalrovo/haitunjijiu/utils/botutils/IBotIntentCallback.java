/*
 * Callback contract for bot events: an intent with its dialog request id, a clicked link with
 * extra info, and a screen-navigation direction.
 */
package com.jalrovo.haitunjijiu.utils.botutils;

import com.baidu.duer.botsdk.BotIntent;

import java.util.HashMap;

/*
 * 处理Bot的回调
 */
public interface IBotIntentCallback {
    public void handleIntent(BotIntent intent, String dialogRequestId);

    public void onClickLink(String url, HashMap<String, String> extraInfos);

    void onHandleScreenNavigatorEvent(int direction);
}
