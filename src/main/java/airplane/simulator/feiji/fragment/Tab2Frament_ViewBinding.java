package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * Assigns the fields directly, so topBar, list1 and list2 must stay non-private in
     * Tab2Frament, and the layout must keep these view ids.
     */
    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = c.c(source, R.id.list2, "field 'list2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
