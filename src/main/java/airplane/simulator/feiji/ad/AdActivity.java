package airplane.simulator.feiji.ad;

import airplane.simulator.feiji.base.BaseActivity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Activity with banner ads; also holds the ad timing shared by the whole app.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Least time between two interstitials, in ms; the backend's baidu minutes set it.
     */
    public static int adIntervalMs;
    /**
     * When the last interstitial closed.
     */
    public static long lastAdTime;
    public static long lastSplashTime;
    public static boolean splashPending;

    /**
     * Asks for a banner for each container given (null ones are left out), unless ads are off.
     */
    protected void showBanner(ViewGroup... containers) {
        if (AdConfig.skipAd || AdConfig.disabled) {
            return;
        }
        for (ViewGroup container : containers) {
            if (container == null) {
                continue;
            }
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getCodeId())
                    .setExpressViewAcceptedSize(AdLayoutUtils.getWidthDp(this), 0)
                    .build();
            AdSdkManager.getInstance().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.d("广告TAG", message);
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.isEmpty() || isFinishing()) {
                        return;
                    }
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                    ads.get(0).render();
                }
            });
        }
    }
}
