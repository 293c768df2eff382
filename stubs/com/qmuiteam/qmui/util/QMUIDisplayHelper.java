package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for QMUI's display helper: dp and sp to px.
 */
public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
