/*
 * Plays short translate animations on a view: slide in from below when showing it, slide out when
 * hiding it, and a small horizontal shake.
 */
package com.jalrovo.haitunjijiu.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具
 */
public class AinmationUtils {

    /**
     * 从底部滑入并显示
     */
    public static void showbottomAinm(View view) {
        view.setVisibility(View.VISIBLE);
        // Relative-to-self Y going from 1 to 0 starts the view one full own height below its place
        // and moves it up over 300 ms. Visibility is set first so the animation is drawn.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * 向底部滑出并隐藏
     */
    public static void disbottomAinm(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * 左右抖动(提示未勾选协议)
     */
    public static void showShake(Context context, View view) {
        // Uses absolute pixel deltas. CycleInterpolator(3) swings the offset between +10 px and
        // -10 px three times within 500 ms and ends where it began.
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(3));
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
