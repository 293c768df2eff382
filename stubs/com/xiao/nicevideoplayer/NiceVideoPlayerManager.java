package com.xiao.nicevideoplayer;

/**
 * Stand-in for NiceVideoPlayer's manager: tracks the one player that is playing.
 */
public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /**
     * Makes player the current one, releasing a different previous one.
     */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    /**
     * Releases the current player and forgets it.
     */
    public void releaseNiceVideoPlayer() {
        if (current != null) current.release();
        current = null;
    }
}
