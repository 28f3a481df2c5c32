// Stand-in for DKPlayer (com.github.dueeeke.dkplayer, JCenter only, not served on Maven Central; its ijk player is
// native code): a black FrameLayout that keeps the URL and the play state, and decodes nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * @param <P> 播放器类型（这里不创建播放器）
 */
public class VideoView<P> extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String url;
    private int currentPlayState = STATE_IDLE;
    private BaseVideoController videoController;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * 控制器盖在画面上，换控制器时先去掉旧的。
     */
    public void setVideoController(BaseVideoController videoController) {
        if (this.videoController != null) {
            removeView(this.videoController);
        }
        this.videoController = videoController;
        if (videoController != null) {
            addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {
        if (url != null) {
            // In this stub playback state goes straight to STATE_PLAYING. In DKPlayer's VideoView,
            // start() first passes through its preparing states and reaches playing only once the
            // player has prepared the source.
            currentPlayState = STATE_PLAYING;
        }
    }

    public void pause() {
        if (currentPlayState == STATE_PLAYING) {
            currentPlayState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (currentPlayState == STATE_PAUSED) {
            currentPlayState = STATE_PLAYING;
        }
    }

    public void release() {
        currentPlayState = STATE_IDLE;
    }

    /**
     * 没有全屏可退，返回 false 交给界面自己处理返回键。
     */
    public boolean onBackPressed() {
        return false;
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }
}
