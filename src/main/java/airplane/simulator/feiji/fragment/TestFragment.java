/*
 * Offers four buttons that launch a media picker through the Activity Result API and report the
 * pick as a tip on the top bar. onAttach registers a single launcher with PickMediaContract. Each
 * button launches it with a PickerMediaParameter carrying a request code from 1 to 4, and the
 * result callback switches on that code to build the message. Views are found by id through
 * findCachedView, which keeps them in a map; onDestroyView clears the map so a recreated view gets
 * fresh lookups.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;
import airplane.simulator.feiji.ViewIds;
import airplane.simulator.feiji.base.BaseFragment;
import airplane.simulator.feiji.entity.MediaModel;
import airplane.simulator.feiji.entity.PickerMediaParameter;
import airplane.simulator.feiji.entity.PickerMediaResutl;
import airplane.simulator.feiji.view.PickMediaContract;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
    /**
     * A raw map from view id to View, created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Assigned in onAttach, which comes before the fragment is created, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    /**
     * The four buttons differ only in media kind, maximum count and request code; the request code
     * alone decides the message the result callback builds.
     */
    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
        ((Button) findCachedView(ViewIds.btnPickImage)).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The null check skips the launch when onAttach has not yet set the launcher.
                ActivityResultLauncher launcher = TestFragment.getPickerLauncher(TestFragment.this);
                if (launcher != null) {
                    // Request code 1 makes the callback show the path of the first picked item.
                    launcher.launch(new PickerMediaParameter().picture().requestCode(1));
                }

            }
        });
        ((Button) findCachedView(ViewIds.btnPickImages)).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickerLauncher(TestFragment.this);
                if (launcher != null) {
                    // Up to 9 pictures; request code 2 makes the callback show how many were
                    // picked.
                    launcher.launch(new PickerMediaParameter().picture().max(9).requestCode(2));
                }
            }
        });
        ((Button) findCachedView(ViewIds.btnPickVideos)).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickerLauncher(TestFragment.this);
                if (launcher != null) {
                    // Code 3 reports a video count and code 4 below reports an audio count, both
                    // capped at 9.
                    launcher.launch(new PickerMediaParameter().video().max(9).requestCode(3));
                }

            }
        });
        ((Button) findCachedView(ViewIds.btnPickAudios)).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickerLauncher(TestFragment.this);
                if (launcher != null) {
                    launcher.launch(new PickerMediaParameter().audio().max(9).requestCode(4));
                }

            }
        });
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the cached view when present. Otherwise it asks getView(), returns null without
     * caching if there is no view yet, and else stores whatever findViewById gives under the id.
     * For example, the first topBar lookup misses and stores the view, and the second is served
     * from the map.
     */
    public View findCachedView(int id) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap();
        } else {
            view = (View) viewCache.get(id);
            if (view != null) {
                return view;
            }
        }

        View thisView = getView();
        if (thisView == null) {
            return null;
        }
        view = thisView.findViewById(id);
        viewCache.put(id, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pickerLauncher = registerForActivityResult(
                new PickMediaContract(),
                new ActivityResultCallback<PickerMediaResutl>() {
                    @Override
                    public final void onActivityResult(PickerMediaResutl it) {
                        // Only results with isPicker() true produce a tip; others are ignored.
                        if (it.isPicker()) {
                            QMUITopBarLayout topBar;
                            StringBuilder builder;
                            String suffix;
                            String text;
                            // Code 1 shows the first item's path. Codes 2 to 4 show the item count
                            // followed by a picture, video or audio suffix, so three videos give a
                            // message built around the number 3. Any other code returns without a
                            // tip.
                            switch (it.getRequestCode()) {
                                case 1:
                                    topBar = (QMUITopBarLayout) TestFragment.this.findCachedView(ViewIds.topBar);
                                    Object first = it.getResultData().get(0);
                                    text = ((MediaModel) first).getPath();
                                    break;
                                case 2:
                                    topBar = (QMUITopBarLayout) TestFragment.this.findCachedView(ViewIds.topBar);
                                    builder = (new StringBuilder()).append("选择了");
                                    suffix = "张图片";
                                    builder.append(it.getResultData().size()).append(suffix);
                                    text = builder.toString();
                                    break;
                                case 3:
                                    topBar = (QMUITopBarLayout) TestFragment.this.findCachedView(ViewIds.topBar);
                                    builder = (new StringBuilder()).append("选择了");
                                    suffix = "个视频";
                                    builder.append(it.getResultData().size()).append(suffix);
                                    text = builder.toString();
                                    break;
                                case 4:
                                    topBar = (QMUITopBarLayout) TestFragment.this.findCachedView(ViewIds.topBar);
                                    builder = (new StringBuilder()).append("选择了");
                                    suffix = "个音频";
                                    builder.append(it.getResultData().size()).append(suffix);
                                    text = builder.toString();
                                    break;
                                default:
                                    return;
                            }

                            // topBar and text are always assigned here, because the only case that
                            // leaves them unset returns first.
                            TestFragment.this.showTip(topBar, text);
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache once the view is destroyed, so stored references to the old views are
        // not reused.
        clearViewCache();
    }

    /**
     * A static accessor for the launcher, used by the button listeners.
     */
    public static final ActivityResultLauncher getPickerLauncher(TestFragment fragment) {
        return fragment.pickerLauncher;
    }

    /**
     * A static wrapper that forwards to showTip with the given view and text.
     */
    public static final void updateResultText(TestFragment fragment, View view, String text) {
        fragment.showTip(view, text);
    }
}
