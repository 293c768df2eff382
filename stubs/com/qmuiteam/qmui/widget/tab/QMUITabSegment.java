package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI's tab segment: a row of equal-width tabs (icon above text). Child i is tab i;
 * once bound to a pager, clicks switch pages and page changes select tabs.
 */
public class QMUITabSegment extends LinearLayout {
    private final List<QMUITab> tabs = new ArrayList<>();
    private int selected;
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A new tab builder.
     */
    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder();
    }

    /**
     * Adds a tab; call notifyDataChanged() to show it.
     */
    public QMUITabSegment addTab(QMUITab tab) {
        tabs.add(tab);
        return this;
    }

    /**
     * Rebuilds one clickable child view per tab, in order.
     */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(tabs.get(i).text);
            view.setOnClickListener(v -> {
                if (pager != null) {
                    pager.setCurrentItem(index, false);
                }
                select(index);
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(selected);
    }

    /**
     * Binds to pager (the tab texts stay those of the tabs added).
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        select(pager.getCurrentItem());
    }

    /**
     * Shows tab index as selected and all others as normal.
     */
    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            QMUITab tab = tabs.get(i);
            TextView view = (TextView) getChildAt(i);
            boolean on = i == index;
            int color = on ? tab.selectedColor : tab.normalColor;
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, on ? tab.selectedTextSize : tab.normalTextSize);
            view.setTypeface(on ? tab.selectedTypeface : tab.normalTypeface);
            Drawable icon = on && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            if (icon != null) {
                float scale = on ? tab.selectedIconScale : 1f;
                icon.setBounds(0, 0, Math.round(icon.getIntrinsicWidth() * scale),
                        Math.round(icon.getIntrinsicHeight() * scale));
            }
            view.setCompoundDrawables(null, icon, null, null);
        }
    }
}
