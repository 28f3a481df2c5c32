/*
 * Acts as the single BotSdk message listener and passes intents, link clicks and screen-navigator
 * events to every registered callback in the order they were added. Registration results are
 * handled here instead: success is sent as a local broadcast and failure is logged.
 */
package com.jalrovo.haitunjijiu.utils.botutils;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.duer.botsdk.BotIntent;
import com.baidu.duer.botsdk.IBotMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 接收 BotSdk 的消息，转给登记的各个 IBotIntentCallback。
 */
public class BotMessageListener implements IBotMessageListener {
    /**
     * A single instance is created when the class loads, so all registrations share one callback
     * list.
     */
    private static final BotMessageListener INSTANCE = new BotMessageListener();

    private final List<IBotIntentCallback> callbacks = new ArrayList<>();

    private BotMessageListener() {
    }

    public static BotMessageListener getInstance() {
        return INSTANCE;
    }

    public void addCallback(IBotIntentCallback callback) {
        // Null callbacks and callbacks already in the list are ignored, so adding twice does not
        // cause double delivery.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(IBotIntentCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void handleIntent(BotIntent intent, String customData) {
        // 复制一份再遍历，回调里移除自己也不会出错
        for (IBotIntentCallback callback : new ArrayList<>(callbacks)) {
            callback.handleIntent(intent, customData);
        }
    }

    @Override
    public void onClickLink(String url, HashMap<String, String> paramMap) {
        // Copied for the same reason as in `handleIntent`.
        for (IBotIntentCallback callback : new ArrayList<>(callbacks)) {
            callback.onClickLink(url, paramMap);
        }
    }

    /**
     * 注册成功时发本地广播 com.baidu.duer.test_botsdk.register_success（TransitionActivity.initBot 接收）
     */
    @Override
    public void onRegisterResult(boolean success) {
        if (success) {
            // Uses the app-wide context from `ContextUtil`, so only receivers registered with
            // `LocalBroadcastManager` get this intent.
            LocalBroadcastManager.getInstance(ContextUtil.getContext())
                    .sendBroadcast(new Intent("com.baidu.duer.test_botsdk.register_success"));
        } else {
            Log.e("BotMessageListener", "注册失败");
        }
    }

    @Override
    public void onHandleScreenNavigatorEvent(int event) {
        for (IBotIntentCallback callback : new ArrayList<>(callbacks)) {
            callback.onHandleScreenNavigatorEvent(event);
        }
    }
}
