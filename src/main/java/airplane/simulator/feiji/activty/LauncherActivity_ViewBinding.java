/*
 * Binds LauncherActivity's splash container by id. findRequiredViewAsType throws if the view is
 * missing or of another type, and unbind does nothing, so the field is never cleared.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View view) {
        target.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
