/*
 * Moves a meeting video view out of its current parent into a small black box added to an
 * activity's decor view, and takes it off again. State lives in two statics, floatView and
 * callmsgid. showHuiYiFloat always removes any old box first, upHuiYiFloat only swaps the video
 * while a box exists, and disHuiYiFloat empties and detaches the box. Tapping the box reopens
 * MyCallHuiYiActivity with the latest callmsgid.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;
import com.jalrovo.haitunjijiu.view.AliHuiYIItemView;

/**
 * 视频会议悬浮窗：会议界面缩小后，把一路视频放在当前界面右上角，点击回到会议界面
 * 悬浮窗加在当前界面(栈顶Activity)的DecorView上
 */
public class EasyFloatUtils {
    //悬浮窗，没有显示时为null
    private static FrameLayout floatView;
    /**
     * Meeting id opened on tap. Both show and update refresh it, so a tap follows the video
     * currently shown.
     */
    private static String callmsgid;

    /**
     * 显示悬浮窗
     *
     * @param aliHuiYIItemView 要显示的视频
     */
    public static void showHuiYiFloat(AliHuiYIItemView aliHuiYIItemView, String callmsgid, AliyunUtils aliyunUtils) {
        // Clears any previous box first, so at most one box exists and its video view is released.
        disHuiYiFloat();
        //缩小时会议界面正在关闭，悬浮窗放到它下面的界面上
        Activity activity = ActivityStack.getScreenManager().getActivity();
        if (activity != null && activity.isFinishing()) {
            activity = ActivityStack.getScreenManager().getActivity_2();
        }
        // Gives up when no usable activity is found. floatView then stays null, so upHuiYiFloat
        // does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EasyFloatUtils.callmsgid = callmsgid;
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(Color.BLACK);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回到会议界面(打开时关闭悬浮窗)
                MyCallHuiYiActivity.startActivity(v.getContext(), EasyFloatUtils.callmsgid);
            }
        });
        // A fixed 100x160 dp box at the top right, placed 80 dp down and 10 dp in from the edge,
        // with sizes converted by Tool.dip2px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Tool.dip2px(activity, 100), Tool.dip2px(activity, 160), Gravity.TOP | Gravity.RIGHT);
        layoutParams.topMargin = Tool.dip2px(activity, 80);
        layoutParams.rightMargin = Tool.dip2px(activity, 10);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(frameLayout, layoutParams);
        floatView = frameLayout;
        setVideo(aliHuiYIItemView);
    }

    /**
     * 更换悬浮窗里的视频，没有悬浮窗时不做任何事
     */
    public static void upHuiYiFloat(AliHuiYIItemView aliHuiYIItemView, String callmsgid) {
        if (floatView == null) {
            return;
        }
        EasyFloatUtils.callmsgid = callmsgid;
        setVideo(aliHuiYIItemView);
    }

    /**
     * 关闭悬浮窗，没有悬浮窗时不做任何事
     */
    public static void disHuiYiFloat() {
        if (floatView == null) {
            return;
        }
        //视频放回会议界面前先从悬浮窗取下
        floatView.removeAllViews();
        ViewGroup parent = (ViewGroup) floatView.getParent();
        if (parent != null) {
            parent.removeView(floatView);
        }
        floatView = null;
    }

    private static void setVideo(AliHuiYIItemView aliHuiYIItemView) {
        // With no video view available yet, the box is left as it is.
        if (aliHuiYIItemView.getImVideoViewBean() == null || aliHuiYIItemView.getImVideoViewBean().getAliView() == null) {
            return;
        }
        View video = aliHuiYIItemView.getImVideoViewBean().getAliView();
        // This video is already shown here; without this return, removeAllViews below would detach
        // it.
        if (video.getParent() == floatView) {
            return;
        }
        //一个View只能有一个父布局
        ViewGroup parent = (ViewGroup) video.getParent();
        if (parent != null) {
            parent.removeView(video);
        }
        // Drops the previous video so only one is shown, and the new one fills the whole box.
        floatView.removeAllViews();
        floatView.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
