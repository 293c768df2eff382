/*
 * Tests the media picker from end to end. A TestFragment inside a plain FragmentActivity launches
 * PickerMediaActivity through its buttons. The Media provider, registered under authority "media",
 * serves rows that row() adds, and row() also creates sized files in a temporary folder so the
 * loaders can check existence and size. pick() opens the started picker with storage access and
 * waits for its grid. confirm() returns the picker's result to the host through receiveResult, as
 * Android would. Other tests cover MediaLoader's filtering and formatting, FileUtil's size text
 * and PickMediaContract's result parsing.
 */
package airplane.simulator.feiji;

import static airplane.simulator.feiji.TestSupport.findText;
import static airplane.simulator.feiji.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.activty.PickerMediaActivity;
import airplane.simulator.feiji.entity.MediaModel;
import airplane.simulator.feiji.entity.PickerMediaParameter;
import airplane.simulator.feiji.entity.PickerMediaResutl;
import airplane.simulator.feiji.fragment.TestFragment;
import airplane.simulator.feiji.util.FileUtil;
import airplane.simulator.feiji.util.MediaLoader;
import airplane.simulator.feiji.view.PickMediaContract;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.Permission;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The media picker and its host fragment; the loader, format and result rules under it. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** MediaStore for the tests: rows {path, mime, duration}, "mime_type=?" clauses applied as SQLite would. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates sees the rows a test adds;
         * setUp clears it for each test.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Counts '?' marks by length difference; for example, "mime_type=? OR mime_type=?"
            // gives 2. A count that differs from args.length throws, matching SQLite's bind check.
            int marks = selection.length() - selection.replace("?", "").length();
            if (marks != args.length) {
                throw new IllegalArgumentException(selection);
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                // With no marks, every row matches. Otherwise only the mime value is compared
                // against the args, and the rest of the selection is not evaluated.
                if (marks == 0 || Arrays.asList(args).contains(row[1])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Maps each projected column to a row slot. Any column other than these
                        // three reads 100 for every row.
                        int at = Arrays.asList("_data", "mime_type", "duration").indexOf(projection[i]);
                        values[i] = at < 0 ? 100 : row[at];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private FragmentActivity host;
    private TestFragment fragment;

    @Before
    public void setUp() {
        TestSupport.resetAds();
        Media.ROWS.clear();
        // Requests to content URIs with authority "media" now reach the Media provider.
        Robolectric.setupContentProvider(Media.class, "media");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TestFragment();
        // commitNow makes the fragment's view exist before click() looks up its buttons.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** A media row whose file has {@code size} bytes (-1: no file). */
    private String row(String name, int size, String mime, long duration) throws Exception {
        File file = new File(dir.getRoot(), name);
        // A size of -1 leaves no file. Any other size creates the file and sets its length, so
        // size 0 makes an existing but empty file.
        if (size >= 0) {
            try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
                f.setLength(size);
            }
        }
        Media.ROWS.add(new Object[]{file.getPath(), mime, duration});
        return file.getPath();
    }

    private IntentForResult click(int button) {
        fragment.requireView().findViewById(button).performClick();
        // Returns the next activity started for result, or null if the click started none.
        return shadowOf(host).getNextStartedActivityForResult();
    }

    private static boolean tipShows(String text) {
        Dialog tip = ShadowDialog.getLatestDialog();
        // Checks the newest dialog only, and only while it is showing. An earlier tip that is
        // still the latest dialog can match as well.
        return tip != null && tip.isShowing() && findText(tip.getWindow().getDecorView(), text) != null;
    }

    /**
     * Opens the picker the button started, with storage access, once both its loads (from the
     * permission callback and from onResume) have landed and its grid shows {@code n} items.
     */
    private static PickerMediaActivity pick(IntentForResult started, int n) {
        // Granted before the activity is built, so the permission callback finds access already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE);
        ActivityController<PickerMediaActivity> controller = Robolectric.buildActivity(PickerMediaActivity.class, started.intent).create();
        RecyclerView grid = controller.get().findViewById(R.id.recyclerPickerMedia);
        AtomicInteger loads = new AtomicInteger();
        // Registered after create(), when the adapter exists, and before resume(), so both data
        // loads are counted.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads.incrementAndGet();
            }
        });
        controller.start().postCreate(null).resume().visible();
        // Requires n ≥ 1. Checking for a holder at n - 1 waits until the last item is laid out, so
        // that tap() can reach any position.
        waitUntil(() -> loads.get() == 2 && grid.getAdapter().getItemCount() == n && grid.findViewHolderForAdapterPosition(n - 1) != null);
        return controller.get();
    }

    private static boolean checked(RecyclerView grid, int position) {
        return ((CheckBox) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_item)).isChecked();
    }

    /** Taps an item; returns whether it is picked now. */
    private static boolean tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> true);
        return checked(grid, position);
    }

    /** Confirms, checks the answer and hands it to the host's launcher as Android would. */
    private ArrayList<MediaModel> confirm(PickerMediaActivity picker, IntentForResult started) {
        // The confirm text in the top bar.
        findText(picker.findViewById(R.id.topBar), "确定").performClick();
        assertTrue(picker.isFinishing());
        // 1000 is the result code that PickMediaContract.parseResult accepts as a pick.
        assertEquals(1000, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Hands the result to the host as the answer to the intent it started, so the host can
        // show its tip.
        shadowOf(host).receiveResult(started.intent, 1000, result);
        waitUntil(() -> true);
        return result.getParcelableArrayListExtra("PickerMediaOptions");
    }

    @Test
    public void theFourButtonsLaunchThePickerWithTheirOptions() {
        // Each case is {button, type, max}: the single-image button gives type 1 with max 1, and
        // the image, video and audio buttons give types 1, 2 and 3 with max 9.
        int[][] cases = {{R.id.btnPickImage, 1, 1}, {R.id.btnPickImages, 1, 9}, {R.id.btnPickVideos, 2, 9},
                {R.id.btnPickAudios, 3, 9}};
        for (int[] c : cases) {
            Intent intent = click(c[0]).intent;
            assertEquals(PickerMediaActivity.class.getName(), intent.getComponent().getClassName());
            PickerMediaParameter options = intent.getParcelableExtra("PickerMediaOptions");
            assertEquals(c[1], options.getType());
            assertEquals(c[2], options.getMax());
        }
    }

    @Test
    public void picksUpToNineImagesAndTheHostCountsThem() throws Exception {
        for (int i = 0; i < 10; i++) {
            // 2000 bytes is above the 1024-byte floor that the loader test shows.
            row("p" + i + ".jpg", 2000, "image/jpeg", 0);
        }
        IntentForResult started = click(R.id.btnPickImages);
        PickerMediaActivity picker = pick(started, 10);
        RecyclerView grid = picker.findViewById(R.id.recyclerPickerMedia);
        // Confirming with nothing picked shows a tip and keeps the picker open.
        findText(picker.findViewById(R.id.topBar), "确定").performClick();
        assertTrue(tipShows("请选择图片"));
        assertFalse(picker.isFinishing());

        for (int i = 0; i < 9; i++) {
            assertTrue(tap(grid, i));
        }
        // The tenth pick is refused at the limit of 9 with a tip. Unpicking item 0 frees a place,
        // so item 9 can then be picked.
        assertFalse(tap(grid, 9));
        assertTrue(tipShows("最多9张图片"));
        assertFalse(tap(grid, 0));
        assertTrue(tap(grid, 9));

        assertEquals(9, confirm(picker, started).size());
        assertTrue(tipShows("选择了9张图片"));
    }

    @Test
    public void aOneImagePickerReplacesThePickAndTheHostShowsItsPath() throws Exception {
        // Both files are served as images by their mime types; the .jpg names play no part in the
        // provider's match.
        row("a.jpg", 2000, "image/png", 0);
        String second = row("b.jpg", 2000, "image/webp", 0);
        IntentForResult started = click(R.id.btnPickImage);
        PickerMediaActivity picker = pick(started, 2);
        RecyclerView grid = picker.findViewById(R.id.recyclerPickerMedia);
        assertTrue(tap(grid, 0));
        assertTrue(tap(grid, 1));
        // In single mode, picking item 1 clears item 0, so only one pick is returned.
        assertFalse(checked(grid, 0));

        assertEquals(1, confirm(picker, started).size());
        assertTrue(tipShows(second));
    }

    @Test
    public void refusedStorageShowsTheRationaleAndOpensTheSettingsPage() {
        // Builds the picker intent straight from the contract, without the host's buttons.
        Intent intent = new PickMediaContract().createIntent(host, new PickerMediaParameter().video().max(9));
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
        PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Permission.MANAGE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        View empty = picker.findViewById(R.id.emptyView);
        assertNotNull(findText(empty, "未授予访问存储权限，无法访问本地视频！"));
        findText(empty, "去授权").performClick();
        IntentForResult settings = shadowOf(picker).getNextStartedActivityForResult();
        // The rationale button opens the app-details settings page for this package with request
        // code 1025.
        assertEquals(1025, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:airplane.simulator.feiji", settings.intent.getDataString());
    }

    @Test
    public void theLoaderDropsMissingSmallAndTooShortMedia() throws Exception {
        // Image results keep only kept.jpg, which is over 1024 bytes with a jpeg mime. The
        // 1024-byte, missing, empty and gif rows are dropped.
        String kept = row("kept.jpg", 1025, "image/jpeg", 1000);
        row("small.png", 1024, "image/png", 999);
        row("missing.jpg", -1, "image/jpeg", 5000);
        row("empty.mp4", 0, "video/mp4", 5000);
        row("anim.gif", 2000, "image/gif", 0);
        // Only 10 bytes, yet it is kept in both timed lists, while rows with no file, 0 bytes or
        // under 1000 ms are dropped there.
        String song = row("song.mp3", 10, "audio/mpeg", 3725000);
        row("odd.mp4", 10, "video/mp4", -1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<MediaModel>> results = new ArrayList<>();
        // Each loader answers through its callback later, so the test waits for each result before
        // starting the next load.
        MediaLoader.loadImages(activity, results::add);
        waitUntil(() -> results.size() == 1);
        MediaLoader.loadAudios(activity, results::add);
        waitUntil(() -> results.size() == 2);
        MediaLoader.loadVideos(activity, results::add);
        waitUntil(() -> results.size() == 3);

        assertEquals(Arrays.asList(kept), paths(results.get(0)));
        for (List<MediaModel> timed : results.subList(1, 3)) {
            assertEquals(Arrays.asList(kept, song), paths(timed));
            // 1000 ms gives "00:01". 3725000 ms is 3725 s, or 62 min 5 s, which gives "62:05", so
            // minutes are not folded into hours.
            assertEquals("00:01", timed.get(0).getDuration());
            assertEquals("62:05", timed.get(1).getDuration());
        }
        // Items from the audio load carry flag 1 and items from the video load carry flag 2.
        assertEquals(1, results.get(1).get(0).getFlag());
        assertEquals(2, results.get(2).get(0).getFlag());
    }

    private static List<String> paths(List<MediaModel> models) {
        List<String> paths = new ArrayList<>();
        models.forEach(m -> paths.add(m.getPath()));
        return paths;
    }

    @Test
    public void durationsAndSizesFormat() {
        // 125000 ms is 125 s, or 2 min 5 s.
        assertEquals("02:05", MediaLoader.formatDuration(125000));
        assertEquals("62:05", MediaLoader.formatDuration(3725000));
        // Zero gives "0B" with no decimals, while other sizes keep two. 1536/1024 = 1.5 gives
        // "1.50KB", 1024² gives "1.00MB", and 2·1024³ gives "2.00GB", which needs a long literal.
        assertEquals("0B", FileUtil.formatFileSize(0));
        assertEquals("512.00B", FileUtil.formatFileSize(512));
        assertEquals("1.50KB", FileUtil.formatFileSize(1536));
        assertEquals("1.00MB", FileUtil.formatFileSize(1048576));
        assertEquals("2.00GB", FileUtil.formatFileSize(2147483648L));
    }

    @Test
    public void onlyCode1000WithPicksCountsAsAPick() {
        PickMediaContract contract = new PickMediaContract();
        // The request code passed to createIntent is what parseResult reports later, so
        // createIntent has to run first.
        contract.createIntent(host, new PickerMediaParameter().requestCode(3));
        MediaModel model = new MediaModel();
        model.setPath("/a.jpg");
        ArrayList<MediaModel> list = new ArrayList<>(Arrays.asList(model));
        Intent data = new Intent().putParcelableArrayListExtra("PickerMediaOptions", list);

        PickerMediaResutl picked = contract.parseResult(1000, data);
        assertTrue(picked.isPicker());
        assertEquals(3, picked.getRequestCode());
        assertEquals(list, picked.getResultData());
        // RESULT_OK, null data and an empty list are each reported as no pick.
        assertFalse(contract.parseResult(Activity.RESULT_OK, data).isPicker());
        assertFalse(contract.parseResult(1000, null).isPicker());
        assertFalse(contract.parseResult(1000,
                new Intent().putParcelableArrayListExtra("PickerMediaOptions", new ArrayList<MediaModel>())).isPicker());
    }
}
