package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Thin class under ButterKnife's minified name for Utils: hands on to the real butterknife-runtime.
 */
public final class c {
    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
