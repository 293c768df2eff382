/*
 * Another copy of the image grid and preview flow, this time filled from
 * WallPaperModel.getDatas4(). The click handler saves the tapped position and calls
 * requestPendingAction. The runPendingAction override opens the shared ImagePreview at that
 * position over wallPaths, so the list it shows has to line up with the adapter's own list.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ad.AdFragment;
import airplane.simulator.feiji.adapter.WallAdapter;
import airplane.simulator.feiji.decoration.GridSpacingItemDecoration;
import airplane.simulator.feiji.entity.WallPaperModel;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class ShareFragment3 extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews() {


        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // This path list and the adapter's data come from two getDatas4() calls. The preview index
        // is only right if both return the same order.
        wallPaths = WallPaperModel.getDatas4();
        wallPaperAdapter = new WallAdapter(WallPaperModel.getDatas4());
        // Three columns with 10 dp gaps converted to pixels, matching the layout manager's span
        // count.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list1.setAdapter(wallPaperAdapter);

        wallPaperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                selectedPosition = i;
                requestPendingAction();
            }
        });

    }

    private WallAdapter wallPaperAdapter;
    List<String> wallPaths;
    /**
     * Starts at 0 and holds the position of the last tap.
     */
    private int selectedPosition;

    @Override
    protected void runPendingAction() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // With no paths, nothing is shown and the tap has no effect.
                if (!wallPaths.isEmpty()) {
                    // The singleton keeps settings from earlier starts, so the index, list and
                    // buttons are all set again here.
                    ImagePreview preview = ImagePreview.getInstance();
                    // requireContext throws if the fragment is no longer attached when the posted
                    // runnable runs.
                    preview.setContext(requireContext());
                    preview.setIndex(selectedPosition);
                    preview.setImageList(wallPaths);
                    preview.setShowCloseButton(true);
                    preview.setShowDownButton(true);
                    preview.start();
                }
            }
        });
    }
}
