/*
 * Covers two screens under Robolectric. SimplePlayer is opened with a VideoModel's title and rawId
 * extras; the test checks the VideoView inside its player box, the back handling out of full
 * screen and the release on destroy. ArticleDetailActivity1 is given an ArticleModel1 extra and
 * must show its name, text and picture, then finish on its right top-bar button.
 */
package airplane.simulator.feiji;

import static airplane.simulator.feiji.TestSupport.findText;
import static airplane.simulator.feiji.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.activty.ArticleDetailActivity1;
import airplane.simulator.feiji.activty.SimplePlayer;
import airplane.simulator.feiji.entity.ArticleModel1;
import airplane.simulator.feiji.entity.VideoModel;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The video player and the article card. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAndCardTest {
    @Before
    public void setUp() {
        TestSupport.resetAds();
    }

    private static VideoView videoView(ViewGroup player) {
        // Looks only at direct children of the player box. It returns null when none is a
        // VideoView, which the end of the first test relies on.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof VideoView) {
                return (VideoView) player.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void playerPlaysTheVideoLeavesFullScreenOnBackAndReleasesOnDestroy() {
        VideoModel video = VideoModel.getVideos().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", video.name).putExtra("rawId", video.rawId);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        ViewGroup box = player.findViewById(R.id.video_player);
        ShadowVideoView video0 = shadowOf(videoView(box));
        // The video URI is exactly the rawId extra, and start() has been called on it.
        assertEquals(video.rawId, video0.getVideoURIString());
        assertEquals(ShadowVideoView.START, video0.getCurrentVideoState());
        assertNotNull(findText(box, video.name));

        // After full screen, the first back press only leaves full screen; the second one finishes
        // the player.
        findText(box, "全屏").performClick();
        player.onBackPressed();
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // The shadow was taken before teardown, so its state can still be read after destroy has
        // stopped the video and removed the VideoView from the box.
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, video0.getCurrentVideoState());
        assertNull(videoView(box));
    }

    @Test
    public void articleCardShowsNameTextAndPicture() {
        ArticleModel1 model = new ArticleModel1();
        model.name = "歼-20";
        // The url field holds the body text that the card shows in its content view.
        model.url = "第五代战斗机。";
        model.img = "file:///android_asset/cover/j20.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity1.class)
                .putExtra("model", model);
        ArticleDetailActivity1 card = Robolectric.buildActivity(ArticleDetailActivity1.class, intent).setup().get();
        assertNotNull(findText(card.findViewById(R.id.topbar), "歼-20"));
        assertEquals("第五代战斗机。", ((TextView) card.findViewById(R.id.content)).getText().toString());
        ImageView picture = card.findViewById(R.id.img);
        // The picture is set asynchronously from the asset URI, so the test polls for it.
        waitUntil(() -> picture.getDrawable() != null);

        card.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(card.isFinishing());
    }
}
