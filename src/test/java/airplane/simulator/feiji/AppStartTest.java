package airplane.simulator.feiji;

import static airplane.simulator.feiji.TestSupport.next;
import static airplane.simulator.feiji.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.activty.LauncherActivity;
import airplane.simulator.feiji.activty.PrivacyActivity;
import airplane.simulator.feiji.activty.StartActivity;
import airplane.simulator.feiji.entity.ApiConfig;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;

/**
 * The app's start, as Android runs it from the launcher, with the backend stand-in and its own
 * data file. The README's start command runs this class and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer server;

    /** -Dfeiji.data picks another data file for the backend; -Dfeiji.backend=down starts none. */
    @Before
    public void setUp() {
        TestSupport.resetAds();
        ApiConfig.baseUrl = "http://127.0.0.1:9/m/";
        if (!"down".equals(System.getProperty("feiji.backend"))) {
            // Passes 0 as the port; baseUrl() then supplies the address the app is pointed at.
            server = BackendServer.start(0, Paths.get(System.getProperty("feiji.data", "stubs/backend/data.json")));
            ApiConfig.baseUrl = server.baseUrl();
        }
    }

    @After
    public void tearDown() {
        // server stays null when the backend is off, so there is nothing to stop.
        if (server != null) {
            server.stop();
        }
    }

    private static StartActivity launch() {
        // MAIN plus LAUNCHER, as the home screen sends it, so StartActivity sees the intent of a
        // real start.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName());
        // setup() runs create, start and resume, so the consent dialog is already up when this
        // returns.
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    @Test
    public void firstStartAsksConsentThenReachesTheTabs() {
        StartActivity start = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.message);
        TextView agree = dialog.findViewById(R.id.positive);
        TextView disagree = dialog.findViewById(R.id.negtive);
        System.out.println("[screen] consent dialog: " + message.getText());
        System.out.println("[screen] buttons: " + disagree.getText() + " | " + agree.getText());
        // Not cancelable: back or an outside tap cannot dismiss it without a choice.
        assertFalse(shadowOf(dialog).isCancelable());

        agree.performClick();
        // The flag reads true when absent, so false here proves that agreeing wrote it.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true));
        assertTrue(start.isFinishing());
        LauncherActivity launcher = next(start, LauncherActivity.class);
        // Waits for LauncherActivity to finish on its own before taking the activity it started.
        waitUntil(launcher::isFinishing);
        // Prints the launcher's ad messages from the log.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("广告TAG")) {
            System.out.println("[screen] launcher: " + log.msg);
        }
        MainActivity main = next(launcher, MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tabs);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        }
        System.out.println("[screen] MainActivity tabs: " + names);
        // The trailing space comes from the append after every tab name.
        assertEquals("首页 经典机型 王牌飞行员 壁纸 我的 ", names.toString());
    }

    @Test
    public void theTwoLinksOpenAgreementAndPolicyAndDisagreeCloses() {
        StartActivity start = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // These asserts pin links[0] to 用户协议 and links[1] to 隐私政策 before they are clicked.
        assertEquals("用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(message);
        Intent agreement = shadowOf(start).getNextStartedActivity();
        links[1].onClick(message);
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        // PrivacyActivity gets type 1 for the agreement and 0 for the policy; -1 would mean no
        // extra was set.
        assertEquals(1, agreement.getIntExtra("type", -1));
        assertEquals(0, policy.getIntExtra("type", -1));

        dialog.findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        // Disagreeing finishes StartActivity without starting anything.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void laterStartsGoStraightToTheLauncher() {
        // commit() writes synchronously, so the flag is stored before launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .edit().putBoolean("first", false).commit();
        StartActivity start = launch();
        // Later starts show no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(next(start, LauncherActivity.class));
        assertTrue(start.isFinishing());
    }
}
