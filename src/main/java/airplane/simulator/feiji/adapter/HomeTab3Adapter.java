package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.entity.HomeModel;

import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeTab3Adapter extends g.a.a.a.a.b<HomeModel, BaseViewHolder> {
    public HomeTab3Adapter(List<HomeModel> data) {
        super(R.layout.item_tab3, data);
    }

    @Override
    protected void h(BaseViewHolder helper, HomeModel item) {
        ((i_2) com.bumptech.glide.b.t(getContext())
                .s(item.img)
                .Q(R.mipmap.ic_empty))
                .p0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title1,item.title1);
        helper.setText(R.id.title2,item.title2);

    }
}
