/*
 * Starts LauncherActivity under Robolectric against a local backend that serves ad configs, then
 * checks the static AdConfig and AdActivity fields that the launch leaves behind before
 * MainActivity opens. Each config test writes the backend's JSON with config() and configs() and
 * calls launch(). launch() waits for the launcher to finish, checks that MainActivity follows, and
 * reports from the ad log whether ads were initialized. setUp calls TestSupport.resetAds() before
 * each test. The checked fields are static, so a second launch in the same test starts from what
 * the first one wrote. Further tests cover three tries against a failing server, the kept answer
 * once the backend is gone, and an immediate finish for a launch brought to front.
 */
package airplane.simulator.feiji;

import static airplane.simulator.feiji.TestSupport.backend;
import static airplane.simulator.feiji.TestSupport.next;
import static airplane.simulator.feiji.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import airplane.simulator.feiji.activty.LauncherActivity;
import airplane.simulator.feiji.ad.AdActivity;
import airplane.simulator.feiji.ad.AdConfig;
import airplane.simulator.feiji.entity.ApiConfig;

import android.content.Intent;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** The launcher asks the backend for the ad config, applies its rules, then opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Config key equal to the app's package. It is the entry the first test expects to be read
     * first, and its channel value names the next key to read.
     */
    private static final String PACKAGE = "airplane.simulator.feiji";

    @Before
    public void setUp() {
        TestSupport.resetAds();
    }

    /** One launcher start up to MainActivity; tells whether it went through the ad SDK. */
    private static boolean launch() {
        // Clears earlier log entries, so the check at the end sees only this launch. Without it, a
        // second launch in one test would still find the first launch's init message and report
        // true.
        ShadowLog.reset();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher finishes only once its config request has been handled, including the
        // failure path, so the test polls instead of asserting right after setup().
        waitUntil(launcher::isFinishing);
        next(launcher, MainActivity.class);
        // The result is true only if a log entry under the ad tag equals the init message exactly;
        // other ad log lines do not count.
        return ShadowLog.getLogsForTag("广告TAG").stream().anyMatch(log -> log.msg.equals("开始初始化"));
    }

    private static String config(String key, String obj, int closeAd, int vacation) {
        // Builds one entry in single-quoted JSON. For example, config("k", "'a': '1'", -1, 0)
        // gives 'k': {'obj': {'a': '1'}, 'closeAd': -1, 'vacation': 0}. obj is pasted in raw, so
        // it must be comma-separated pairs or empty.
        return "'" + key + "': {'obj': {" + obj + "}, 'closeAd': " + closeAd + ", 'vacation': " + vacation + "}";
    }

    private static BackendServer configs(String... entries) throws Exception {
        // Joins the entries under 'configs'. With no entries the body is {'configs': {}}.
        return backend("{'configs': {" + String.join(",", entries) + "}}");
    }

    @Test
    public void packageConfigFirstThenTheStoreKeyItNames() throws Exception {
        BackendServer server = configs(
                config(PACKAGE, "'appName': '飞机模拟', 'status': '1', 'vivo': 'feiji_vivo', 'baidu': '2'", -1, 1),
                config("feiji_vivo", "'status': '0', 'vivo': '1.7'", -1, 1));
        // The package entry has status '1', which turns ads on. Its channel value 'feiji_vivo'
        // becomes the switch value, and the '2' entry becomes an interval of 2 × 60 × 1000 =
        // 120000 ms.
        assertTrue(launch());
        assertEquals("feiji_vivo", AdConfig.getSwitchValue());
        assertFalse(AdConfig.skipAd);
        assertEquals(1, AdConfig.vacationMode);
        assertEquals(2 * 60 * 1000, AdActivity.adIntervalMs);

        // status 0 with this channel at 1.7: no ads, and vacation mode is forced off.
        assertFalse(launch());
        assertTrue(AdConfig.skipAd);
        assertEquals(0, AdConfig.vacationMode);
        server.stop();
    }

    @Test
    public void closeAdMeizuAndBaiduRules() throws Exception {
        // Only a 'store_key' entry is served in this part, so the launch depends on the key set
        // here rather than on a package entry.
        AdConfig.setVivo("store_key");
        // On the vivo channel a set closeAd decides, whatever the channel's version entry says.
        BackendServer server = configs(config("store_key", "'status': '1', 'vivo': '1.7', 'meizu': '2', 'baidu': 'soon'", 0, 1));
        // Presets the interval, so that the non-numeric 'soon' entry can be shown to leave it at
        // 1234.
        AdActivity.adIntervalMs = 1234;
        assertTrue(launch());
        assertFalse(AdConfig.skipAd);
        // With closeAd 0 and vacation 1, the launch sets vacationMode to 2, not the 1 that
        // vacation 1 gave in the first test.
        assertEquals(2, AdConfig.vacationMode);
        assertEquals(1234, AdActivity.adIntervalMs);
        server.stop();

        // closeAd -1 is unset: the channel's 1.7 entry decides; meizu 1 wins over status 0.
        server = configs(config("store_key", "'status': '1', 'vivo': '1.7', 'meizu': '1', 'baidu': '5'", -1, 0));
        assertFalse(launch());
        assertTrue(AdConfig.skipAd);
        assertEquals(1, AdConfig.vacationMode);
        // The '5' entry becomes 5 × 60 × 1000 = 300000 ms.
        assertEquals(5 * 60 * 1000, AdActivity.adIntervalMs);
        server.stop();

        // An unknown key (code 0) leaves only closeAd, which is 0 there.
        AdConfig.skipAd = true;
        // The key set through setVivo earlier in this test is still set, but only an 'other' entry
        // is served.
        server = configs(config("other", "", 1, 0));
        assertTrue(launch());
        assertFalse(AdConfig.skipAd);
        server.stop();
    }

    @Test
    public void failedRequestsAreTriedThreeTimesThenTheAppGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Redirects the app's requests to the failing server; every path lands in the "/" context.
        ApiConfig.baseUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/m/";
        // With no config at all, the launch still starts the ad SDK and goes on to MainActivity
        // after exactly three requests.
        assertTrue(launch());
        assertEquals(3, requests.get());
        failing.stop(0);
    }

    @Test
    public void theCacheAnswersWhenTheBackendIsDown() throws Exception {
        // Only the channel's version entry is set and closeAd is -1, so this config yields no ads,
        // as in the first test's second launch.
        BackendServer server = configs(config(PACKAGE, "'vivo': '1.7'", -1, 0));
        assertFalse(launch());
        server.stop();
        TestSupport.resetAds();
        // The server is stopped and the ad fields have been reset, so skipAd being true again has
        // to come from the answer kept by the first launch.
        assertFalse(launch());
        assertTrue(AdConfig.skipAd);
    }

    @Test
    public void aLaunchBroughtToTheFrontFinishesAtOnce() {
        // No backend is started here. The launcher must already be finishing right after setup().
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(launcher.isFinishing());
    }
}
