package com.qmuiteam.qmui.widget.tab;

import android.content.Context;

/**
 * Stand-in for QMUI's tab builder as MainActivity names it; a() builds an {@link a}.
 */
public class c extends QMUITabBuilder {
    public a a(Context context) {
        return fill(new a(), context);
    }
}
