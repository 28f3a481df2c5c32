// Stand-in for DKPlayer (com.github.dueeeke.dkplayer, JCenter only, not served on Maven Central): global player
// settings.
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    private final PlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PlayerFactory playerFactory;

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
