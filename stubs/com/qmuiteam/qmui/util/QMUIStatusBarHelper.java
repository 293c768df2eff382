package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for QMUI's status bar helper.
 */
public class QMUIStatusBarHelper {
    /**
     * Transparent status bar with the content laid out behind it.
     */
    public static void translucent(Activity activity) {
        // QMUI checks the Android version and the device vendor before changing the status bar;
        // this stub sets the standard window flags directly.
        Window window = activity == null ? null : activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        addUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Light status bar mode: dark status bar icons.
     */
    public static void setStatusBarLightMode(Activity activity) {
        Window window = activity == null ? null : activity.getWindow();
        if (window != null) {
            addUiFlags(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void addUiFlags(Window window, int flags) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }
}
