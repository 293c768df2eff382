package g.a.a.a.a;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's multi-type adapter: a layout per item type.
 */
public abstract class a<T extends MultiItemEntity, VH extends BaseViewHolder> extends b<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public a(List<T> data) {
        super(data);
    }

    /**
     * Registers the layout for rows of this item type.
     */
    protected void Q(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return w(position).getItemType();
    }

    @Override
    protected int layoutFor(int viewType) {
        return layouts.get(viewType);
    }
}
