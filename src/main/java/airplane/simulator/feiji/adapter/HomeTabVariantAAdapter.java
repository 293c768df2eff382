/*
 * Binds each HomeModel to an item_tab2_2 row: Glide loads the image with the empty placeholder
 * shown until it arrives, and only the first title is set.
 */
package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.entity.HomeModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeTabVariantAAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {
    public HomeTabVariantAAdapter(List<HomeModel> data) {
        // Shares convert with the item_tab2 adapter line for line; only this layout id differs.
        super(R.layout.item_tab2_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into(helper.findView(R.id.img));
        helper.setText(R.id.title1,item.title1);
    }
}
