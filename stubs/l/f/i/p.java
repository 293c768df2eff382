package l.f.i;

import android.util.Log;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for RxHttp's form POST request, plus its global client and debug settings.
 */
public class p extends r {
    private static volatile OkHttpClient client;
    private static volatile boolean logOn, segmented;

    private p(String url) {
        super(url);
    }

    /**
     * A form POST to {@code url}; a relative url is joined to ApiConfig.baseUrl.
     */
    public static p n(String url) {
        return new p(url);
    }

    /**
     * Adds a form param; null values are skipped.
     */
    public p d(String key, Object value) {
        if (value != null) params.put(key, value);
        return this;
    }

    /**
     * Sets the client every request uses.
     */
    public static void m(OkHttpClient c) {
        client = c;
    }

    /**
     * debug: log request url/params and response bodies; segmentPrint: split long logs.
     */
    public static void p(boolean debug, boolean segmentPrint) {
        logOn = debug;
        segmented = segmentPrint;
    }

    static OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    static void log(String msg) {
        if (!logOn) return;
        int step = segmented ? 3000 : Math.max(1, msg.length());
        for (int i = 0; i < msg.length() || i == 0; i += step) {
            Log.d("RxHttp", msg.substring(i, Math.min(msg.length(), i + step)));
        }
    }

    @Override
    Request build(String fullUrl) {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach((k, v) -> form.add(k, String.valueOf(v)));
        return new Request.Builder().url(fullUrl).post(form.build()).build();
    }
}
