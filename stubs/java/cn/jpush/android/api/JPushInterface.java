// Stand-in for JPush (cn.jiguang.sdk:jpush, not served on Maven Central; the real SDK ships native code and talks to
// the JiGuang push servers): keeps the init flag and the last alias and tags set, nothing is sent anywhere.
// A custom message is delivered by broadcasting ACTION_RECEIVE_MESSAGE with the EXTRA_* extras to the app's
// JPushMessageReceiver subclass.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static boolean inited;
    /**
     * 最后一次设置的别名、标签和各自的请求序号
     */
    public static String alias;
    public static int aliasSequence;
    public static Set<String> tags;
    public static int tagsSequence;

    public static void init(Context context) {
        inited = true;
    }

    /**
     * Neither setter here ever leads to onAliasOperatorResult or onTagOperatorResult, while JPush
     * reports each request's result by its sequence to the receiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        aliasSequence = sequence;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags == null ? null : new HashSet<>(tags);
        tagsSequence = sequence;
    }
}
