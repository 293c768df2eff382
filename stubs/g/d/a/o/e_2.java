package g.d.a.o;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for QMUI's display helper: dp and sp to px.
 */
public class e_2 {
    public static int a(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int k(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
