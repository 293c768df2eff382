package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ViewIds;
import airplane.simulator.feiji.ad.AdActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

/**
 * Feedback screen; submitting only shows a thank-you toast and closes it.
 */
public final class FeedbackActivity extends AdActivity {
    /**
     * Raw map from view id to view, created on first use and never cleared.
     */
    private HashMap viewCache;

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
        ((ImageView) this.findViewCached(ViewIds.submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(FeedbackActivity.this, "谢谢您的宝贵意见~", 1).show();
                FeedbackActivity.this.finish();
            }
        });
    }

    /**
     * Cached lookup by id. A missing id is stored as null and therefore searched again on every
     * call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
