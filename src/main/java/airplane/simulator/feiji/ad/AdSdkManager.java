/*
 * Wraps the ad SDK's static calls: init starts the SDK on the application context with the
 * caller's callback, and the one eagerly built instance hands out ad loaders for a given context.
 */
package airplane.simulator.feiji.ad;

import airplane.simulator.feiji.App;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and hands out its ad loaders.
 */
public class AdSdkManager {
    private static final AdSdkManager instance = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return instance;
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }

    /**
     * Called once per ad request by the banner and interstitial code, with the activity that will
     * show the ad.
     */
    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.createAdNative(context);
    }
}
