/*
 * Checks the 壁纸 tab, the fourth main tab, and its sub-tabs. setUp resets the static ad settings,
 * starts MainActivity and taps that tab. Each test then uses grid() to tap one sub-tab and get its
 * RecyclerView. The first test walks all four sub-tabs, checking the grid contents, the picture in
 * one cell and the preview screen a tap on that cell opens. The second test checks the offsets
 * GridSpacingItemDecoration gives a 3-column grid with 30-pixel gaps.
 */
package airplane.simulator.feiji;

import static airplane.simulator.feiji.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.adapter.WallAdapter;
import airplane.simulator.feiji.decoration.GridSpacingItemDecoration;
import airplane.simulator.feiji.fragment.ShareFragment;
import airplane.simulator.feiji.fragment.ShareFragment2;
import airplane.simulator.feiji.fragment.ShareFragment3;
import airplane.simulator.feiji.fragment.ShareFragment4;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The 壁纸 tab's four sub-tabs and their 3-column grids; the grid spacing rule. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Holds a new activity for each test; the preview Intent is read from it with shadowOf.
     */
    private MainActivity main;
    /**
     * The fragment behind main tab index 3; its view and child fragment manager hold the four
     * sub-tabs.
     */
    private Fragment wall;

    @Before
    public void setUp() {
        // The ad settings are static fields, so they are reset before the activity starts rather
        // than left as an earlier test set them.
        TestSupport.resetAds();
        main = MainTabsTest.start();
        wall = MainTabsTest.tap(main.findViewById(R.id.tabs), main.getSupportFragmentManager(), 3);
    }

    /** Taps sub-tab i and returns the grid of the page it shows, checking the page's class. */
    private RecyclerView grid(int i, Class<?> type) {
        // The sub-tab row lives in the wall fragment's view and its pages are child fragments, so
        // the child manager is passed, not the activity's.
        Fragment page = MainTabsTest.tap(wall.getView().findViewById(R.id.tabs), wall.getChildFragmentManager(), i);
        assertEquals(type, page.getClass());
        return page.getView().findViewById(R.id.list1);
    }

    @Test
    public void subTabsShowTheirWallpapersAndATapOpensThePreviewOnIt() throws Exception {
        ViewGroup tabs = wall.getView().findViewById(R.id.tabs);
        String[] names = {"战斗机", "直升机", "客机", "无人机"};
        String[] kinds = {"fighter", "helicopter", "airliner", "drone"};
        Class<?>[] pages = {ShareFragment.class, ShareFragment2.class, ShareFragment3.class, ShareFragment4.class};
        // Only four sub-tabs exist, matching the four names, kinds and page classes indexed by i
        // below.
        assertEquals(4, tabs.getChildCount());
        for (int i = 3; i >= 0; i--) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            RecyclerView list = grid(i, pages[i]);
            assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            WallAdapter adapter = (WallAdapter) list.getAdapter();
            assertEquals(9, adapter.getItemCount());
            // Every one of the nine addresses must contain "/KIND_", e.g. "/drone_" on sub-tab 3,
            // which shows the page loaded its own set.
            for (int p = 0; p < 9; p++) {
                assertTrue(adapter.getItem(p).contains("/" + kinds[i] + "_"));
            }
            // The tapped cell is position i+2, so sub-tabs 0 to 3 use cells 2 to 5. A holder must
            // exist at that position, so the cell must already be laid out.
            View cell = list.findViewHolderForAdapterPosition(i + 2).itemView;
            TestSupport.assertShows(adapter.getItem(i + 2), cell.findViewById(R.id.img));
            // Both buttons are turned off in the shared preview builder before the tap. The extras
            // below must still be true, which shows the tap sets them itself.
            ImagePreview.getInstance().setShowCloseButton(false).setShowDownButton(false);
            cell.performClick();
            MainTabsTest.idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
            List<String> images = intent.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES);
            assertEquals(9, images.size());
            assertEquals(adapter.getItem(i + 2), images.get(i + 2));
            // The start index is the tapped position, so the preview opens on the picture that was
            // tapped.
            assertEquals(i + 2, intent.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));
            assertTrue(intent.getBooleanExtra(ImagePreviewActivity.EXTRA_SHOW_CLOSE, false));
            assertTrue(intent.getBooleanExtra(ImagePreviewActivity.EXTRA_SHOW_DOWNLOAD, false));
            View preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get().getWindow().getDecorView();
            // The counter is 1-based, so index i+2 shows as i+3. For i = 2 that is "5/9".
            assertNotNull(findText(preview, (i + 3) + "/9"));
            // The preview page is found by tag because the image loader tags each ImageView with
            // the address it loads.
            TestSupport.assertShows(images.get(i + 2), preview.findViewWithTag(images.get(i + 2)));
        }
    }

    @Test
    public void gridSpacingSplitsTheGapsEquallyAndSpacesRowsAfterTheFirst() {
        RecyclerView list = grid(0, ShareFragment.class);
        // The arguments are 3 columns, a 30-pixel gap, and 30 as the third argument, which the
        // test passes unexplained. The row below gives column 0 offsets of 0 and 20, column 1 10
        // and 10, column 2 20 and 0, so each cell loses 20 in total.
        GridSpacingItemDecoration spacing = new GridSpacingItemDecoration(3, 30, 30);
        int[][] leftRight = {{0, 20}, {10, 10}, {20, 0}};
        for (int p = 0; p < 6; p++) {
            Rect out = new Rect();
            // Positions 0 to 5 cover two rows. Only positions 3 to 5 expect a top offset of 30;
            // the bottom offset is always 0. The views come from the layout manager, so all six
            // must be laid out.
            spacing.getItemOffsets(out, list.getLayoutManager().findViewByPosition(p), list, null);
            assertEquals(new Rect(leftRight[p % 3][0], p < 3 ? 0 : 30, leftRight[p % 3][1], 0), out);
        }
    }
}
