/*
 * Shows one article: initView takes an ArticleModel1 from the launching intent, fills the top bar
 * title, body text and image from it, adds a top-bar button that closes the screen, and passes the
 * banner container to showBanner.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ad.AdActivity;
import airplane.simulator.feiji.entity.ArticleModel1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity1 extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab2_ui;
    }


    @Override
    protected void initView() {
        // The intent must hold a Serializable ArticleModel1 under "model"; without it the next
        // line throws, and an object of another type fails this cast.
        ArticleModel1 model = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.setTitle(model.name);
        content.setText(model.url);

        Glide.with(this)
                .load(model.img)
                .into(img);

        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        showBanner(bannerView);
    }


}
