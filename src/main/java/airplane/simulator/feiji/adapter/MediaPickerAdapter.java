/*
 * Shows media entries in a pickable list and tracks which ones are chosen. Taps go through
 * onItemClick, which toggles an entry in the selected list, applies the limit and refreshes the
 * affected rows; convert redraws each row's picture or audio icon, duration and checkbox from that
 * list. Callers read the result through getSelected and can hear about a refused tap through the
 * limit listener.
 */
package airplane.simulator.feiji.adapter;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.entity.MediaModel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * Holds chosen entries in tap order; every checkbox is derived from it, so it is the only
     * record of selection.
     */
    private final ArrayList<MediaModel> selected = new ArrayList<>();
    private final int selectionLimit;
    private OnSelectionLimitListener limitListener;

    public MediaPickerAdapter(List<MediaModel> data, int selectionLimit) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.selectionLimit = selectionLimit;
    }

    public MediaPickerAdapter(List<MediaModel> data, int selectionLimit, ArrayList<MediaModel> preSelected) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.selectionLimit = selectionLimit;
        // Seeds the selection from preSelected; its entries are added to the adapter's own list
        // rather than sharing that list object.
        selected.clear();
        selected.addAll(preSelected);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        QMUIRadiusImageView2 qiv2 = helper.getView(R.id.qiv2_item);
        // Flag 1 shows the fixed audio icon scaled to fit; any other flag loads the path as a
        // picture cropped to fill.
        if (item.getFlag() == 1) {
            qiv2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            qiv2.setImageResource(R.drawable.icon_audio);
        } else {
            qiv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(item.getPath()).into(qiv2);
        }
        CheckBox cb = helper.getView(R.id.cb_item);
        cb.clearFocus();
        // Check state is set from selected on every bind because rows are recycled; membership
        // uses MediaModel's equality.
        cb.setChecked(selected.contains(item));
        TextView tv = helper.getView(R.id.tv_item);
        // Only flag 0 hides the duration, so flag 1 entries show both the audio icon and a
        // duration.
        if (item.getFlag() == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getDuration());
        }

    }

    /**
     * Returns the live list, so a caller's changes alter which rows show as checked on their next
     * bind.
     */
    public ArrayList<MediaModel> getSelected() {
        return selected;
    }

    public void setSelectionLimitListener(OnSelectionLimitListener listener) {
        limitListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaModel item = getItem(position);
        if (selected.contains(item)) {
            selected.remove(item);
        } else {
            // With limit 1, if A is selected and B is tapped, A is cleared and its row refreshed,
            // then B is added. With limit 3 and three chosen, a fourth tap calls the listener and
            // changes nothing.
            if (selectionLimit == 1 && selected.size() == selectionLimit) {
                // single selection: replace the previously selected item
                int pos = getItemPosition(selected.get(0));
                selected.clear();
                notifyItemChanged(pos);
            } else if (selected.size() == selectionLimit) {
                if (limitListener != null) {
                    limitListener.onLimitReached();
                }
                return;
            }
            selected.add(item);
        }
        notifyItemChanged(position);
    }

    public interface OnSelectionLimitListener {
        void onLimitReached();
    }
}
