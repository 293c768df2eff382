package f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an image preview library's builder: collects options and opens ImagePreviewActivity.
 */
public class a {
    private static final a INSTANCE = new a();
    private Context context;
    private int index;
    private List<String> images = new ArrayList<>();
    private boolean showClose;
    private boolean showDownload;

    public static a l() {
        return INSTANCE;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a H(int index) {
        this.index = index;
        return this;
    }

    public a G(List<String> images) {
        this.images = images;
        return this;
    }

    public a I(boolean showCloseButton) {
        showClose = showCloseButton;
        return this;
    }

    public a J(boolean showDownloadButton) {
        showDownload = showDownloadButton;
        return this;
    }

    /**
     * Starts the preview; the context is dropped afterwards so the singleton holds no Activity.
     */
    public void K() {
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(images))
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, index)
                .putExtra(ImagePreviewActivity.EXTRA_SHOW_CLOSE, showClose)
                .putExtra(ImagePreviewActivity.EXTRA_SHOW_DOWNLOAD, showDownload);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context = null;
    }
}
