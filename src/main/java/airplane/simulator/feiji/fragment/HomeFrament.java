/*
 * Shows a home screen with a titled top bar over two lists: a two-column grid filled from
 * HomeModel.getDatas() and a vertical list filled from HomeModel.getDatas2(). A tap on either list
 * stores the tapped HomeModel in selectedModel and then calls requestPendingAction from the
 * AdFragment base. The runPendingAction override is the hook that later reads that shared field
 * and opens ArticleDetailActivity for it. The field is the only link between the tap and the
 * navigation, so each click handler sets it before it calls requestPendingAction.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.activty.ArticleDetailActivity;
import airplane.simulator.feiji.ad.AdFragment;
import airplane.simulator.feiji.adapter.HomeMultiAdapter;
import airplane.simulator.feiji.adapter.HomeSimpleAdapter;
import airplane.simulator.feiji.decoration.GridSpacingItemDecoration;
import airplane.simulator.feiji.entity.HomeModel;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("首页");

        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Both gaps are 10 dp converted to pixels for this device's density, so the spacing keeps
        // the same physical size. The span count of 2 must match the GridLayoutManager above, or
        // the gaps are placed in the wrong columns.
        list1.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        gridAdapter = new HomeSimpleAdapter(HomeModel.getDatas());
        list1.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // getItem reads the adapter's own data at the clicked position, so the stored
                // model is the one shown in the tapped cell.
                selectedModel = gridAdapter.getItem(i);
                requestPendingAction();
            }
        });

        // This second list stacks rows vertically with no decoration, unlike the grid above.
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new HomeMultiAdapter(HomeModel.getDatas2());
        list2.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                selectedModel = listAdapter.getItem(i);
                requestPendingAction();
            }
        });

    }

    private HomeSimpleAdapter gridAdapter;
    private HomeMultiAdapter listAdapter;

    /**
     * Holds the last tapped item until runPendingAction uses it; null means there is no navigation
     * waiting.
     */
    private HomeModel selectedModel;


    @Override
    protected void runPendingAction() {
        // Posting to the top bar's queue runs the navigation on the main thread after the current
        // call returns, not inside the base class's call.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start2(activity, selectedModel);
                }
                // Cleared whether or not an activity was started, so a repeated runPendingAction
                // with no new tap opens nothing.
                selectedModel = null;
            }
        });
    }
}
