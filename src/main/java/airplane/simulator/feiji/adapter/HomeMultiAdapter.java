/*
 * Lists HomeModel entries in two row layouts chosen by each item's type value, binding the item's
 * image through Glide with a placeholder and both title texts.
 */
package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.entity.HomeModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeMultiAdapter extends BaseMultiItemQuickAdapter<HomeModel, BaseViewHolder> {
    public HomeMultiAdapter(List<HomeModel> data) {
        super(data);

        // convert binds img, title1 and title2 for both types, so each layout registered here must
        // hold views with those ids.
        addItemType(1, R.layout.item_home2);
        addItemType(2, R.layout.item_home3);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into(helper.findView(R.id.img));
        helper.setText(R.id.title1,item.title1);
        helper.setText(R.id.title2,item.title2);

    }
}
