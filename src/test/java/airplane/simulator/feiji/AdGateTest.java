/*
 * Checks under Robolectric that tapping the first item on two tab pages runs the ad gate. No ad is
 * asked for with skipAd, with disabled, or 30 s into a 60 s interval; at 61 s one is. Whether an
 * ad was asked for is read from the 广告TAG log. The only entry the ad request writes there comes
 * from its onError callback.
 */
package airplane.simulator.feiji;

import static airplane.simulator.feiji.MainTabsTest.item;
import static airplane.simulator.feiji.MainTabsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.ad.AdActivity;
import airplane.simulator.feiji.ad.AdConfig;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The ad gate in front of every list tap: 首页 reaches it as requestPendingAction/runPendingAction,
 * 王牌飞行员 as showAd/onAdClosed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    private MainActivity main;

    /** Taps: an ad is asked for only when asksAd, and the action runs once either way. */
    private void gate(View tap, boolean asksAd) {
        ShadowLog.clear();
        tap.performClick();
        MainTabsTest.idle();
        // A non-empty 广告TAG log means the request was made and then failed, and that failure path
        // is what runs the action.
        assertEquals(asksAd, !ShadowLog.getLogsForTag("广告TAG").isEmpty());
        // Exactly one activity was started per tap: the first poll finds it and the second finds
        // none.
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private void allCases(View tap) {
        // A reset before each case clears the flag the previous case set; the last two cases share
        // one reset and only move lastAdTime.
        TestSupport.resetAds();
        AdConfig.skipAd = true;
        gate(tap, false);
        TestSupport.resetAds();
        AdConfig.disabled = true;
        gate(tap, false);
        TestSupport.resetAds();
        AdActivity.adIntervalMs = 60_000;
        AdActivity.lastAdTime = System.currentTimeMillis() - 30_000;
        gate(tap, false);
        // 61 s is past the 60 s interval, so this tap asks for an ad.
        AdActivity.lastAdTime = System.currentTimeMillis() - 61_000;
        gate(tap, true);
    }

    @Test
    public void bothNamesAskAnAdOnlyWhenAllowedAndAlwaysRunTheAction() {
        TestSupport.resetAds();
        main = MainTabsTest.start();
        allCases(item(page(main, 0), R.id.list1, 0));
        allCases(item(page(main, 2), R.id.list1, 0));
    }
}
