// Stand-in for DKPlayer's UI module (com.github.dueeeke.dkplayer dkplayer-ui, JCenter only, not served on Maven
// Central): the standard controller; here only a title bar and a live/vod label over the black frame.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    /**
     * 加上标题栏；直播(isLive)没有进度条，底部只标"直播"，点播标"点播"。
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        TextView titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setText(title);
        addView(titleView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        TextView liveView = new TextView(getContext());
        liveView.setTextColor(Color.WHITE);
        liveView.setText(isLive ? "直播" : "点播");
        addView(liveView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
