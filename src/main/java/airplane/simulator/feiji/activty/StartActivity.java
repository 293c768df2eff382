/*
 * Entry screen that decides whether the privacy dialog is needed. When showIfFirstLaunch returns
 * false, LauncherActivity opens at once; otherwise the dialog's listener opens it on agreement or
 * just closes this screen on refusal. This activity finishes on every path.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.base.BaseActivity;
import airplane.simulator.feiji.view.PrivacyDialog;

import android.content.Intent;

/**
 * 启动入口：检查隐私政策同意状态
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        if (!PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            // 已同意过，直接进入
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
