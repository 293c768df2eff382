package airplane.simulator.feiji.ad;

import airplane.simulator.feiji.base.BaseFragment;

/**
 * Fragment behind the ad gate: a tap first asks for an interstitial when the rules allow one, then
 * the pending action runs once the ad closes, or at once when no ad is shown.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        if (AdConfig.skipAd || AdConfig.disabled
                || System.currentTimeMillis() - AdActivity.lastAdTime < AdActivity.adIntervalMs) {
            onAdClosed();
            return;
        }
        InterstitialAd interstitialAd = InterstitialAd.getInstance();
        interstitialAd.init(activity);
        interstitialAd.setOnClosedListener(this::onAdClosed);
        interstitialAd.show(true);
    }

    protected void onAdClosed() {
        runPendingAction();
    }

    /**
     * The same gate under the names that the list fragments use.
     */
    protected void requestPendingAction() {
        showAd();
    }

    protected void runPendingAction() {
    }
}
