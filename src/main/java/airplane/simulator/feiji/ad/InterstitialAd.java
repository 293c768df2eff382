package airplane.simulator.feiji.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * One shared instance; it asks for interstitials and shows them over the activity given to init.
 */
public class InterstitialAd {
    private static final InterstitialAd instance = new InterstitialAd();
    private Activity activity;
    private Runnable onClosed;

    public static InterstitialAd getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setOnClosedListener(Runnable onClosed) {
        this.onClosed = onClosed;
    }

    /**
     * Asks for an interstitial and shows it. With notifyClosed the closed listener runs once the ad
     * closes, or at once when no ad comes.
     */
    public void show(boolean notifyClosed) {
        Runnable done = notifyClosed && onClosed != null ? onClosed : () -> { };
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdLayoutUtils.getWidthDp(activity) * 0.8f, 0)
                .build();
        AdSdkManager.getInstance().createAdNative(activity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", message);
                done.run();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    done.run();
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(() -> {
                    AdActivity.lastAdTime = System.currentTimeMillis();
                    done.run();
                });
                ad.render();
                ad.showInteractionExpressAd(activity);
            }
        });
    }
}
