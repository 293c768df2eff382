package l.f.i;

import airplane.simulator.feiji.entity.ApiConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Stand-in for RxHttp's request base: a url plus ordered params, turned into an observable call.
 */
public abstract class r {
    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    r(String url) {
        this.url = url;
    }

    /**
     * Absolute url; relative ones are joined to the app's base url, read now (request time).
     */
    String fullUrl() {
        return url.startsWith("http://") || url.startsWith("https://") ? url : ApiConfig.baseUrl + url;
    }

    abstract Request build(String fullUrl);

    /**
     * asClass: the response body parsed into {@code type}.
     */
    public <T> ObservableCall<T> b(Class<T> type) {
        return new ObservableCall<>(this, type);
    }
}
