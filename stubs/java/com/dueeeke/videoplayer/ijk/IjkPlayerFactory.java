// Stand-in for DKPlayer's ijkplayer module (JCenter only, not served on Maven Central; the real player is native
// code): selects the ijk player in VideoViewConfig.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
