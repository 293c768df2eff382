/*
 * Opens articles the way the lists do and inspects the HTML handed to the web view. It checks the
 * image's src and its 100% width with auto height, the link with its href stripped, and the read
 * counts removed. A plain Activity is built only to call start2, and TestSupport.next takes the
 * ArticleDetailActivity it started. Along the way the loading dialog and the web view's progress
 * bar are checked, and the right top-bar button closes the screen.
 */
package airplane.simulator.feiji;

import static airplane.simulator.feiji.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airplane.simulator.feiji.activty.ArticleDetailActivity;
import airplane.simulator.feiji.entity.HomeModel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An article opened through ArticleDetailActivity.start2, as the lists open it. No input makes
 * the load fail ("加载失败，请重试！"): AssetReader turns every read error into text and jsoup parses
 * any text, so that branch is not reached here.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    @Before
    public void setUp() {
        TestSupport.resetAds();
    }

    private static ArticleDetailActivity open(HomeModel model) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start2(from, model);
        return TestSupport.next(from, ArticleDetailActivity.class);
    }

    /** The HTML the web view was given, once the background clean-up has handed it over. */
    private static Document loaded(ArticleDetailActivity detail) {
        WebView web = detail.findViewById(R.id.webView);
        // The HTML arrives from background work, so this waits until loadDataWithBaseURL has been
        // called.
        TestSupport.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("text/html", shadowOf(web).getLastLoadDataWithBaseURL().mimeType);
        return Jsoup.parse(shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void showsTheCleanedArticleWithProgressAndCloses() {
        // Index 1 of getDatas2 is the C919 entry.
        HomeModel c919 = HomeModel.getDatas2().get(1);
        ArticleDetailActivity detail = open(c919);
        assertNotNull(findText(detail.findViewById(R.id.topbar), c919.title1));
        Document doc = loaded(detail);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog showed 加载中... and is already dismissed once the HTML has been loaded.
        assertNotNull(findText(loading.getWindow().getDecorView(), "加载中..."));
        assertFalse(loading.isShowing());
        Element img = doc.selectFirst("img");
        assertEquals("https://img.example.com/feiji/c919.jpg", img.attr("src"));
        // The image is stretched to the page width, and its height follows the aspect ratio.
        assertEquals("100%", img.attr("width"));
        assertEquals("auto", img.attr("height"));
        Element link = doc.selectFirst("a");
        // The link keeps its text but loses its href.
        assertFalse(link.hasAttr("href"));
        assertFalse(link.text().isEmpty());
        assertTrue(doc.text().contains("C919"));

        WebView web = detail.findViewById(R.id.webView);
        // Child 0 is the progress bar the web view added in its constructor.
        View bar = web.getChildAt(0);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        // 10 after 100 shows the bar again, as a new load would.
        chrome.onProgressChanged(web, 10);
        assertEquals(View.VISIBLE, bar.getVisibility());

        detail.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void readCountsAreRemovedAndTheArticleKept() {
        Document doc = loaded(open(HomeModel.getDatas2().get(0)));
        // No reply-read element and no 阅读 text remain, while body text such as 普加乔夫 is kept.
        assertTrue(doc.getElementsByClass("reply-read").isEmpty());
        assertFalse(doc.text().contains("阅读"));
        assertTrue(doc.text().contains("普加乔夫"));
    }
}
