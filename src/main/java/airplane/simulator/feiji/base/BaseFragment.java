/*
 * Base for fragments that inflates a layout, binds it with ButterKnife and calls initViews on
 * every view creation, while initData runs once per fragment instance. It also offers a one-second
 * info tip, forwards the permission screen's return to a hook, and on destroy unregisters from the
 * default EventBus when registered and cancels any held dialogs.
 */
package airplane.simulator.feiji.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

abstract public class BaseFragment extends QMUIFragment {
    /**
     * context and activity are refreshed on each onCreateView, so they are null until the first
     * view is built.
     */
    protected Context context;
    protected FragmentActivity activity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    /**
     * An instance field, so it survives view recreation: a rebuilt view skips initData, while a
     * new fragment instance starts at true.
     */
    private boolean needInit = true;

    protected abstract int getLayoutId();

    @Override
    protected View onCreateView() {

        activity = getActivity();
        context = getContext();

        // Inflated with a null parent, so the XML root's layout parameters are not applied against
        // a container.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // load data only the first time the view is shown
        if (needInit) {
            initData();
            needInit = false;
        }
    }

    protected void showTip(View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(message);
        tipDialog = builder.create();
        tipDialog.show();
        // Closes after 1000 ms; the delayed call reads tipDialog when it runs, so it targets the
        // most recent tip.
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    private void dismissTipDialog() {
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used when returning from the system permission screen
        if (requestCode == XXPermissions.REQUEST_CODE) {
            onSystemPermissionReturned();
        }
    }

    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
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
