/*
 * Wires Tab3Frament's views by hand in the ButterKnife pattern. The constructor looks up each id
 * under the given root view, casts it to the field's type and assigns it to the target. The five
 * header images also get a DebouncingOnClickListener that forwards to target.onClick, which is how
 * that method receives clicks. The layout must be inflated before this constructor runs, because
 * every lookup is "required" and ButterKnife's Utils throws, using the quoted description, when an
 * id is absent or has the wrong type. unbind() leaves fields and listeners in place.
 */
package airplane.simulator.feiji.fragment;

import airplane.simulator.feiji.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(final Tab3Frament target, View object) {
        target.list1 = Utils.findRequiredViewAsType(object, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(object, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        // Uses findRequiredView plus castView rather than the single typed lookup, because the raw
        // view is needed again to attach the click listener.
        View view = Utils.findRequiredView(object, R.id.img1, "field 'img1' and method 'onClick'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches onClick once and calls showAd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view1 = Utils.findRequiredView(object, R.id.img2, "field 'img2' and method 'onClick'");
        target.img2 = Utils.castView(view1, R.id.img2, "field 'img2'", QMUIRadiusImageView2.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(object, R.id.img3, "field 'img3' and method 'onClick'");
        target.img3 = Utils.castView(view2, R.id.img3, "field 'img3'", QMUIRadiusImageView2.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view3 = Utils.findRequiredView(object, R.id.img4, "field 'img4' and method 'onClick'");
        target.img4 = Utils.castView(view3, R.id.img4, "field 'img4'", QMUIRadiusImageView2.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view4 = Utils.findRequiredView(object, R.id.img5, "field 'img5' and method 'onClick'");
        target.img5 = Utils.castView(view4, R.id.img5, "field 'img5'", QMUIRadiusImageView2.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The title views take no listener, so the single type-checked lookup is enough.
        target.tv1=Utils.findRequiredViewAsType(object,R.id.tv1,"field 'tv1'",TextView.class);
        target.tv2=Utils.findRequiredViewAsType(object,R.id.tv2,"field 'tv2'",TextView.class);
        target.tv3=Utils.findRequiredViewAsType(object,R.id.tv3,"field 'tv3'",TextView.class);
        target.tv4=Utils.findRequiredViewAsType(object,R.id.tv4,"field 'tv4'",TextView.class);
        target.tv5=Utils.findRequiredViewAsType(object,R.id.tv5,"field 'tv5'",TextView.class);
    }

    @Override
    public void unbind() {
    }
}
