// Stand-in for DKPlayer (com.github.dueeeke.dkplayer, JCenter only, not served on Maven Central): the base of the
// controllers laid over a VideoView.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }
}
