/*
 * Shows a titled screen with a four-tab segment over a pager of four share fragments. initViews
 * builds the tabs first and then the pager. setupWithViewPager(pager, false) links the two so that
 * tab i selects page i, and it keeps the tabs already added instead of rebuilding them from the
 * adapter, which supplies no page titles. Swiping is turned off, so pages change only through the
 * tabs. onAdClosed is empty here.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ad.AdFragment;
import airplane.simulator.feiji.base.BaseFragment;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    /**
     * The order matches the tab order: index 0 to 3 pairs with tab1 to tab4.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected void initViews() {
        topbar.setTitle("壁纸");
        setupTabs();
        setupPager();
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.add(new ShareFragment());

        fragments.add(new ShareFragment2());
        fragments.add(new ShareFragment3());
        fragments.add(new ShareFragment4());

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        pager.setSwipeable(false);
		tabSegment.setupWithViewPager(pager, false);
    }

    private void setupTabs(){
        // One builder is reused for all four tabs. Settings made once here (bold face, white text,
        // 14 sp normal and 18 sp selected size) apply to every build, and only the label changes
        // between tabs.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null,
                Typeface.DEFAULT_BOLD);
        // A scale of 1 keeps the selected icon the same size as an unselected one.
        builder.setSelectedIconScale(1);
		// Normal and selected colours are the same, so selection shows only through the change in
		// text size.
		builder.setColor(Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"));
        // Sizes are converted from sp to pixels so they follow the user's font scale.
        int normalSize = QMUIDisplayHelper.sp2px(getContext(), 14);
        int selectedSize = QMUIDisplayHelper.sp2px(getContext(), 18);
        builder.setTextSize(normalSize, selectedSize);

        // 第一个 tab
        builder.setDynamicChangeIconColor(false);
        builder.setText("战斗机");
        builder.setDynamicChangeIconColor(false);
        builder.setAllowIconDrawOutside(false);

        // Each build call comes straight after its setText, so each tab gets its own label.
        QMUITab tab1 = builder.build(getContext());

        // 第二个 Tab
        builder.setText("直升机");
        builder.setDynamicChangeIconColor(false);
        builder.setAllowIconDrawOutside(false);
        QMUITab tab2 = builder.build(getContext());

        // 第三个 Tab
        builder.setText("客机");
        builder.setDynamicChangeIconColor(false);
        builder.setAllowIconDrawOutside(false);
        QMUITab tab3 = builder.build(getContext());

        // 第四个 Tab
        builder.setText("无人机");
        builder.setDynamicChangeIconColor(false);
        builder.setAllowIconDrawOutside(false);
        QMUITab tab4 = builder.build(getContext());

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Refreshes the segment once, after all four tabs are added.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected void onAdClosed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    /**
     * Serves the prebuilt fragments by position; getItem returns the same stored instance on every
     * call rather than creating a new one.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
		private List<BaseFragment> pages;
		
		public TabPagerAdapter(FragmentManager fm, List<BaseFragment> pages) {
			super(fm);
			this.pages = pages;
		}
		
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Fragment getItem(int position) {
			return pages.get(position);
		}

	}
}
