/*
 * Shows image sources given as strings, one per item_wall row; Glide loads each into img, showing
 * the empty placeholder until the load completes.
 */
package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WallAdapter(List<String> data) {
        super(R.layout.item_wall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_empty)
                .into(helper.findView(R.id.img));

    }
}
