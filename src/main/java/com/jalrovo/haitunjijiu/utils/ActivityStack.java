/*
 * Keeps one process-wide list of open activities in push order, so other code can reach the top
 * screen or the one below it, or finish them all.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityStack getScreenManager() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    //入栈
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    //出栈
    public void popActivity(Activity activity) {
        // Removes the activity wherever it sits, not just from the top, so an activity that
        // finishes out of order is still dropped.
        activityStack.remove(activity);
    }

    //栈顶的Activity，栈为空时返回null
    public Activity getActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    //栈顶下面的Activity，不足两个时返回null
    public Activity getActivity_2() {
        return activityStack.size() < 2 ? null : activityStack.get(activityStack.size() - 2);
    }

    //结束所有Activity（退出应用）
    public void clearAllActivity() {
        // Iterates over a copy, so the loop is unaffected if finishing an activity removes it from
        // the stack meanwhile.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
