/*
 * Builds MainActivity under Robolectric and checks its five-tab bar, the pager behind it, the
 * banner's ad requests and the article lists on the first three pages. Helpers build on each
 * other: idle() runs the main looper for 100 ms. tap() clicks a tab, idles, and picks the single
 * fragment whose user-visible hint is set. page() returns that fragment's view, and item() fetches
 * a laid-out list row by adapter position. opens() checks that a click starts
 * ArticleDetailActivity only after the looper has run, and that the started activity carries the
 * model's title and file path.
 */
package airplane.simulator.feiji;

import static airplane.simulator.feiji.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.activty.ArticleDetailActivity;
import airplane.simulator.feiji.ad.AdConfig;
import airplane.simulator.feiji.entity.HomeModel;
import airplane.simulator.feiji.fragment.HomeFrament;
import airplane.simulator.feiji.fragment.SettingFragment;
import airplane.simulator.feiji.fragment.Tab2Frament;
import airplane.simulator.feiji.fragment.Tab3Frament;
import airplane.simulator.feiji.fragment.Tab4Fragment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** MainActivity's tabs and banner, and the article lists of 首页, 经典机型 and 王牌飞行员. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Rebuilt by setUp for every test, and replaced twice in the banner test to start with changed
     * ad settings.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.resetAds();
        main = start();
    }

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted work such as list binding and layout run before any test reads views.
        idle();
        return main;
    }

    /** Runs the main looper, its frames included. */
    static void idle() {
        // idleFor advances the paused looper clock by 100 ms and runs tasks due in that window,
        // including delayed frame callbacks, not only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps tab i of the bar and returns the page then shown in the pager of fm. */
    static Fragment tap(ViewGroup tabs, FragmentManager fm, int i) {
        tabs.getChildAt(i).performClick();
        idle();
        Fragment shown = null;
        // Exactly one fragment may report the user-visible hint. A second one fails assertNull,
        // and if none does, null is returned.
        for (Fragment f : fm.getFragments()) {
            if (f.getUserVisibleHint()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    static View page(MainActivity main, int i) {
        return tap(main.findViewById(R.id.tabs), main.getSupportFragmentManager(), i).getView();
    }

    static View item(View page, int listId, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so callers must use
        // positions that are on screen, or this line throws.
        return ((RecyclerView) page.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int span(View page, int listId) {
        // The cast fails if the list does not use a GridLayoutManager, so the span check also
        // checks the manager type.
        return ((GridLayoutManager) ((RecyclerView) page.findViewById(listId)).getLayoutManager()).getSpanCount();
    }

    /** The tap opens the model's article once the ad gate has had its answer. */
    private void opens(View tap, HomeModel model) {
        tap.performClick();
        // Nothing is started synchronously; the start waits for work that runs only when the
        // looper idles on the next line.
        assertNull(shadowOf(main).peekNextStartedActivity());
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Compares title1 and not the model objects themselves.
        assertEquals(model.title1, ((HomeModel) intent.getSerializableExtra("model")).title1);
        assertEquals(model.filePath, intent.getStringExtra("filePath"));
    }

    private static int icon(View tab) {
        // Index 1 of getCompoundDrawables() is the top drawable. The shadow reports the resource
        // id it was created from.
        return shadowOf(((TextView) tab).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void tabsShowTheirIconsAndPagesAndThePagerDoesNotSwipe() {
        ViewGroup tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        String[] names = {"首页", "经典机型", "王牌飞行员", "壁纸", "我的"};
        int[] normal = {R.mipmap.tab1_nor, R.mipmap.tab2_nor, R.mipmap.tab3_nor, R.mipmap.tab4_nor, R.mipmap.tab5_nor};
        int[] selected = {R.mipmap.tab1_sel, R.mipmap.tab2_sel, R.mipmap.tab3_sel, R.mipmap.tab4_sel, R.mipmap.tab5_sel};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, Tab4Fragment.class, SettingFragment.class};
        assertEquals(5, tabs.getChildCount());
        // Walking from tab 4 down to 0 moves the selection on every tap and leaves page 0 current,
        // which the swipe check below relies on.
        for (int i = 4; i >= 0; i--) {
            assertEquals(pages[i], tap(tabs, main.getSupportFragmentManager(), i).getClass());
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 5; j++) {
                assertEquals(names[j], ((TextView) tabs.getChildAt(j)).getText().toString());
                // Only the tapped tab shows its selected icon; the other four must be back to
                // their normal icons.
                assertEquals(j == i ? selected[j] : normal[j], icon(tabs.getChildAt(j)));
            }
        }
        // A leftward drag from x 300 to 20. The moves go to x 260, 220 and so on down to 20, at
        // times t+40 to t+280, and end with UP at t+300.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int x = 260; x > 0; x -= 40) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, 100, 0));
        idle();
        // A drag like that would normally turn the pager to page 1, so staying on page 0 shows
        // that swiping is turned off.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void bannerWithoutAdGoesAwayAndType2AsksAnInterstitialToo() {
        // With default settings the banner is gone and exactly one entry is written under the ad
        // log tag.
        assertEquals(View.GONE, main.findViewById(R.id.bannerView).getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("广告TAG").size());
        assertEquals(Tab2Frament.class, tap(main.findViewById(R.id.tabs), main.getSupportFragmentManager(), 1).getClass());

        // bannerType 2 doubles the logged ad requests to two, and the banner is still gone.
        AdConfig.bannerType = 2;
        // Clearing the log makes the count below cover only the new start.
        ShadowLog.clear();
        main = start();
        assertEquals(View.GONE, main.findViewById(R.id.bannerView).getVisibility());
        assertEquals(2, ShadowLog.getLogsForTag("广告TAG").size());

        // With ads disabled, the banner stays visible and nothing is logged under the ad tag.
        AdConfig.disabled = true;
        ShadowLog.clear();
        main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerView).getVisibility());
        assertEquals(0, ShadowLog.getLogsForTag("广告TAG").size());
    }

    @Test
    public void homeGridAndRowsShowTheirCoversAndOpenTheirArticles() throws Exception {
        View home = page(main, 0);
        // The home page's first list is a 2-column grid.
        assertEquals(2, span(home, R.id.list1));
        TestSupport.assertShows(HomeModel.getDatas().get(1).img, item(home, R.id.list1, 1).findViewById(R.id.img));
        opens(item(home, R.id.list1, 2), HomeModel.getDatas().get(2));
        List<HomeModel> rows = HomeModel.getDatas2();
        // Only the first two rows are checked for their layout and texts; row 3 is then used for
        // the click.
        for (int i = 0; i < 2; i++) {
            View row = item(home, R.id.list2, i);
            // type 1 rows use item_home2 (image left), type 2 rows item_home3 (image on top)
            assertEquals(rows.get(i).itemType == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL,
                    ((LinearLayout) row).getOrientation());
            assertNotNull(findText(row, rows.get(i).title1));
            assertNotNull(findText(row, rows.get(i).title2));
        }
        opens(item(home, R.id.list2, 3), rows.get(3));
    }

    @Test
    public void classicGridsOpenTheirArticles() {
        View classic = page(main, 1);
        assertEquals(2, span(classic, R.id.list1));
        assertEquals(2, span(classic, R.id.list2));
        opens(item(classic, R.id.list1, 1), HomeModel.getDatas3().get(1));
        opens(item(classic, R.id.list2, 3), HomeModel.getDatas4().get(3));
    }

    @Test
    public void acePilotHeadersAndRowsOpenTheirArticlesAfterTheAd() {
        View ace = page(main, 2);
        List<HomeModel> headers = HomeModel.getDatas5();
        // Header title views tv1 to tv5 show getDatas5() entries 0 to 4 in order.
        int[] titles = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        for (int i = 0; i < 5; i++) {
            assertEquals(headers.get(i).title1, ((TextView) ace.findViewById(titles[i])).getText().toString());
        }
        // The image views img3 and img5 open header entries 2 and 4.
        opens(ace.findViewById(R.id.img3), headers.get(2));
        opens(item(ace, R.id.list1, 4), HomeModel.getDatas6().get(4));
        opens(ace.findViewById(R.id.img5), headers.get(4));
    }
}
