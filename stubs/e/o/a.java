package e.o;

import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Thin class under MultiDex's minified name: hands on to the real androidx MultiDex.
 */
public final class a {
    public static void l(Context context) {
        MultiDex.install(context);
    }
}
