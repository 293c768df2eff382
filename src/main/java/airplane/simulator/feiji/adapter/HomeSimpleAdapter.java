/*
 * Binds each HomeModel to an item_home row: Glide loads the item's image into img, showing the
 * empty placeholder until it arrives, and title1 gets the first title; the second title is not
 * shown.
 */
package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.entity.HomeModel;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeSimpleAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {
    public HomeSimpleAdapter(List<HomeModel> data) {
        super(R.layout.item_home, data);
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
