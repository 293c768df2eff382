package com.xiao.nicevideoplayer;

/**
 * Stand-in for NiceVideoPlayer's manager: tracks the one player that is playing.
 */
public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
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
    public void b() {
        if (current != null) current.release();
        current = null;
    }
}
