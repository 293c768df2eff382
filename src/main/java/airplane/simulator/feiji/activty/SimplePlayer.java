/*
 * Plays a video in a NiceVideoPlayer using the title and rawId extras from the launching intent,
 * and shows a banner through the showBanner method inherited from AdActivity. The player starts as
 * soon as setup runs in initView, and the shared NiceVideoPlayerManager instance releases it when
 * the activity is destroyed.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ad.AdActivity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

/**
 * 简单视频播放器
 */
public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;



    /**
     * 设置播放器
     */
    private void setupPlayer() {
        // 获取传入的数据
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        // 设置标题和返回按钮
        topBar.setTitle(title);
        // The back action sits on the right-hand button and simply finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The rawId extra is passed to setUp unchanged as the video source.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        showBanner(bannerView,findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        // 设置播放器
        setupPlayer();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing through the manager before super.onDestroy stops the player that the shared
        // manager holds.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Back is consumed by the player while it is full screen. Otherwise normal back handling
        // runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }
}
