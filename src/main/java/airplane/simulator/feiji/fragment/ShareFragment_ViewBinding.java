/*
 * Assigns the list1 RecyclerView to ShareFragment's field by id. It throws an error that names the
 * field when the id is absent or the view has a different type.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareFragment_ViewBinding implements Unbinder {
    public ShareFragment_ViewBinding(final ShareFragment target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
