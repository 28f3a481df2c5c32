/*
 * Registers the push alias and tags with JPush, giving each request a new sequence number.
 */
package com.jalrovo.haitunjijiu.utils;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的别名、标签设置。登录成功后用用户 id 做别名、角色等做标签，服务器按它们推送。
 */
public class JiGuangUtils {
    /**
     * 每次设置的请求序号，极光在回调里原样带回，用来区分是哪一次设置
     */
    private static int sequence = 0;

    public static void setAlias(Context context, String alias) {
        // The counter is shared by alias and tags, so every call gets a distinct number; for
        // example, setAlias then setTags send 1 and 2.
        sequence++;
        JPushInterface.setAlias(context, sequence, alias);
    }

    public static void setTags(Context context, Set<String> tags) {
        sequence++;
        JPushInterface.setTags(context, sequence, tags);
    }
}
