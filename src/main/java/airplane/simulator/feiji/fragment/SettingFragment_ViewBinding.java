package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment fragment, View source) {
        c.b(source, R.id.feedback, "method 'onClick'").setOnClickListener(new b() {
            public void a(View view) {
                fragment.onClick(view);
            }
        });
        c.b(source, R.id.policy, "method 'onClick'").setOnClickListener(new b() {
            public void a(View view) {
                fragment.onClick(view);
            }
        });
        c.b(source, R.id.layoutPrivacy, "method 'onClick'").setOnClickListener(new b() {
            public void a(View view) {
                fragment.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
