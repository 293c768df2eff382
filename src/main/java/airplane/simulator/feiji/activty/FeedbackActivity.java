/*
 * Feedback screen with a titled top bar whose back button closes it, and a submit button that
 * shows a thank-you toast and then closes. Views are looked up through findViewCached, which keeps
 * each found view by id for later calls.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ViewIds;
import airplane.simulator.feiji.ad.AdActivity;

import android.view.View;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class FeedbackActivity extends AdActivity {
    /**
     * Map from view id to view, created on first use and never cleared.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).setTitle("意见反馈");
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackActivity.this.finish();
            }
        });
        this.findViewCached(ViewIds.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Toast.makeText(FeedbackActivity.this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show();
                FeedbackActivity.this.finish();
            }
        });
    }

    /**
     * Creates the map on first call, then returns the cached view for the id or looks it up and
     * stores it. A null lookup result is also stored, but get still returns null for it, so the
     * next call searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
