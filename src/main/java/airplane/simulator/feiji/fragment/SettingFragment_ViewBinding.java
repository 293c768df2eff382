/*
 * Attaches a click listener to each of the three settings rows by id. Each listener passes the
 * clicked view to SettingFragment.onClick, which then picks the action by that view's id.
 * findRequiredView throws when a row's id is missing from the layout.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment fragment, View source) {
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap does not start the same activity twice.
        Utils.findRequiredView(source, R.id.feedback, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.policy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
