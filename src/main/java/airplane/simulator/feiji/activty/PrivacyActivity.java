/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra
 * that start puts in the intent. Type 0 fetches the policy text from the server and falls back to
 * a bundled asset page, and any other type loads the bundled agreement page. After every page
 * load, the WebViewClient calls JavaScript functions in the page to insert the company and app
 * names, plus a notice on vivo builds.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.base.BaseActivity;
import airplane.simulator.feiji.entity.PolicyModel;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    /**
     * 从网络加载隐私政策
     */
    private void loadPrivacyPolicy() {
        // The loading dialog is dismissed on every way the request can end.
        showLoading("加载中...");
        RxHttp.postForm("api/getPolicy")
                .add("umengid", "airplane.simulator.feiji") // 应用包名
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel model) {
                        dismissLoadingDialog();
                        // Server content is used only when the code is success, obj is present and
                        // the policy text is non-empty; every other case loads the bundled policy
                        // page.
                        if (model.code == PolicyModel.SUCCESSCODE && model.obj != null) {
                            String content = model.obj.privContent;
                            if (!TextUtils.isEmpty(content)) {
                                // Calling fromHtml and then toString keeps only the text of the
                                // parsed markup, so an escaped body such as &lt;p&gt; turns into
                                // real tags that the WebView then renders as HTML.
                                String htmlData = Html.fromHtml(content).toString();
                                // A null base URL makes the page load with an about:blank base.
                                webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
                                return;
                            }
                        }
                        // 没有可用内容时，使用本地文件作为备选
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // 加载失败时使用本地文件
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, which means the privacy policy; any other value means the
        // user agreement.
        int type = getIntent().getIntExtra("type", 0);
        //设置标题
        if (type == 0) {
            topBar.setTitle("隐私政策");
        } else {
            topBar.setTitle("用户协议");
        }
        //设置返回键
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript calls below to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            // Runs after every page finishes, whether it came from the server or an asset, so each
            // page must define setCompany and textModify; the returned values are ignored.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成后执行
                super.onPageFinished(view, url);

                // 执行 JavaScript 函数
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // vivo 渠道额外设置提示文字
                if ("vivo".equals(getString(R.string.channel))) {
                    // Only vivo builds also get the notice text passed to setNotice.
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });
        // 根据类型加载内容
        if (type == 0) {
            // 隐私政策：从网络加载
            loadPrivacyPolicy();
        } else {
            // 用户协议：从本地文件加载
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * code becomes the type extra read in initView: 0 for the privacy policy, anything else for
     * the user agreement.
     */
    public static void start(Context context, int code) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", code);
        context.startActivity(intent);

    }
}
