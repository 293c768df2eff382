package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.entity.HomeModel;

import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Rows use one of two layouts, item_home2 or item_home3, and the same binder serves both. Each
 * layout must therefore have img, title1 and title2 views.
 */
public class HomeMultiAdapter extends g.a.a.a.a.a<HomeModel, BaseViewHolder> {
    public HomeMultiAdapter(List<HomeModel> data) {
        super(data);

        Q(1, R.layout.item_home2);
        Q(2, R.layout.item_home3);
    }

    @Override
    protected void h(BaseViewHolder helper, HomeModel item) {
        ((i_2) com.bumptech.glide.b.t(getContext())
                .s(item.img)
                .Q(R.mipmap.ic_empty))
                .p0((ImageView) helper.findView(R.id.img));
        // title2 is bound on every row, so neither layout can drop that view.
        helper.setText(R.id.title1,item.title1);
        helper.setText(R.id.title2,item.title2);

    }
}
