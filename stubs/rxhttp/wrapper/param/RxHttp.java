package rxhttp.wrapper.param;

import android.util.Log;

import airplane.simulator.feiji.entity.ApiConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for RxHttp's request base: a url plus ordered params, turned into an observable call;
 * also the global client and debug settings.
 */
public abstract class RxHttp {
    private static volatile OkHttpClient client;
    private static volatile boolean logOn, segmented;
    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    /**
     * A form POST to {@code url}; a relative url is joined to ApiConfig.baseUrl.
     */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /**
     * Sets the client every request uses.
     */
    public static void init(OkHttpClient c) {
        client = c;
    }

    /**
     * debug: log request url/params and response bodies; segmentPrint: split long logs.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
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

    /**
     * Absolute url; relative ones are joined to the app's base url, read now (request time).
     */
    String fullUrl() {
        return url.startsWith("http://") || url.startsWith("https://") ? url : ApiConfig.baseUrl + url;
    }

    abstract Request build(String fullUrl);

    /**
     * The response body parsed into {@code type}.
     */
    public <T> ObservableCall<T> asClass(Class<T> type) {
        return new ObservableCall<>(this, type);
    }
}
