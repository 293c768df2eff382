/*
 * Displays one article. The caller passes a HomeModel and its file path, the title comes from the
 * model, and the HTML text is read from assets. The HTML is rewritten with Jsoup on a background
 * thread. The result is handed back through topBar.post, which closes the loading dialog and then
 * either loads the page into the web view or shows a failure tip.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ad.AdActivity;
import airplane.simulator.feiji.entity.HomeModel;
import airplane.simulator.feiji.util.AssetReader;
import airplane.simulator.feiji.view.ProgressWebView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras are put by start2; the model supplies the title, and the path is read as its
        // own extra.
        HomeModel model = (HomeModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title1);
        String text = AssetReader.readAssetFile(getIntent().getStringExtra("filePath"));
        loadArticle(text);
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void loadArticle(String html) {
        // The dialog opened here is closed in both outcome branches posted from the thread.
        showLoading("加载中...");
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Each image loses its inline style and is set to full width with automatic
                    // height so it fits the web view. Every link loses its href so taps do not
                    // navigate, and elements with class reply-read are removed.
                    Element document = Jsoup.parse(html);
                    for (Element element : document.getElementsByTag("img")) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }

                    for (Element element : document.getElementsByTag("a")) {
                        element.removeAttr("href");
                    }

                    Elements elementsByClass = document.getElementsByClass("reply-read");
                    if (elementsByClass != null) {
                        elementsByClass.remove();
                    }
                    String content = document.html();
                    // Views may only be touched on the main thread, so the result is posted
                    // through the top bar.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            showAutoDismissTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Launches the activity with the model and its filePath as separate extras; the model is read
     * back with getSerializableExtra in initView.
     */
    public static void start2(Context context, HomeModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("filePath", model.filePath);
        context.startActivity(intent);
    }

}
