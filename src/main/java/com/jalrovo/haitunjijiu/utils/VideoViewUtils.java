/*
 * Plays a stream in a given `VideoView`. Each call builds a new standard controller with the title
 * and a live or on-demand layout, sets the URL and starts playback right away.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * 直播/录播播放：给 VideoView 配上标准控制器(标题、直播或点播)，设置地址后开始播放
 * (播放器内核 IjkPlayerFactory 在 AppLication 里设置)
 */
public class VideoViewUtils {
    private Activity activity;
    private VideoView videoView;

    public VideoViewUtils(Activity activity, VideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    /**
     * @param url    m3u8 播放地址
     * @param title  标题
     * @param isLive 是否直播(直播没有进度条)
     */
    public void starVideoView(String url, String title, boolean isLive) {
        // A new controller replaces any earlier one on each call.
        StandardVideoController controller = new StandardVideoController(activity);
        controller.addDefaultControlComponent(title, isLive);
        videoView.setVideoController(controller);
        videoView.setUrl(url);
        videoView.start();
    }
}
