package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Stand-in for QMUI's tab builder. It can be reused: each build copies the current settings.
 */
public class QMUITabBuilder {
    private CharSequence text;
    private Drawable normalIcon;
    private Drawable selectedIcon;
    private int normalTextSize = -1;
    private int selectedTextSize = -1;
    /**
     * The default colours are fixed here, where QMUI's builder takes its defaults from skin
     * attributes.
     */
    private int normalColor = 0xFF888888;
    private int selectedColor = 0xFF1E88E5;
    private Typeface normalTypeface;
    private Typeface selectedTypeface;
    private float selectedIconScale = 1f;
    /**
     * Kept as given; this stand-in neither tints icons nor lets them draw outside the tab.
     */
    private boolean dynamicIconColor;
    private boolean allowIconDrawOutside = true;

    public QMUITabBuilder setTypeface(Typeface normal, Typeface selected) {
        normalTypeface = normal;
        selectedTypeface = selected;
        return this;
    }

    public QMUITabBuilder setSelectedIconScale(float scale) {
        selectedIconScale = scale;
        return this;
    }

    public QMUITabBuilder setColor(int normal, int selected) {
        normalColor = normal;
        selectedColor = selected;
        return this;
    }

    /**
     * Text sizes in px.
     */
    public QMUITabBuilder setTextSize(int normal, int selected) {
        normalTextSize = normal;
        selectedTextSize = selected;
        return this;
    }

    public QMUITabBuilder setDynamicChangeIconColor(boolean dynamic) {
        dynamicIconColor = dynamic;
        return this;
    }

    public QMUITabBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public QMUITabBuilder setAllowIconDrawOutside(boolean allow) {
        allowIconDrawOutside = allow;
        return this;
    }

    public QMUITabBuilder setNormalDrawable(Drawable icon) {
        normalIcon = icon;
        return this;
    }

    public QMUITabBuilder setSelectedDrawable(Drawable icon) {
        selectedIcon = icon;
        return this;
    }

    /**
     * A tab with a copy of the current settings; unset text sizes become 12sp.
     */
    public QMUITab build(Context context) {
        QMUITab tab = new QMUITab();
        int def = QMUIDisplayHelper.sp2px(context, 12);
        tab.text = text;
        tab.normalIcon = normalIcon;
        tab.selectedIcon = selectedIcon;
        tab.normalTextSize = normalTextSize > 0 ? normalTextSize : def;
        tab.selectedTextSize = selectedTextSize > 0 ? selectedTextSize : def;
        tab.normalColor = normalColor;
        tab.selectedColor = selectedColor;
        tab.normalTypeface = normalTypeface;
        tab.selectedTypeface = selectedTypeface;
        tab.selectedIconScale = selectedIconScale;
        return tab;
    }
}
