/*
 * Builds a screen with five fixed header images, each paired with a title from
 * HomeModel.getDatas5(), above a vertical list backed by HomeModel.getDatas6(). Tapping a list row
 * or a header image does not open an article directly. The tap stores its target in clickedModel
 * or pendingViewId and then calls showAd(). When onAdClosed() runs, the stored target is opened
 * with ArticleDetailActivity.start2 and both markers are reset. The tap and the navigation are two
 * separate calls, and these fields carry the choice from one to the other.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.activty.ArticleDetailActivity;
import airplane.simulator.feiji.ad.AdFragment;
import airplane.simulator.feiji.adapter.HomeTab3Adapter;
import airplane.simulator.feiji.entity.HomeModel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.img2)
    QMUIRadiusImageView2 img2;
    @BindView(R.id.img3)
    QMUIRadiusImageView2 img3;
    @BindView(R.id.img4)
    QMUIRadiusImageView2 img4;
    @BindView(R.id.img5)
    QMUIRadiusImageView2 img5;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;

    /**
     * Header models are read at indices 0 to 4, so this list must hold at least five entries for
     * initViews and onAdClosed to work.
     */
    private List<HomeModel> models;

    private HomeTab3Adapter adapter;

    /**
     * Header position 0 to 4, derived from pendingViewId in onAdClosed; it keeps its last value
     * between taps.
     */
    private int selectedIndex;
    /**
     * The list row captured on tap, held until the ad closes; when it is non-null it takes
     * precedence over a pending header tap.
     */
    private HomeModel clickedModel;
    // Id of the clicked header image, -1 while nothing is pending
    private int pendingViewId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("王牌飞行员");
        models = HomeModel.getDatas5();

        // Each header image is loaded from a remote address, and ic_empty is shown while it loads.
        Glide.with(getContext())
                .load("http://pic.gerenjianli.com/mingren_larger/2002/415212443.jpg")
                .placeholder(R.mipmap.ic_empty)
                .into(img1);

        Glide.with(getContext())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimage.thepaper.cn%2Fwap%2Fimage%2F4%2F432%2F357.jpg&refer=http%3A%2F%2Fimage.thepaper.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1663223820&t=ed416ecb9ef852bb32ba7ca16894d56d")
                .placeholder(R.mipmap.ic_empty)
                .into(img2);

        Glide.with(getContext())
                .load("https://bkimg.cdn.bcebos.com/pic/1b4c510fd9f9d72a60597f11087b3f34349b033b0d27?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2U5Mg==,g_7,xp_5,yp_5/format,f_auto")
                .placeholder(R.mipmap.ic_empty)
                .into(img3);

        Glide.with(getContext())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn20102%2F434%2Fw500h734%2F20181224%2Fe6f5-hqqzpku8716932.jpg&refer=http%3A%2F%2Fn.sinaimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1663223859&t=b8f285cd05c3a4c9b053ac6f90682f89")
                .placeholder(R.mipmap.ic_empty)
                .into(img4);

        Glide.with(getContext())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20171019%2F1ae64f0c510645cf93fcfd6ce41d7de7.jpeg&refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1663223883&t=4995cd650c881831a3df3f63fd733c13")
                .placeholder(R.mipmap.ic_empty)
                .into(img5);

        // tvN shows title1 of models entry N-1, the same index onAdClosed uses for imgN, so the
        // text and the image in one header slot lead to the same model.
        tv1.setText(models.get(0).title1);
        tv2.setText(models.get(1).title1);
        tv3.setText(models.get(2).title1);
        tv4.setText(models.get(3).title1);
        tv5.setText(models.get(4).title1);


        list1.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list uses its own data set, separate from the header models.
        adapter = new HomeTab3Adapter(HomeModel.getDatas6());
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item through the typed field rather than the callback's wildcard-typed
                // parameter, so getItem yields a HomeModel.
                clickedModel = Tab3Frament.this.adapter.getItem(position);
                Tab3Frament.this.showAd();
            }
        });
    }

    /**
     * Receives clicks on all five header images through the binding class; it stores the view id
     * so the choice survives until the ad closes.
     */
    @OnClick({R.id.img1,R.id.img2,R.id.img3,R.id.img4,R.id.img5})
    public void onClick(View view){
        pendingViewId = view.getId();
        showAd();
    }

    @Override
    protected void onAdClosed() {
        // Posting to the top bar's queue runs the navigation later on the UI thread, after the
        // ad-close callback has returned, rather than inside it.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // A list row wins. If both fields were set, the row's model opens and the header
                // tap is discarded by the reset below.
                if (clickedModel != null) {
                    ArticleDetailActivity.start2(context, clickedModel);
                } else if (pendingViewId != -1) {
                    // Maps the image id to its header index. For example, a tap on img3 gives
                    // selectedIndex 2 and opens models.get(2), whose title is shown in tv3.
                    switch (pendingViewId) {
                        case R.id.img1:
                            selectedIndex = 0;
                            break;
                        case R.id.img2:
                            selectedIndex = 1;
                            break;
                        case R.id.img3:
                            selectedIndex = 2;
                            break;
                        case R.id.img4:
                            selectedIndex = 3;
                            break;
                        case R.id.img5:
                            selectedIndex = 4;
                            break;
                        default:
                            break;
                    }

                    ArticleDetailActivity.start2(context, models.get(selectedIndex));
                }

                // Both markers are cleared after every ad close, so a later close with no new tap
                // opens nothing.
                pendingViewId = -1;
                clickedModel = null;
            }
        });
    }
}
