/*
 * Reads the screen size from the context's display metrics and turns it into the units ad requests
 * take: pixels as given, or dp by dividing by the density.
 */
package airplane.simulator.feiji.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests: express sizes in dp, image sizes in px.
 */
public class AdLayoutUtils {
    /**
     * Width in dp: a 1080 px wide screen at density 3.0 gives 1080 / 3.0 = 360.
     */
    public static float getWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static int getWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Turns a pixel height from the caller into dp with the same division.
     */
    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
