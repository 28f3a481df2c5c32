/*
 * Holds one process-wide Context in a static field: setContext stores it, getContext returns it,
 * and it is null until set.
 */
package com.jalrovo.haitunjijiu.utils.botutils;

import android.content.Context;

/**
 * 全局获取Context
 */
public class ContextUtil {
    private static Context mContext;

    public static void setContext(Context context) {
        mContext = context;
    }

    public static Context getContext() {
        return mContext;
    }
}
