package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI's swipe-back activity manager: tracks the live activities, oldest first.
 */
public class QMUISwipeBackActivityManager {
    /**
     * Activities created and not yet destroyed, in creation order.
     */
    private static final List<Activity> stack = new ArrayList<>();

    /**
     * Nothing in this stub reads the tracked list, unlike QMUI, whose manager uses it to find the
     * activity behind the current one for swipe-back.
     */
    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { stack.add(a); }
            @Override public void onActivityDestroyed(Activity a) { stack.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }
}
