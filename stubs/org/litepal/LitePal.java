package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal (not served): initialize() keeps the application context, the one member the
 * app calls.
 */
public final class LitePal {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
