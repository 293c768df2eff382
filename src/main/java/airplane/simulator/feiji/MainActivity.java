/*
 * Hosts the main screen: a five-tab bottom bar bound to a non-swipeable pager of five fragments,
 * plus an ad banner below them. The layout comes from getLayoutId, and initView runs tabs first,
 * then fragments, then the banner. The tabs must exist before setupWithViewPager runs; its false
 * argument keeps these hand-built tabs instead of building them from the adapter. Tabs and
 * fragments are matched by index, so adding or reordering one list needs the same change in the
 * other.
 */
package airplane.simulator.feiji;

import airplane.simulator.feiji.ad.AdActivity;
import airplane.simulator.feiji.ad.AdConfig;
import airplane.simulator.feiji.ad.InterstitialAd;
import airplane.simulator.feiji.base.BaseFragment;
import airplane.simulator.feiji.fragment.HomeFrament;
import airplane.simulator.feiji.fragment.SettingFragment;
import airplane.simulator.feiji.fragment.Tab2Frament;
import airplane.simulator.feiji.fragment.Tab3Frament;
import airplane.simulator.feiji.fragment.Tab4Fragment;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Filled in initFragments and shared with PagerAdapter; element i is the page shown for tab i.
     */
    private ArrayList<BaseFragment> fragments;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Applies the fade animation pair to the transition that opened this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }

    /**
     * Builds the page list in tab order and wires it to the pager; swiping is turned off, so pages
     * change only through the tab bar.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab4Fragment());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }


    /**
     * Builds all five tabs from one builder, which keeps its settings between build calls. Only
     * the drawables and text are reset per tab, while the bold typeface, the equal 10sp normal and
     * selected text sizes and the unscaled selected icon carry over to every tab.
     */
    private void initTabs() {
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setAllowIconDrawOutside(false);
        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("经典机型");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setAllowIconDrawOutside(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("王牌飞行员");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setAllowIconDrawOutside(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText("壁纸");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setAllowIconDrawOutside(false);
        QMUITab tab4 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setAllowIconDrawOutside(false);
        QMUITab tab5 = tabBuilder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        // Makes the segment lay out the tabs just added.
        tabSegment.notifyDataChanged();
    }

    /**
     * Does nothing when ads are disabled. With bannerType 2 an interstitial is also initialised
     * and shown before the banner; any other type only calls showBanner, which receives both
     * banner containers.
     */
    private void initBanner() {
        if (AdConfig.disabled) {
            return;
        }
        if (AdConfig.bannerType == 2) {
            InterstitialAd interstitialAd = InterstitialAd.getInstance();
            interstitialAd.init(this);
            interstitialAd.show(false);
        }
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    /**
     * Fixed adapter over the shared list: the count is the list size and position p returns
     * element p, so the same fragment instances are handed out each time.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
