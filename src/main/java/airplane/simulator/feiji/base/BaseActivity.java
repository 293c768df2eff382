/*
 * Gives screens a shared setup: status bar style, slide transitions, a layout bound with
 * ButterKnife and an initView hook, plus short tip dialogs and a replaceable loading dialog.
 * Subclasses supply getLayoutId and initView and may override onPreInit, useTransparentStatusBar
 * and onSystemPermissionReturned. On destroy it unregisters from the default EventBus if
 * registered and cancels any dialog it still holds.
 */
package airplane.simulator.feiji.base;

import airplane.simulator.feiji.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

abstract public class BaseActivity extends QMUIActivity {
    /**
     * Set to this in onCreate, so it is null before onCreate runs.
     */
    protected Context activity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    public void finish() {
        super.finish();
        // Plays the back animation pair after finishing, mirroring the push pair applied in
        // onCreate.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used when returning from the system permission screen
        if (requestCode == XXPermissions.REQUEST_CODE) {
            onSystemPermissionReturned();
        }
    }

    /**
     * Default only prints; subclasses override it to react when the permission screen returns.
     */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    protected boolean useTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true makes the status bar translucent; false only switches it to light mode.
        if (useTransparentStatusBar())
            QMUIStatusBarHelper.translucent(this);
        else
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // onPreInit runs before setContentView, so work that must precede inflation goes there;
        // ButterKnife needs the inflated views, and initView runs last so bound fields are ready.
        onPreInit();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected void onPreInit() {
    }

    protected abstract void initView();

    /**
     * This matches showAutoDismissTip apart from the icon type. Both close after 1000 ms.
     */
    protected void showTip(View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(message);
        tipDialog = builder.create();
        tipDialog.show();
        // The delayed dismissal reads tipDialog when it runs, so if another tip is shown within
        // 1000 ms it closes the newer one.
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showAutoDismissTip(View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(message);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    /**
     * Each call dismisses the loading dialog shown before it and replaces loadingDialog.
     */
    protected void showLoading(String message) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // The check covers calls made before any loading dialog was shown.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void dismissTipDialog() {
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Subclasses that never registered with EventBus skip the unregister call.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Cancelling and clearing the dialogs leaves no reference to them once the activity is
        // gone.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
