package f.a.a;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.b;

import java.util.ArrayList;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/** Stand-in for an image preview screen: one image full screen, its position, close and download. */
public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGES = "preview_images";
    public static final String EXTRA_INDEX = "preview_index";
    public static final String EXTRA_SHOW_CLOSE = "preview_show_close";
    public static final String EXTRA_SHOW_DOWNLOAD = "preview_show_download";
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        ArrayList<String> images = in.getStringArrayListExtra(EXTRA_IMAGES);
        int index = in.getIntExtra(EXTRA_INDEX, 0);
        url = images.get(index);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setText((index + 1) + "/" + images.size());
        root.addView(counter, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        LinearLayout buttons = new LinearLayout(this);
        if (in.getBooleanExtra(EXTRA_SHOW_CLOSE, false)) buttons.addView(button("关闭", v -> finish()));
        if (in.getBooleanExtra(EXTRA_SHOW_DOWNLOAD, false)) buttons.addView(button("下载", v -> download()));
        root.addView(buttons, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        b.t(this).s(url).into(image);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Queues the current image with the system DownloadManager into the public Pictures folder. */
    private void download() {
        String message;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "img_" + System.currentTimeMillis() + ".jpg");
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            message = "开始下载";
        } catch (RuntimeException e) {
            // not an http(s) URL, or no public Pictures directory
            message = "下载失败";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
