package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;

import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WallAdapter extends g.a.a.a.a.b<String, BaseViewHolder> {
    public WallAdapter(List<String> data) {
        super(R.layout.item_wall, data);
    }

    @Override
    protected void h(BaseViewHolder helper, String item) {

        ((i_2) com.bumptech.glide.b.t(getContext())
                .s(item)
                .Q(R.mipmap.ic_empty))
                .p0((ImageView) helper.findView(R.id.img));

    }
}
