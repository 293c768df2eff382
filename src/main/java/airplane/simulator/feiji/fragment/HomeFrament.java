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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.a.a.a.a.b;
import g.a.a.a.a.e.d_2;
import g.d.a.o.e_2;

/**
 * Home tab with two lists that share one selection field. A click in either list replaces the
 * pending model, and the last click before runPendingAction runs decides what opens.
 */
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
        topBar.u("首页");

        // The column count 2 is repeated as the first argument of the decoration below, so change
        // both together.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list1.addItemDecoration(new GridSpacingItemDecoration(2, e_2.a(getContext(), 10), e_2.a(getContext(), 10)));
        gridAdapter = new HomeSimpleAdapter(HomeModel.getDatas());
        list1.setAdapter(gridAdapter);
        gridAdapter.N(new d_2() {
            @Override
            public void c(b<?, ?> adapter, View view, int i) {
                // Stored before the request so that runPendingAction finds the tapped model. The
                // position i indexes this same adapter.
                selectedModel = gridAdapter.w(i);
                requestPendingAction();
            }
        });

        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new HomeMultiAdapter(HomeModel.getDatas2());
        list2.setAdapter(listAdapter);
        listAdapter.N(new d_2() {
            @Override
            public void c(b<?, ?> adapter, View view, int i) {
                selectedModel = listAdapter.w(i);
                requestPendingAction();
            }
        });

    }

    private HomeSimpleAdapter gridAdapter;
    private HomeMultiAdapter listAdapter;

    /**
     * Set by either list's click handler, then read and cleared by runPendingAction. Null means
     * nothing is waiting to open.
     */
    private HomeModel selectedModel;


    @Override
    protected void runPendingAction() {
        // View.post queues this onto the UI thread, so selectedModel is read when the runnable
        // runs, not when the action was requested.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start2(activity, selectedModel);
                }
                // Cleared even when already null, so a later run without a new click opens
                // nothing.
                selectedModel = null;
            }
        });
    }
}
