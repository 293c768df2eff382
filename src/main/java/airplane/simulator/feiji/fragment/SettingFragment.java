/*
 * Settings screen that routes its three clickable rows through one onClick handler. The feedback
 * row opens FeedbackActivity, and the two other rows open PrivacyActivity with the argument 1 or
 * 0. The click wiring comes from the @OnClick binding, so initViews has nothing to set up.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.activty.FeedbackActivity;
import airplane.simulator.feiji.activty.PrivacyActivity;
import airplane.simulator.feiji.ad.AdFragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

public class SettingFragment extends AdFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initViews() {

    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void onClick(View view) {
        // The branch depends only on the clicked view's id. A view with any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
