package airplane.simulator.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.ad.AdActivity;
import airplane.simulator.feiji.ad.AdConfig;
import airplane.simulator.feiji.entity.ApiConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the backend stand-in, the main looper, started activities, views. */
public final class TestSupport {
    /** Fresh ad settings, as at a new start of the process. */
    public static void resetAds() {
        AdConfig.skipAd = false;
        AdConfig.disabled = false;
        AdConfig.vacationMode = 0;
        AdConfig.bannerType = 0;
        AdConfig.setVivo(null);
        AdActivity.adIntervalMs = 0;
        AdActivity.lastAdTime = 0;
    }

    /** Starts the backend stand-in with the given data file text and points the app at it. */
    public static BackendServer backend(String json) throws Exception {
        Path data = Files.createTempFile("backend", ".json");
        Files.write(data, json.replace('\'', '"').getBytes("UTF-8"));
        BackendServer server = BackendServer.start(0, data);
        ApiConfig.baseUrl = server.baseUrl();
        return server;
    }

    /** Runs the main looper (its clock too) until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that {@code from} started next, which must be of the given class, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the view shows the picture at address (file:///android_asset/NAME), not a placeholder. */
    public static void assertShows(String address, ImageView view) throws Exception {
        Bitmap expected;
        try (InputStream in = view.getContext().getAssets().open(address.substring("file:///android_asset/".length()))) {
            expected = BitmapFactory.decodeStream(in);
        }
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected));
    }

    /** The first view under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
