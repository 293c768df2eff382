package com.qmuiteam.qmui.widget.tab;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for QMUI's tab data: what one tab shows when normal and when selected.
 */
public class QMUITab {
    CharSequence text;
    Drawable normalIcon;
    Drawable selectedIcon;
    int normalTextSize;
    int selectedTextSize;
    int normalColor;
    int selectedColor;
    Typeface normalTypeface;
    Typeface selectedTypeface;
    float selectedIconScale;
}
