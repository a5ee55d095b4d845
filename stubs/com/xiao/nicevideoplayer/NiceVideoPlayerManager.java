package com.xiao.nicevideoplayer;

/**
 * Stand-in for NiceVideoPlayer's manager (no registry serves it): knows the player that started
 * last and releases it.
 */
public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) {
            releaseNiceVideoPlayer();
        }
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
