/*
 * Shows a second tab of aircraft items, with a top bar over two two-column grids: the upper one
 * uses HomeTabVariantBAdapter over HomeModel.getDatas3(), and the lower one uses
 * HomeTabVariantAAdapter over HomeModel.getDatas4(). A tap in either grid stores the tapped
 * HomeModel in selectedModel and calls requestPendingAction. The runPendingAction override then
 * reads selectedModel, opens ArticleDetailActivity for it and clears it. Both grids write the same
 * field, so the most recent tap wins.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.activty.ArticleDetailActivity;
import airplane.simulator.feiji.ad.AdFragment;
import airplane.simulator.feiji.adapter.HomeTabVariantAAdapter;
import airplane.simulator.feiji.adapter.HomeTabVariantBAdapter;
import airplane.simulator.feiji.decoration.GridSpacingItemDecoration;
import airplane.simulator.feiji.entity.HomeModel;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("经典机型");

        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Upper grid uses 10 dp gaps in pixels. The 2 must match the GridLayoutManager's span
        // count.
        list1.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        gridAdapter = new HomeTabVariantBAdapter(HomeModel.getDatas3());
        list1.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // getItem returns the model at the tapped position in this adapter's own data.
                selectedModel = gridAdapter.getItem(i);
                requestPendingAction();
            }
        });

        list2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The lower grid is spaced more widely, with 20 dp gaps, and also has two spans to match
        // its layout manager.
        list2.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 20)));
        listAdapter = new HomeTabVariantAAdapter(HomeModel.getDatas4());
        list2.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Writes the same field as the upper grid, so a tap in either list replaces any
                // earlier choice.
                selectedModel = listAdapter.getItem(i);
                requestPendingAction();
            }
        });

    }

    private HomeTabVariantBAdapter gridAdapter;
    private HomeTabVariantAAdapter listAdapter;

    /**
     * Shared by both click handlers and the posted runnable. Null means no detail screen is
     * waiting to open.
     */
    private HomeModel selectedModel;


    @Override
    protected void runPendingAction() {
        // Posting to the top bar runs the navigation on the main thread after the base class's
        // call has returned.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start2(activity, selectedModel);
                }
                // Reset even when nothing was opened, so each tap leads to at most one detail
                // screen.
                selectedModel = null;
            }
        });
    }
}
