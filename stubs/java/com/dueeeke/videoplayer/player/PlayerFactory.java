// Stand-in for DKPlayer (com.github.dueeeke.dkplayer, JCenter only, not served on Maven Central): the kind of
// player VideoView would create. Nothing is decoded here, so it carries no behaviour.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
