/*
 * Scans the device MediaStore for audio, images or video on a new background thread, turns each
 * usable row into a MediaModel and hands the list to the caller on the activity's UI thread. Each
 * loader drops rows whose file is missing or whose size, read through FileUtil, is too small. The
 * audio and video loaders also drop rows whose duration is not positive or formats to 00:00. Rows
 * arrive with the most recently modified first, and setFlag marks the kind: 0 for images, 1 for
 * audio and 2 for video.
 */
package airplane.simulator.feiji.util;

import airplane.simulator.feiji.entity.MediaModel;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MediaLoader {
    /**
     * The same array sets how many placeholders buildMimeSelection creates and also supplies their
     * values as selection arguments, so adding a type here widens the image query by itself.
     */
    private static final String[] IMAGE_MIME_TYPES = new String[]{"image/jpeg", "image/png", "image/jpg", "image/bmp", "image/webp"};

    /**
     * Joins one mime_type=? clause per type with or. The loop adds one clause fewer than the array
     * length and the final append closes the last one, so the five image types give five
     * placeholders.
     */
    private static String buildMimeSelection(final String[] mimeTypes) {
        StringBuilder builder = new StringBuilder(MediaStore.Files.FileColumns.MIME_TYPE);
        for (int i = 0; i < mimeTypes.length - 1; i ++) {
            builder.append("=? or ").append(MediaStore.Files.FileColumns.MIME_TYPE);
        }
        builder.append("=?");
        return builder.toString();
    }

    public static void loadAudios(Activity activity, MediaCallback callback) {
        // With a null activity or callback, the call returns without starting a thread.
        if (activity == null || callback == null) return;
        // Each call starts its own scan thread, so the query and the file checks run off the UI
        // thread.
        new Thread(() -> {
            ArrayList<MediaModel> data = new ArrayList<>();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] PROJECTION = {
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.DURATION,
                    MediaStore.Audio.AudioColumns.MIME_TYPE
            };
            // The empty selection returns all audio rows, sorted by modification date in
            // descending order.
            Cursor cursor = activity.getContentResolver().query(uri, PROJECTION, "", new String[]{}, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                    // Rows can point at files that no longer exist, so the path is checked before
                    // anything else is read.
                    File imgFile = new File(path);
                    if (!imgFile.exists()) continue;
                    long size = FileUtil.getFileSize(imgFile);
                    if (size <= 0) continue;
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
                    if (duration <= 0) continue;
                    String duration2 = formatDuration(duration);
                    // Durations under one second format to 00:00; for example, 999 ms gives 0
                    // minutes and 0 seconds. Such clips are dropped along with zero or negative
                    // durations.
                    if (duration2.equals("00:00")) continue;

                    MediaModel model = new MediaModel();
                    model.setPath(path);
                    model.setName(imgFile.getName());
                    model.setSizeV(size);
                    model.setSize(FileUtil.formatFileSize(size));
                    model.setDuration(duration, duration2);
                    model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.MIME_TYPE)));
                    model.setFlag(1);
                    data.add(model);
                }
                cursor.close();
                // Delivery happens only inside the non-null branch, so a null cursor means the
                // callback is never called; the list is handed over on the UI thread after the
                // cursor is closed.
                activity.runOnUiThread(() -> callback.onLoaded(data));
            }
        }).start();
    }

    public static void loadImages(Activity activity, MediaCallback callback) {
        if (activity == null || callback == null) return;
        new Thread(() -> {
            ArrayList<MediaModel> data = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] PROJECTION = {
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.WIDTH,
                    MediaStore.Images.ImageColumns.HEIGHT
            };
            // Limits rows to the listed MIME types by passing buildMimeSelection together with the
            // same array as its arguments.
            Cursor cursor = activity.getContentResolver().query(uri, PROJECTION, buildMimeSelection(IMAGE_MIME_TYPES), IMAGE_MIME_TYPES, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    File imgFile = new File(path);
                    if (!imgFile.exists()) continue;
                    long size = FileUtil.getFileSize(imgFile);
                    // Images of 1024 bytes or less are skipped, which is a stricter floor than the
                    // zero-size check used for audio and video.
                    if (size <= 1024) continue;

                    MediaModel model = new MediaModel();
                    model.setPath(path);
                    model.setName(imgFile.getName());
                    model.setSizeV(size);
                    model.setSize(FileUtil.formatFileSize(size));
                    model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE)));
                    model.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)));
                    model.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)));
                    model.setFlag(0);
                    data.add(model);
                }
                cursor.close();
                activity.runOnUiThread(() -> callback.onLoaded(data));
            }
        }).start();
    }

    public static void loadVideos(Activity activity, MediaCallback callback) {
        if (activity == null || callback == null) return;
        new Thread(() -> {
            ArrayList<MediaModel> data = new ArrayList<>();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] PROJECTION = {
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.DURATION,
                    MediaStore.Video.VideoColumns.MIME_TYPE,
                    MediaStore.Video.VideoColumns.WIDTH,
                    MediaStore.Video.VideoColumns.HEIGHT
            };
            // Video rows use the same empty selection and descending modification-date order as
            // audio, followed by the same existence, size and duration filters.
            Cursor cursor = activity.getContentResolver().query(uri, PROJECTION, "", new String[]{}, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                    File imgFile = new File(path);
                    if (!imgFile.exists()) continue;
                    long size = FileUtil.getFileSize(imgFile);
                    if (size <= 0) continue;
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                    if (duration <= 0) continue;
                    String duration2 = formatDuration(duration);
                    if (duration2.equals("00:00")) continue;

                    MediaModel model = new MediaModel();
                    model.setPath(path);
                    model.setName(imgFile.getName());
                    model.setSizeV(size);
                    model.setSize(FileUtil.formatFileSize(size));
                    model.setDuration(duration, duration2);
                    model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE)));
                    model.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH)));
                    model.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT)));
                    model.setFlag(2);
                    data.add(model);
                }
                cursor.close();
                activity.runOnUiThread(() -> callback.onLoaded(data));
            }
        }).start();
    }

    /**
     * Receives the filtered list on the UI thread; the list is empty when no rows pass the
     * filters.
     */
    public interface MediaCallback {
        void onLoaded(ArrayList<MediaModel> data);
    }

    /**
     * Splits milliseconds into whole minutes and remaining seconds, dropping fractions: 125000 ms
     * gives 02:05. Minutes are not wrapped into hours, so 3725000 ms gives 62:05. The fixed locale
     * keeps the digits the same on every device, which the 00:00 checks in the loaders rely on.
     */
    public static String formatDuration(long duration) {
        long s = (duration / 1000) / 60;//分钟
        long s1 = (duration / 1000) % 60;//剩余秒
        return String.format(Locale.CHINA, "%02d:%02d", s, s1);
    }
}
