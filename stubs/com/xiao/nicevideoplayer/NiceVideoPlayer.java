/*
 * Plays a URL in a VideoView under a TxVideoPlayerController and does full screen by forcing
 * landscape, hiding system bars and stretching its own layout params; exitFullScreen restores the
 * saved values.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * Stand-in for NiceVideoPlayer: plays a URL in an android.widget.VideoView with a controller on top,
 * and can switch its host Activity to landscape full screen.
 */
public class NiceVideoPlayer extends FrameLayout {
    /**
     * Android's native player, the only one here.
     */
    public static final int TYPE_NATIVE = 222;
    private int playerType;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private VideoView videoView;
    private boolean paused;
    private boolean fullScreen;
    private int savedWidth, savedHeight, savedOrientation, savedSystemUi;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Records the player type.
     */
    public void setPlayerType(int playerType) {
        // The type is stored but never read: this stub always plays through VideoView, whereas the
        // library uses it to choose between its IjkPlayer and native MediaPlayer engines.
        this.playerType = playerType;
    }

    /**
     * Sets up the source.
     */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        controller.setPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        // Registering first makes the manager release any other player that was playing.
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (videoView == null) {
            videoView = new VideoView(getContext());
            addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        Uri uri = Uri.parse(url);
        if (headers == null) videoView.setVideoURI(uri);
        else videoView.setVideoURI(uri, headers);
        videoView.start();
        paused = false;
    }

    /**
     * Pauses or resumes playback; returns whether it is now paused.
     */
    boolean togglePause() {
        if (videoView == null) return false;
        if (paused) videoView.start();
        else videoView.pause();
        paused = !paused;
        return paused;
    }

    /**
     * Whether the player is full screen.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) return;
        Activity activity = activity();
        if (activity != null) {
            savedOrientation = activity.getRequestedOrientation();
            savedSystemUi = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            savedWidth = lp.width;
            savedHeight = lp.height;
            lp.width = lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
        fullScreen = true;
    }

    /**
     * Leaves full screen; returns whether it was full screen.
     */
    public boolean exitFullScreen() {
        if (!fullScreen) return false;
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(savedOrientation);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(savedSystemUi);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = savedWidth;
            lp.height = savedHeight;
            setLayoutParams(lp);
        }
        fullScreen = false;
        return true;
    }

    /**
     * Stops playback, leaves full screen and drops the VideoView.
     */
    public void release() {
        exitFullScreen();
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
    }

    private Activity activity() {
        for (Context c = getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) return (Activity) c;
        }
        return null;
    }
}
