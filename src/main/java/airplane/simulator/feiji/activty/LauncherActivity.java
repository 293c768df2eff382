/*
 * Runs the app's launch sequence. It asks the server for ad settings, writes the results into
 * static fields of AdConfig and AdActivity, and then either opens MainActivity directly or first
 * initialises analytics and the TTAdSdk and shows a splash ad. Control goes from initView to one
 * of the two config loaders, then to proceedAfterConfig, which calls initAdAndProceed after 500
 * ms; that may call loadSplashAd, and every ending path goes through navigateToMain. Both loaders
 * share the retryCount field, and later code reads the decisions through AdConfig.skipAd and
 * AdConfig.vacationMode.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.MainActivity;
import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ad.AdActivity;
import airplane.simulator.feiji.ad.AdConfig;
import airplane.simulator.feiji.ad.AdLayoutUtils;
import airplane.simulator.feiji.ad.AdSdkManager;
import airplane.simulator.feiji.base.BaseActivity;
import airplane.simulator.feiji.entity.AdConfigModel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;

/**
 * 启动页，用于容纳开屏广告
 */
public class LauncherActivity extends BaseActivity {
    
    /**
     * Receives the splash view when an ad loads. LauncherActivity_ViewBinding fills it in, and
     * onDestroy empties it again.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    
    // 穿山甲SDK
    private TTAdNative adNative;
    
    // 配置加载重试次数
    private int retryCount = 1;
    
    // 开屏广告尺寸缩小为原来的4/5
    private boolean reduceSize = false;

    
    /**
     * 启动主界面
     */
    private void navigateToMain() {
        // Finishing after starting MainActivity keeps this screen out of the back stack; the
        // finish override below also turns off the exit animation.
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }
    
    /**
     * 按配置 key 加载广告配置
     */
    private void loadAdConfig() {
        // Requests the config stored under the current switch key. RxLife.toMain delivers the
        // response on the main thread and stops delivery once this activity is destroyed.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getSwitchValue())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        // Any response code other than success ignores the map and lets closeAd
                        // alone decide skipAd.
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> config = model.getObj();
                            if (config != null) {
                                String status = config.get("status");
                                // status=0 且渠道值为 1.7 时关闭广告
                                if ("0".equals(status) && "1.7".equalsIgnoreCase(config.get(getString(R.string.channel)))) {
                                    // With status 0, a value of 1.7 under this build's channel key
                                    // turns ads off whatever closeAd says.
                                    AdConfig.skipAd = true;
                                } else {
                                    // 华为或vivo渠道时 closeAd 字段优先
                                    String channel = getString(R.string.channel);
                                    // closeAd decides only for huawei and vivo builds, and only
                                    // when it is not -1. For example, a vivo build with closeAd 0
                                    // and a status other than 0 gets skipAd false even if the map
                                    // holds 1.7 for vivo. A xiaomi build with closeAd 1 still
                                    // follows the map.
                                    if (model.getCloseAd() == -1 || !("huawei".equals(channel) || "vivo".equals(channel))) {
                                        AdConfig.skipAd = "1.7".equalsIgnoreCase(config.get(getString(R.string.channel)));
                                    } else {
                                        AdConfig.skipAd = model.getCloseAd() == 1;
                                    }
                                }
                                // 假期模式
                                AdConfig.vacationMode = model.getVacation();
                                // status=0 时强制关闭假期模式
                                if ("0".equals(status)) {
                                    // Forcing 0 here still leaves the meizu field below with the
                                    // last word on the mode.
                                    AdConfig.vacationMode = 0;
                                }
                                // meizu 字段覆盖假期模式
                                if ("1".equals(config.get("meizu"))) {
                                    // meizu overrides both the server's vacation value and the
                                    // status reset: status 0 with meizu 2 ends as mode 2, and any
                                    // other meizu value keeps the earlier result.
                                    AdConfig.vacationMode = 1;
                                } else if ("2".equals(config.get("meizu"))) {
                                    AdConfig.vacationMode = 2;
                                }
                                // baidu 字段：广告间隔（分钟）
                                String time = config.get("baidu");
                                if (!TextUtils.isEmpty(time)) {
                                    try {
                                        // Minutes become milliseconds, so 5 gives 5 * 60 * 1000 =
                                        // 300000. A value that is not a whole number throws, is
                                        // logged, and the previous interval stays.
                                        AdActivity.adIntervalMs = Integer.parseInt(time) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A success response without a map falls back to closeAd alone and
                                // leaves vacation mode and the ad interval unchanged.
                                AdConfig.skipAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.skipAd = model.getCloseAd() == 1;
                        }
                        // Each successful response moves on exactly once, whichever branch set
                        // skipAd.
                        proceedAfterConfig();
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // retryCount starts at 1. The first failure raises it to 2 and retries,
                        // the second raises it to 3 and retries, and the third passes 2 and
                        // continues with whatever AdConfig already held, so at most three requests
                        // are made.
                        if (retryCount > 2) {
                            proceedAfterConfig();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }
                    
                    @Override
                    public void onComplete() {}
                });
    }
    
    /**
     * 初始化友盟统计
     */
    private void initUmengAnalytics() {
        // Analytics are initialised only on the path that goes on to show ads, tagged with this
        // build's channel string.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    
    /**
     * 初始化广告SDK并加载开屏广告
     */
    private void initAdAndProceed() {
        // When ads are skipped, neither the analytics SDK nor the ad SDK is initialised, and the
        // main screen opens at once.
        if (AdConfig.skipAd) {
            navigateToMain();
            return;
        }
        initUmengAnalytics();

        Log.i("广告TAG","开始初始化");
        // 穿山甲SDK：已初始化成功直接加载，否则重新初始化
        if (TTAdSdk.isInitSuccess()) {
            Log.i("广告TAG","初始化成功1");
            loadSplashAd();
        } else {
            AdSdkManager.init(new TTAdSdk.InitCallback() {
                @Override
                public void fail(int i, String s) {
                    Log.i("广告TAG","初始化失败");
                    // A failed init marks ads as skipped in the shared AdConfig state before
                    // leaving, so code that reads skipAd later treats ads as off.
                    AdConfig.skipAd = true;
                    navigateToMain();
                }
                
                @Override
                public void success() {
                    Log.i("广告TAG","初始化成功");
                    loadSplashAd();
                }
            });
        }
    }
    
    /**
     * 加载穿山甲开屏广告
     */
    private void loadSplashAd() {
        // 广告尺寸设置
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Express ads take their size in dp and image ads in pixels, so both forms are measured;
        // AdLayoutUtils derives the height in dp from the pixel height.
        float splashWidthDp = AdLayoutUtils.getWidthDp(this);
        int splashWidthPx = AdLayoutUtils.getWidthPx(this);
        int splashHeightPx = AdLayoutUtils.getHeightPx(this);
        float splashHeightDp = AdLayoutUtils.getExpressHeight(this, splashHeightPx);
        
        // When reduceSize is set, both heights shrink to four fifths, so 1920 px becomes 1536 px;
        // the widths stay full.
        if (reduceSize) {
            splashHeightDp = splashHeightDp * 4 / 5;
            splashHeightPx = (int) (splashHeightPx * 4 / 5f);
        }
        
        adNative = AdSdkManager.getInstance().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(splashWidthDp, splashHeightDp)
                .setImageAcceptedSize(splashWidthPx, splashHeightPx)
                .build();
        // The final argument is the load timeout in milliseconds. A load error or a timeout opens
        // the main screen without showing anything.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                navigateToMain();
            }
            
            @Override
            public void onTimeout() {
                navigateToMain();
            }
            
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) return;
                
                View splashView = ad.getSplashView();
                // The view is attached only while the activity is not finishing; with no view or
                // no container the main screen opens straight away.
                if (splashView != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // skipAd 为真时禁用开屏广告交互
                    if (AdConfig.skipAd) {
                        // When skipAd is true the ad is still shown, but neither the container nor
                        // the ad view reacts to taps.
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    navigateToMain();
                }
                
                // Skipping the ad and the countdown running out both open the main screen; clicks
                // and impressions are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                    
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }
                    
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        navigateToMain();
                    }
                    
                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        navigateToMain();
                    }
                });
                
                // A download listener is attached only to ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        
                        @Override
                        public void onIdle() {}
                        
                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }
                        
                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {}
                        
                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {}
                        
                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {}
                        
                        @Override
                        public void onInstalled(String s, String s1) {}
                    });
                }
            }
        }, 3000);
    }
    
    /**
     * 按包名加载配置
     */
    private void loadConfigByPackage() {
        // Works like loadAdConfig but is keyed by the package name. It also stores appName and the
        // five channel values before deciding, and here status 0 does not by itself force skipAd.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "airplane.simulator.feiji")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> config = model.getObj();
                            if (config != null) {
                                AdConfig.setAppName(config.get("appName"));
                                AdConfig.setHuawei(config.get("huawei"));
                                AdConfig.setVivo(config.get("vivo"));
                                AdConfig.setXiaomi(config.get("xiaomi"));
                                AdConfig.setOppo(config.get("oppo"));
                                AdConfig.setThree(config.get("three"));
                                // 华为或vivo渠道时 closeAd 字段优先
                                String channel = getString(R.string.channel);
                                if (model.getCloseAd() == -1 || !("huawei".equals(channel) || "vivo".equals(channel))) {
                                    AdConfig.skipAd = "1.7".equalsIgnoreCase(config.get(getString(R.string.channel)));
                                } else {
                                    AdConfig.skipAd = model.getCloseAd() == 1;
                                }
                                // 假期模式
                                AdConfig.vacationMode = model.getVacation();
                                // status=0 时强制关闭假期模式
                                if ("0".equals(config.get("status"))) {
                                    AdConfig.vacationMode = 0;
                                }
                                // meizu 字段覆盖假期模式
                                if ("1".equals(config.get("meizu"))) {
                                    AdConfig.vacationMode = 1;
                                } else if ("2".equals(config.get("meizu"))) {
                                    AdConfig.vacationMode = 2;
                                }
                                // baidu 字段：广告间隔（分钟）
                                String time = config.get("baidu");
                                if (!TextUtils.isEmpty(time)) {
                                    try {
                                        AdActivity.adIntervalMs = Integer.parseInt(time) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.skipAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.skipAd = model.getCloseAd() == 1;
                        }
                        proceedAfterConfig();
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with loadAdConfig; initView starts only one of the two
                        // loaders, so the same three-request limit applies.
                        if (retryCount > 2) {
                            proceedAfterConfig();
                        } else {
                            retryCount++;
                            loadConfigByPackage();
                        }
                    }
                    
                    @Override
                    public void onComplete() {}
                });
    }
    
    /**
     * 配置加载完成后继续流程
     */
    private void proceedAfterConfig() {
        // codeId为空时跳过广告
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            // An empty code id forces ads off even when the server allowed them. This is set
            // before the delayed step reads skipAd, and that step is posted through a Handler on
            // the calling thread, which here is the main thread.
            AdConfig.skipAd = true;
        }
        // 延迟 500ms 后进入广告/主界面
        new Handler().postDelayed(this::initAdAndProceed, 500);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }
    
    @Override
    protected void initView() {
        // 已有实例被带到前台时直接结束
        Intent intent = getIntent();
        // When an existing instance is brought to the front, it closes at once so the config and
        // ad sequence does not run again.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        
        // 重置广告控制相关变量
        AdActivity.lastAdTime = 0;
        // Zeroes the ad timing values kept in AdActivity's static fields for each new launch and
        // marks a splash as pending.
        AdActivity.lastSplashTime = 0;
        AdActivity.splashPending = true;
        
        // The package-keyed loader is used when the switch value is 1 or no code id is known yet;
        // otherwise the switch value itself is sent as the key.
        if ("1".equals(AdConfig.getSwitchValue()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            loadConfigByPackage();
        } else {
            loadAdConfig();
        }
    }
    
    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition for every finish of this activity,
        // including the one after opening the main screen.
        overridePendingTransition(0, 0);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature and fullscreen flag are set before super.onCreate, because window
        // features must be requested before any content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            // Detaches the splash view so the container no longer holds it after destruction.
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
