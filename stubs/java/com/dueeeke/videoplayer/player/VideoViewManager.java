// Stand-in for DKPlayer (com.github.dueeeke.dkplayer, JCenter only, not served on Maven Central): holds the global
// VideoViewConfig.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }
}
