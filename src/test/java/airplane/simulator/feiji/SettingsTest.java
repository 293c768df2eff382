/*
 * Tests the 我的 tab of MainActivity and the screens it opens, plus the about screen. setUp starts a
 * local backend that serves the policy HTML keyed by package name, and tearDown stops it.
 * clickSetting() opens the fifth tab of a new MainActivity and clicks an entry by its text, and
 * policy() opens PrivacyActivity with type 0 directly. ScriptLog is active only on the test that
 * names it in @Config; it records each evaluateJavascript call so that the page-finished scripts
 * can be checked in order.
 */
package airplane.simulator.feiji;

import static airplane.simulator.feiji.TestSupport.findText;
import static airplane.simulator.feiji.TestSupport.next;
import static airplane.simulator.feiji.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.activty.AboutActivity;
import airplane.simulator.feiji.activty.FeedbackActivity;
import airplane.simulator.feiji.activty.PrivacyActivity;
import airplane.simulator.feiji.entity.ApiConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The 我的 tab (feedback, agreement, policy) and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private BackendServer server;

    /** Keeps every script a WebView runs (Robolectric keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * Static and shared across instances, so the test that uses it clears it first.
         */
        static final List<String> SCRIPTS = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Records the script only; the callback is never invoked.
            SCRIPTS.add(script);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        // The expected page text "政策&内容" shows that tags are stripped and &amp; is unescaped
        // before the text is loaded.
        server = TestSupport.backend("{'policies':{'airplane.simulator.feiji':'<p>政策&amp;内容</p>'}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Clicks an entry of the 我的 tab of a new MainActivity; returns the MainActivity. */
    private static MainActivity clickSetting(String entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        // Idling lets the pager show the 我的 page before its entry is looked up by text.
        shadowOf(Looper.getMainLooper()).idle();
        findText(root(main), entry).performClick();
        return main;
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView));
    }

    private static PrivacyActivity policy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", 0);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void feedbackThanksAndClosesOnSubmitAndBackCloses() {
        MainActivity main = clickSetting("意见反馈");
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        assertNotNull(findText(feedback.findViewById(R.id.topBar), "意见反馈"));
        feedback.findViewById(R.id.submit).performClick();
        // Submitting shows a thank-you toast and finishes the feedback screen.
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // MainActivity is still there, so the same entry opens a second feedback screen.
        findText(root(main), "意见反馈").performClick();
        feedback = next(main, FeedbackActivity.class);
        findText(feedback.findViewById(R.id.topBar), "返回").performClick();
        assertTrue(feedback.isFinishing());
        // Closing with the back button adds no toast, so the submit toast stays the only one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void agreementLoadsItsAsset() {
        PrivacyActivity page = next(clickSetting("用户协议"), PrivacyActivity.class);
        assertNotNull(findText(page.findViewById(R.id.topbar), "用户协议"));
        // The agreement comes from a local asset, not from the backend.
        assertEquals("file:///android_asset/user_agreement.html", web(page).getLastLoadedUrl());
    }

    @Test
    public void policyShowsTheBackendsText() {
        PrivacyActivity page = next(clickSetting("隐私政策"), PrivacyActivity.class);
        assertNotNull(findText(page.findViewById(R.id.topbar), "隐私政策"));
        ShadowWebView web = web(page);
        // The policy text arrives asynchronously, so the test polls for the loaded data.
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("政策&内容"));
        // The latest dialog must exist and be closed once the text is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void policyFallsBackToItsAssetWhenEmptyOrBackendDown() throws Exception {
        server.stop();
        server = TestSupport.backend("{'policies':{'airplane.simulator.feiji':''}}");
        // The first pass gets an empty text from the backend. The line at the end of the loop then
        // points the base URL away, so the second pass is the backend-down case, and both passes
        // must fall back to the asset.
        for (int i = 0; i < 2; i++) {
            ShadowWebView web = web(policy());
            waitUntil(() -> web.getLastLoadedUrl() != null);
            assertEquals("file:///android_asset/privacy_policy.html", web.getLastLoadedUrl());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ApiConfig.baseUrl = "http://127.0.0.1:9/m/";
        }
    }

    @Test
    @Config(shadows = ScriptLog.class)
    public void finishedPageGetsCompanyAppNameAndVivoNotice() {
        ScriptLog.SCRIPTS.clear();
        WebView view = policy().findViewById(R.id.webView);
        // Calls the client's onPageFinished directly instead of loading a page, so only the
        // scripts it sends are recorded.
        shadowOf(view).getWebViewClient().onPageFinished(view, "file:///android_asset/privacy_policy.html");
        List<String> s = ScriptLog.SCRIPTS;
        // Exactly three scripts, in order: the company name, then the app name, then the notice.
        assertEquals(3, s.size());
        assertEquals("setCompany('飞机模拟工作室')", s.get(0));
        assertEquals("textModify('飞机模拟')", s.get(1));
        assertTrue(s.get(2).startsWith("setNotice('为向您提供"));
    }

    @Test
    public void aboutShowsVersionAndItsButtonCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertNotNull(findText(about.findViewById(R.id.topbar), "关于我们"));
        assertEquals("V1.7", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The right top-bar button closes the about screen.
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
