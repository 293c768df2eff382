package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Glide's request builder: decodes a local video (one frame) or image file,
 * an asset (file:///android_asset/NAME) or an http(s) URL off the main thread and sets it on the
 * view if the view still shows this model. Without a placeholder the view is cleared first.
 */
public class RequestBuilder {
    private static final String ASSET = "file:///android_asset/";
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    private final String model;
    private int placeholder;

    RequestBuilder(String model) {
        this.model = model;
    }

    /**
     * Placeholder shown until (and unless) the image loads.
     */
    public RequestBuilder placeholder(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        else view.setImageDrawable(null);
        view.setTag(model);
        if (model == null) return;
        Context app = view.getContext().getApplicationContext();
        POOL.execute(() -> {
            Bitmap bitmap = decode(app, model);
            if (bitmap != null) new Handler(Looper.getMainLooper()).post(() -> {
                if (model.equals(view.getTag())) view.setImageBitmap(bitmap);
            });
        });
    }

    private static Bitmap decode(Context context, String model) {
        try {
            if (model.startsWith("/")) {
                Bitmap frame = videoFrame(model);
                return frame != null ? frame : BitmapFactory.decodeFile(model);
            }
            if (model.startsWith(ASSET)) {
                try (InputStream in = context.getAssets().open(model.substring(ASSET.length()))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if (model.startsWith("http://") || model.startsWith("https://")) {
                HttpURLConnection con = (HttpURLConnection) new URL(model).openConnection();
                con.setConnectTimeout(5000);
                con.setReadTimeout(5000);
                try (InputStream in = con.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    con.disconnect();
                }
            }
        } catch (Exception ignored) {
            // keep the placeholder
        }
        return null;
    }

    /**
     * A frame of the local video at path, or null when it is no video.
     */
    private static Bitmap videoFrame(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException notAVideo) {
            return null;
        } finally {
            retriever.release();
        }
    }
}
