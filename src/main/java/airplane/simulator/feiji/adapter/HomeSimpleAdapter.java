package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.entity.HomeModel;

import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Single-layout list of HomeModel rows. item_home must have an ImageView with id img and a text
 * view title1.
 */
public class HomeSimpleAdapter extends g.a.a.a.a.b<HomeModel, BaseViewHolder> {
    public HomeSimpleAdapter(List<HomeModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void h(BaseViewHolder helper, HomeModel item) {
        ((i_2) com.bumptech.glide.b.t(getContext())
                .s(item.img)
                .Q(R.mipmap.ic_empty))
                .p0((ImageView) helper.findView(R.id.img));
        // Only title1 is shown, so title2 on the model is ignored here.
        helper.setText(R.id.title1,item.title1);

    }
}
